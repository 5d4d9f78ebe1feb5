/*
 * Immutable int type plus message string; the constructor takes type first.
 */
package galvavo.com.gkw.model;

public class MessageEvent {
    public final String message;

    public final int type;

    public MessageEvent(int type,String message) {
        this.message = message;
        this.type = type;
    }
}
