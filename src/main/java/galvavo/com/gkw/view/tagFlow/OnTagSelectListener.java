/*
 * Callback receiving the FlowTagLayout and a list of selected Integer positions.
 */
package galvavo.com.gkw.view.tagFlow;

import java.util.List;

public interface OnTagSelectListener {
	void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
