/*
 * Callback asked, for a given position, whether that position counts as selected.
 */
package galvavo.com.gkw.view.tagFlow;

public interface OnInitSelectedPosition {
	boolean isSelectedPosition(int position);
}
