package galvavo.com.gkw.model;

/**
 * One forum thread the user replied to. The server sends the same fields as a thread (ZhuTie); Url
 * is opened in the forum page and NewCount is cleared locally once the thread is opened.
 */
public class ReplyResult extends ZhuTie {
}
