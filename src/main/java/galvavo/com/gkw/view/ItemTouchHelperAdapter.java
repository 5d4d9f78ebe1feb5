/*
 * Callbacks an adapter implements to move an item or dismiss one.
 */
package galvavo.com.gkw.view;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
