/*
 * Wraps one response for video details: a numeric Result, a Message, the VideoDeiails payload in
 * Data, an int Time and a JsonResult string, each with a plain getter and setter and no checks.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class VideoDeiailsRes extends BaseModel {

        private int Result;
        private String Message;
        /**
         * Callers reading through getData get null until setData has been called.
         */
        private VideoDeiails Data;
        private int Time;
        private String JsonResult;

        public int getResult() {
                return Result;
        }

        public void setResult(int Result) {
                this.Result = Result;
        }

        public String getMessage() {
                return Message;
        }

        public void setMessage(String Message) {
                this.Message = Message;
        }

        public VideoDeiails getData() {
                return Data;
        }

        public void setData(VideoDeiails Data) {
                this.Data = Data;
        }

        public int getTime() {
                return Time;
        }

        public void setTime(int Time) {
                this.Time = Time;
        }

        public String getJsonResult() {
                return JsonResult;
        }

        public void setJsonResult(String JsonResult) {
                this.JsonResult = JsonResult;
        }

}
