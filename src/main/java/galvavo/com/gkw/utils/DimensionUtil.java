package galvavo.com.gkw.utils;

/**
 * 文章 HTML 的屏幕适配
 */
public class DimensionUtil {

    /**
     * Wraps an article's HTML body in a page that fits the screen: the viewport is the device
     * width, and images and tables are shrunk to the page width (their height follows, overriding
     * fixed width/height attributes), so nothing needs horizontal scrolling. A null body gives an
     * empty page.
     */
    public static String htmlAnalysis(String html) {
        String body = html == null ? "" : html;
        return "<html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>"
                + "body{margin:0;padding:0 8px;word-wrap:break-word;}"
                + "img{max-width:100% !important;width:auto;height:auto !important;}"
                + "table{max-width:100% !important;}"
                + "</style>"
                + "</head><body>" + body + "</body></html>";
    }
}
