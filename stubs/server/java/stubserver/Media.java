// Backend stand-in (stubs/server): test code that answers the app's backend requests; not part of the app.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.mockwebserver.MockResponse;

/**
 * The backend stand-in (stubs/server): pictures, files and web pages. Everything the JSON replies
 * link to lives under {@link #BASE} (one of the app's own host names) and is made here: placeholder
 * PNGs drawn in code, short HTML pages, small placeholder files, and the files users uploaded.
 */
final class Media {

    /** Where pictures and files are served; pic.sitehub.example is a host name the app already uses. */
    static final String BASE = "https://pic.sitehub.example/UploadFile/";
    /** Where article, thread and advert pages are served (www.portal.example is the app's own web site). */
    static final String WEB = "http://www.portal.example/";

    private Media() {
    }

    static String img(String name) {
        if (name == null || name.isEmpty()) return "";
        return name.startsWith("http") ? name : BASE + "img/" + name;
    }

    static String file(String name) {
        return name == null || name.isEmpty() ? "" : BASE + "file/" + name;
    }

    /** Serves GET /UploadFile/... */
    static MockResponse serve(Store store, String path) {
        String rest = path.substring("/UploadFile/".length());
        if (rest.startsWith("img/")) return Call.bytes("image/png", placeholder(rest, 320, 200));
        if (rest.startsWith("captcha/")) {
            Store.Code code = store.captchas.get(rest.substring(8).replace(".png", ""));
            return code == null ? Call.text(404, "text/plain", "no such picture code")
                    : Call.bytes("image/png", digits(code.value));
        }
        if (rest.startsWith("upload/")) {
            Store.Upload u = store.uploads.get(rest.substring(7));
            return u == null ? Call.text(404, "text/plain", "no such upload")
                    : Call.bytes(u.contentType == null ? "application/octet-stream" : u.contentType, u.bytes);
        }
        if (rest.startsWith("file/") || rest.startsWith("video/") || rest.startsWith("apk/")) {
            String name = rest.substring(rest.indexOf('/') + 1);
            byte[] data = ("Placeholder file " + name + " served by the backend stand-in.\n").getBytes(StandardCharsets.UTF_8);
            return Call.bytes("application/octet-stream", data)
                    .setHeader("Content-Disposition", "attachment; filename=\"" + name + "\"");
        }
        if (rest.endsWith(".htm") || rest.endsWith(".html")) return page(rest, "");
        return Call.text(404, "text/plain", "not found");
    }

    static MockResponse page(String title, String bodyHtml) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + escape(title) + "</title></head>"
                + "<body><h3>" + escape(title) + "</h3>" + bodyHtml
                + "<p style=\"color:#888\">Page served by the backend stand-in.</p></body></html>";
        return Call.text(200, "text/html; charset=utf-8", html);
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- PNG made in code -----------------------------------------------------------------------

    /** A plain picture: a colour taken from the name, with a lighter band across the middle. */
    static byte[] placeholder(String name, int w, int h) {
        int c = name.hashCode();
        int r = 80 + Math.floorMod(c, 120), g = 80 + Math.floorMod(c >> 8, 120), b = 80 + Math.floorMod(c >> 16, 120);
        int[] rgb = new int[w * h];
        for (int y = 0; y < h; y++) {
            boolean band = y > h * 2 / 5 && y < h * 3 / 5;
            for (int x = 0; x < w; x++) {
                rgb[y * w + x] = band ? ((r + 255) / 2 << 16 | (g + 255) / 2 << 8 | (b + 255) / 2) : (r << 16 | g << 8 | b);
            }
        }
        return png(w, h, rgb);
    }

    /** 3×5 dot glyphs of the digits 0-9, one row per string. */
    private static final String[] GLYPHS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** The picture code drawn as dark digits on a light ground. */
    static byte[] digits(String code) {
        int scale = 6, w = code.length() * 4 * scale + 2 * scale, h = 7 * scale;
        int[] rgb = new int[w * h];
        java.util.Arrays.fill(rgb, 0xF0F0E0);
        for (int i = 0; i < code.length(); i++) {
            int d = code.charAt(i) - '0';
            if (d < 0 || d > 9) continue;
            for (int gy = 0; gy < 5; gy++) {
                for (int gx = 0; gx < 3; gx++) {
                    if (GLYPHS[d].charAt(gy * 3 + gx) != '1') continue;
                    for (int y = 0; y < scale; y++) {
                        for (int x = 0; x < scale; x++) {
                            int px = scale + i * 4 * scale + gx * scale + x, py = scale + gy * scale + y;
                            rgb[py * w + px] = 0x203060;
                        }
                    }
                }
            }
        }
        return png(w, h, rgb);
    }

    /** Encodes 0xRRGGBB pixels as an 8-bit RGB PNG. */
    static byte[] png(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0); // filter: none
                for (int x = 0; x < w; x++) {
                    int p = rgb[y * w + x];
                    raw.write(p >> 16 & 0xFF);
                    raw.write(p >> 8 & 0xFF);
                    raw.write(p & 0xFF);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
            deflater.end();

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream i = new DataOutputStream(ihdr);
            i.writeInt(w);
            i.writeInt(h);
            i.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter, no interlace
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", z.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
