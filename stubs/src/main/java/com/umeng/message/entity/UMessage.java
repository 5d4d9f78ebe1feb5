/*
 * Stand-in for Umeng push (not runnable here): one push message as the service hands it to the click handler.
 * GkApplication reads msg.custom and msg.getRaw().toString() (the whole message JSON, whose "extra" object
 * holds id, tabletype and url).
 */
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {

    /** The custom content of the message: the "custom" value of its "body" object, or null. */
    public String custom;

    private final JSONObject raw;

    /** Builds the message from its JSON, as the push service receives it. */
    public UMessage(JSONObject json) {
        this.raw = json;
        JSONObject body = json.optJSONObject("body");
        this.custom = body == null ? null : body.optString("custom", null);
    }

    /** The JSON this message was made from. */
    public JSONObject getRaw() {
        return raw;
    }
}
