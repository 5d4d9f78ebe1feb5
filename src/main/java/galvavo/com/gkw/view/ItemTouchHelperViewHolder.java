package galvavo.com.gkw.view;

/**
 * Implemented by view holders whose rows react when picked up and released.
 */
public interface ItemTouchHelperViewHolder {
    /**
     * implementations can update the item view to indicate it's
     * active state.
     * */
    void onItemSelected();


    /**
     * state should be cleared.
     */
    void onItemClear();
}
