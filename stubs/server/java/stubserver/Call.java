// Backend stand-in (stubs/server): test code that answers the app's backend requests; not part of the app.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * The backend stand-in (stubs/server): one request as the handlers see it (query, JSON body or
 * multipart parts, headers), plus the reply helpers they answer with.
 */
final class Call {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final String method;
    final HttpUrl url;
    final Map<String, String> headers;
    final byte[] body;
    private JsonObject json;
    private List<Part> parts;

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name, fileName, contentType;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    Call(String method, HttpUrl url, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    String host() {
        return url.host();
    }

    String path() {
        return url.encodedPath();
    }

    String header(String name) {
        for (Map.Entry<String, String> e : headers.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        return null;
    }

    // ---- parameters: a query parameter, else a JSON body member, else a multipart text part -----

    /** The parameter as text; "" when it is missing (the app sends a missing value as "null", that reads as ""). */
    String s(String name) {
        String v = url.queryParameter(name);
        if (v == null) {
            JsonElement e = json().get(name);
            if (e != null && !e.isJsonNull()) v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        if (v == null) {
            for (Part p : parts()) if (name.equals(p.name) && p.fileName == null) v = p.text();
        }
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    int i(String name, int otherwise) {
        String v = s(name);
        try {
            return v.isEmpty() ? otherwise : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    boolean has(String name) {
        return !s(name).isEmpty();
    }

    /** A JSON array member as ints (e.g. DeleteMyStore's "id"). */
    List<Integer> ints(String name) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = json().get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                try {
                    out.add(x.getAsInt());
                } catch (RuntimeException ignored) {
                    // not a number: skipped
                }
            }
        } else {
            for (String v : s(name).split(",")) {
                try {
                    out.add(Integer.parseInt(v.trim()));
                } catch (NumberFormatException ignored) {
                    // empty or not a number: skipped
                }
            }
        }
        return out;
    }

    JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            String type = header("Content-Type");
            if (body.length > 0 && (type == null || !type.startsWith("multipart/"))) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) json = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: no members
                }
            }
        }
        return json;
    }

    List<Part> parts() {
        if (parts == null) {
            parts = new ArrayList<>();
            String type = header("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (type != null && type.startsWith("multipart/") && b >= 0) {
                String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
                parseMultipart(("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    List<Part> files() {
        List<Part> out = new ArrayList<>();
        for (Part p : parts()) if (p.fileName != null) out.add(p);
        return out;
    }

    private void parseMultipart(byte[] delimiter) {
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headEnd < 0 || next < 0) break;
            Part p = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = attribute(line, "name");
                    p.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            int end = next - 2; // the CRLF before the delimiter belongs to it
            p.bytes = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            parts.add(p);
            at = next;
        }
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(name + "=")) return t.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- replies ----------------------------------------------------------------------------------

    /** A JSON object from alternating keys and values; keeps the order. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static MockResponse json(Object value) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(value));
    }

    /** The reply of the /base/api family: {Result, Message, Data}. */
    static MockResponse result(int result, String message, Object data) {
        return json(obj("Result", result, "Message", message, "Data", data));
    }

    static MockResponse ok(Object data) {
        return result(200, "", data);
    }

    static MockResponse text(int status, String contentType, String text) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", contentType).setBody(text);
    }

    static MockResponse bytes(String contentType, byte[] data) {
        return new MockResponse().setHeader("Content-Type", contentType).setBody(new okio.Buffer().write(data));
    }

    /** Items of a 1-based page. */
    static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        if (pageSize <= 0) return all;
        int from = (Math.max(pageIndex, 1) - 1) * pageSize;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
