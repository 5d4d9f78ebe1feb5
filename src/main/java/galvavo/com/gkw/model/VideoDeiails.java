/*
 * Carries the details of a single video as mutable fields, each read and written through its own
 * getter and setter, plus a toString that prints every field. Besides strings and counters it
 * holds a nested AdMode object. setAd stores the reference it is given, so later changes to that
 * object are visible through getAd. Nothing is validated or computed here: unset strings stay
 * null, counters stay 0, and Ad stays null until assigned.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class VideoDeiails extends BaseModel {

        private int Id;
        private String Title;
        private String ShowPic;
        private String Detail;
        private String CreateTime;
        /**
         * Hit and PhoneHit are separate counters and nothing here ties one to the other; each
         * defaults to 0.
         */
        private int Hit;
        private int PhoneHit;
        private int ReplyCount;
        private String TendererName;
        private String VideoUrl;
        private String ShareUrl;
        private String ReprintedName;
        private String Editor;
        /**
         * Stored as given; it is null when no ad was set, and toString then prints Ad=null.
         */
        private AdMode Ad;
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

        public String getShowPic() {
                return ShowPic;
        }

        public void setShowPic(String ShowPic) {
                this.ShowPic = ShowPic;
        }

        public String getDetail() {
                return Detail;
        }

        public void setDetail(String Detail) {
                this.Detail = Detail;
        }

        public String getCreateTime() {
                return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
        }

        public int getHit() {
                return Hit;
        }

        public void setHit(int Hit) {
                this.Hit = Hit;
        }

        public int getPhoneHit() {
                return PhoneHit;
        }

        public void setPhoneHit(int PhoneHit) {
                this.PhoneHit = PhoneHit;
        }

        public int getReplyCount() {
                return ReplyCount;
        }

        public void setReplyCount(int ReplyCount) {
                this.ReplyCount = ReplyCount;
        }


        /**
         * The setters from here to Editor use lowercase parameter names and assign fields without
         * this. That works only because the parameter names differ from the field names by the
         * case of their first letter.
         */
        public void setTendererName(String tendererName) {
                TendererName = tendererName;
        }

          public String getTendererName() {
                return TendererName;
        }

        public void setVideoUrl(String videoUrl) {
                VideoUrl = videoUrl;
        }

        public String getVideoUrl() {
                return VideoUrl;
        }

        public void setShareUrl(String shareUrl) {
                ShareUrl = shareUrl;
        }

        public String getShareUrl() {
                return ShareUrl;
        }


        public void setAd(AdMode ad) {
                Ad = ad;
        }

        public AdMode getAd() {
                return Ad;
        }

        public void setReprintedName(String reprintedName) {
                ReprintedName = reprintedName;
        }

        public void setEditor(String editor) {
                Editor = editor;
        }

        public String getReprintedName() {
                return ReprintedName;
        }

        public String getEditor() {
                return Editor;
        }

        /**
         * Builds a one-line dump in field order, quoting the string fields. Null strings appear as
         * 'null' because string concatenation turns null into the text null. For example, with
         * only Id=7 and Hit=3 set it gives VideoDeiails{Id=7, Title='null', ShowPic='null', ...,
         * Hit=3, PhoneHit=0, ReplyCount=0, ..., Ad=null}. A set Ad is printed through its own
         * toString.
         */
        @Override
        public String toString() {
                return "VideoDeiails{" +
                        "Id=" + Id +
                        ", Title='" + Title + '\'' +
                        ", ShowPic='" + ShowPic + '\'' +
                        ", Detail='" + Detail + '\'' +
                        ", CreateTime='" + CreateTime + '\'' +
                        ", Hit=" + Hit +
                        ", PhoneHit=" + PhoneHit +
                        ", ReplyCount=" + ReplyCount +
                        ", TendererName='" + TendererName + '\'' +
                        ", VideoUrl='" + VideoUrl + '\'' +
                        ", ShareUrl='" + ShareUrl + '\'' +
                        ", ReprintedName='" + ReprintedName + '\'' +
                        ", Editor='" + Editor + '\'' +
                        ", Ad=" + Ad +
                        '}';
        }
}
