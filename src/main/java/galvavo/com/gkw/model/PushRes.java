package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

/**
 * Raw push message; only the custom values under the lowercase key extra are read.
 */
public class PushRes extends BaseModel {

    private PushBean extra;

    public PushBean getExtra() {
        return extra;
    }

    public void setExtra(PushBean extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "PushRes{" +
                "extra=" + extra +
                '}';
    }

    /**
     * Custom push values, all text: id of the item, tabletype (content kind 1-4) and url.
     */
    public static class PushBean extends BaseModel {

        private String id;
        private String tabletype;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTabletype() {
            return tabletype;
        }

        public void setTabletype(String tabletype) {
            this.tabletype = tabletype;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "PushBean{" +
                    "id='" + id + '\'' +
                    ", tabletype='" + tabletype + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
