/*
 * Holds one comment on a video as plain mutable fields, each with a getter and setter, and no
 * logic beyond storing and returning values. An instance starts with null strings and zero ids
 * until its setters are called. The setters accept any value, including null text, empty text or
 * negative ids, without checks.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class VideoComment extends BaseModel {

        private String CreateTime;
        private String NickName;
        /**
         * Exposed through getParendId and setParendId, spelled as the field is, so bean-style
         * tools see a property named parendId.
         */
        private int ParendId;
        private int ReguserId;
        private String ReplyContent;
        private String Title;
        private String UserImg;
        private String UserName;
        private int VideoId;


        /**
         * Returns 0 when setVideoId was never called, since int fields default to zero.
         */
        public int getVideoId() {
                return VideoId;
        }

        public void setVideoId(int videoId) {
                VideoId = videoId;
        }

        public String getCreateTime() {
                return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
        }

        public String getUserName() {
                return UserName;
        }

        public void setUserName(String UserName) {
                this.UserName = UserName;
        }

        public String getReplyContent() {
                return ReplyContent;
        }

        public void setReplyContent(String ReplyContent) {
                this.ReplyContent = ReplyContent;
        }

        public String getNickName() {
                return NickName;
        }

        public void setNickName(String NickName) {
                this.NickName = NickName;
        }

        public int getParendId() {
                return ParendId;
        }

        public void setParendId(int ParendId) {
                this.ParendId = ParendId;
        }

        public int getReguserId() {
                return ReguserId;
        }

        public void setReguserId(int ReguserId) {
                this.ReguserId = ReguserId;
        }

        public String getTitle() {
                return Title;
        }

        public void setTitle(String Title) {
                this.Title = Title;
        }

        public String getUserImg() {
                return UserImg;
        }

        public void setUserImg(String UserImg) {
                this.UserImg = UserImg;
        }

}
