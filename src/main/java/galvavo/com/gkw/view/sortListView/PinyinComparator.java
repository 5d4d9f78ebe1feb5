/*
 * Orders SortModel rows by their sort letters: "@" always comes first, "#" always comes last, and
 * any other pair falls back to String.compareTo.
 */
package galvavo.com.gkw.view.sortListView;

import java.util.Comparator;

/**
 * 	拼音比较器类
 *
 */
public class PinyinComparator implements Comparator<SortModel> {

	public int compare(SortModel o1, SortModel o2) {
		if (o1.getSortLetters().equals("#")
				&& o2.getSortLetters().equals("#")) {
			return 0;
		} else if (o1.getSortLetters().equals("@")
				&& o2.getSortLetters().equals("@")) {
			return 0;
		} else if (o1.getSortLetters().equals("@")||o2.getSortLetters().equals("#")) {

			return -1;
		} else if (o1.getSortLetters().equals("#")||o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
