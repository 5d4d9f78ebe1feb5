package galvavo.com.gkw.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActHotBrandDetails;
import galvavo.com.gkw.adapter.SearchSeriesPopWindowAdapter;
import galvavo.com.gkw.model.SearchSeriesDetails;

import java.util.List;

/**
 * Series found for the search text, dropped below the search box over a SupernatantPopWindow.
 * Tapping a series opens its details. The popup takes no focus, so the user can keep typing; a
 * touch outside it closes it, and closing it also closes the dark layer. A new search result
 * replaces the popup still open from the previous one.
 */
public class SearchSeriesPopWindow implements AdapterView.OnItemClickListener {
    /**
     * The popup currently on screen, closed when the next result is shown.
     */
    private static SearchSeriesPopWindow showing;

    private PopupWindow popupWindow;
    private Context mContext;
    private Activity mActivity;
    private EditText mView;
    private SupernatantPopWindow sPopWindow;
    private SearchSeriesPopWindowAdapter myAdapter;

    public SearchSeriesPopWindow(Context mContext, Activity mActivity, EditText v, SupernatantPopWindow sPopWindow) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mView = v;
        this.sPopWindow = sPopWindow;
        initPopWindow();
    }

    private void initPopWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.views_search_series_pop, null);
        ListView listView = (ListView) view.findViewById(R.id.views_search_series_list);
        myAdapter = new SearchSeriesPopWindowAdapter(mContext, null);
        listView.setAdapter(myAdapter);
        listView.setOnItemClickListener(this);

        // Half the screen height, for example 960 px on a 1920 px screen.
        int h = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, h / 2);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is needed for outside touches to close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sPopWindow.dismiss();
                if (showing == SearchSeriesPopWindow.this) {
                    showing = null;
                }
            }
        });
    }

    public void setDataList(List<SearchSeriesDetails> list) {
        myAdapter.setList(list);
    }

    public void showPopWindown() {
        if (showing != null) {
            showing.dismiss();
        }
        popupWindow.showAsDropDown(mView, 0, 0);
        showing = this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchSeriesDetails item = (SearchSeriesDetails) myAdapter.getItem(position);
        Intent intent = new Intent(mActivity, ActHotBrandDetails.class);
        intent.putExtra("PRODUCTS_ID", item.getProductsId());
        mActivity.startActivity(intent);
        dismiss();
    }
}
