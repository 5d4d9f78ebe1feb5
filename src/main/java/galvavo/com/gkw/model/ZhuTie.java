/*
 * Holds one list entry with an id, a title, a last reply time, hit and reply counters, a URL and a
 * NewCount value, all exposed through plain getters and setters.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class ZhuTie  extends BaseModel {

        private int Id;
        private String Title;

        /**
         * Kept as a String exactly as set; no date parsing or ordering happens here.
         */
        private String LastReplyTime;
        /**
         * HitCount, ReplyCount and NewCount are independent ints that default to 0. Their setters
         * accept any value, including negatives, without checks.
         */
        private int HitCount;

        private int ReplyCount;
        private String Url;
        private int NewCount;

        public int getId() {
                return Id;
        }

        public void setId(int Id) {
                this.Id = Id;
        }

        public String getTitle() {
                return Title;
        }

        public void setTitle(String Title) {
                this.Title = Title;
        }

        public String getLastReplyTime() {
                return LastReplyTime;
        }

        public void setLastReplyTime(String LastReplyTime) {
                this.LastReplyTime = LastReplyTime;
        }

        public int getHitCount() {
                return HitCount;
        }

        public void setHitCount(int HitCount) {
                this.HitCount = HitCount;
        }

        public int getReplyCount() {
                return ReplyCount;
        }

        public void setReplyCount(int ReplyCount) {
                this.ReplyCount = ReplyCount;
        }

        public String getUrl() {
                return Url;
        }

        public void setUrl(String Url) {
                this.Url = Url;
        }

        public int getNewCount() {
                return NewCount;
        }

        public void setNewCount(int NewCount) {
                this.NewCount = NewCount;
        }
}
