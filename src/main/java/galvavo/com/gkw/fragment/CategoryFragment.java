/*
 * Shows a grid of categories fetched from the server and lets the user pick one, reporting the
 * choice through OnCategoryDrawerLayoutListener. onCreateView binds the views and then calls
 * initView, which installs the adapter and shows the hint instead of the grid. It then calls
 * initData, which reuses cDataList if it already holds a list and otherwise sends the request.
 * jsonCategoryAll parses the reply, marks the entry whose name equals name, and fills the grid.
 * setName can be called before or after that load, and the selection in details is what the
 * confirm button reports.
 */
package galvavo.com.gkw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.ScreenAllGridAdapter5;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.CategoryAll;
import galvavo.com.gkw.model.CategoryAllDetails;
import galvavo.com.gkw.model.CategoryAllRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;

import java.util.List;

public class CategoryFragment extends BaseFragment {
    @BindView(R.id.category_hint)
    TextView categoryHint;
    @BindView(R.id.category_image_btn)
    ImageView categoryImageBtn;
    @BindView(R.id.category_reset)
    Button categoryReset;
    @BindView(R.id.category_confirm)
    Button categoryConfirm;
    @BindView(R.id.category_gridview)
    GridView gridView;
    /**
     * Adapter whose public cList is walked directly to clear or set the select flags before
     * notifyDataSetChanged.
     */
    private ScreenAllGridAdapter5 myAdapter;
    /**
     * Category name to preselect, set through setName and compared against each entry's getName().
     */
    private String name;
    /**
     * Cached category list, non-null only after a reply with result 200; while it is set, a
     * recreated view skips the network request.
     */
    private List<CategoryAllDetails> cDataList;
    /**
     * Holds the selected item: the last tapped one, or the one marked by setName's name. Reset
     * clears it along with the grid flags.
     */
    private CategoryAllDetails details;//选中数据
    /**
     * onClick calls this with no null check, so the host must set it before any of the three
     * buttons can be tapped.
     */
    private OnCategoryDrawerLayoutListener onCategoryDrawerLayoutListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_category_fragment, container, false);
        // Binding has to come first because initView and initData use gridView and categoryHint.
        ButterKnife.bind(this, view);
        initView(view);
        initData();

        return view;
    }

    @Override
    public void initView(View view) {
        myAdapter = new ScreenAllGridAdapter5(mContext);
        gridView.setAdapter(myAdapter);
        gridView.setOnItemClickListener(itemClickListener);

        // Until data arrives, the hint is visible and the grid is hidden; only a successful load
        // or the cached list reverses this.
        isLoadSuccess(false);
    }

    @Override
    public void initData() {
        if (cDataList != null) {
            myAdapter.setList(cDataList);
            isLoadSuccess(true);
        } else {
            reqCategoryAll();
        }
    }


    @OnClick({R.id.category_image_btn, R.id.category_reset, R.id.category_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.category_image_btn:
                onCategoryDrawerLayoutListener.onBack();
                break;
            case R.id.category_reset:
                onCategoryDrawerLayoutListener.onRecovery();
                // Clears the selection in both places: details for confirm, and the adapter's
                // flags for what the grid draws.
                details = null;
                for (int i = 0; i < myAdapter.cList.size(); i++) {
                    myAdapter.cList.get(i).setSelect(false);
                }
                myAdapter.notifyDataSetChanged();
                break;
            case R.id.category_confirm:
                // With nothing selected, the host receives an empty string rather than null.
                if (details != null)
                    onCategoryDrawerLayoutListener.onConfirm(details.getName());
                else
                    onCategoryDrawerLayoutListener.onConfirm("");
                break;

        }
    }

    /**
     * Single selection: every flag is cleared and then only the tapped one is set. For example, a
     * tap on position 2 leaves index 2 true and all others false, and details points at that
     * entry.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            details = (CategoryAllDetails) myAdapter.getItem(position);
            for (int i = 0; i < myAdapter.cList.size(); i++) {
                myAdapter.cList.get(i).setSelect(false);
            }
            myAdapter.cList.get(position).setSelect(true);
            myAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Replies arrive here with the request code passed to getAsync: 10037 for the category list
     * and 10001 for a timestamp, which is saved under the "timestamp" preference key.
     */
    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String result, int what) {
            switch (what) {
                //分类
                case 10037:
                    jsonCategoryAll(result);
                    break;
                //更新时间戳
                case 10001:
                    TimeStampRes timeStampRes2 = GsonHelper.getInstance().fromJson(result, TimeStampRes.class);
                    SpUtils.setString("timestamp", timeStampRes2.getTimeStamp());
                    break;

            }
        }

        @Override
        public void onFailureError(String result, int what) {

        }
    };

    /**
     * 分类数据
     */
    private void reqCategoryAll() {
        // Points the shared client's callback at this fragment before sending, so the reply
        // reaches callBack.
        okHttp.setCallBackResponse(callBack);

        String random = GKParamer.getRandom();
        String url = GKParamer.getUrl("https://api.industry-portal.example/base/api/Information/GetDataType", null);
        // Sent under code 10037 with no parameter map, and the final flag set to true, as with
        // isShowDialog in the news list request.
        okHttp.getAsync(getContextActivity(), url, "", random, 10037, true);
    }

    private void jsonCategoryAll(String result) {
        CategoryAllRes categoryAllRes = GsonHelper.getInstance().fromJson(result, CategoryAllRes.class);

        // Any other result code leaves cDataList and the grid untouched, so the hint stays
        // visible.
        if (categoryAllRes.getResult() == 200) {
            CategoryAll data = categoryAllRes.getData();
            cDataList = data.getDataType();

            // Marks at most one match per name for details. If several entries share the name,
            // details ends on the last one while all of them stay flagged.
            for (int i = 0; i < cDataList.size(); i++) {
                if (getName().equals(cDataList.get(i).getName())) {
                    cDataList.get(i).setSelect(true);
                    details = cDataList.get(i);
                } else {
                    cDataList.get(i).setSelect(false);
                }
            }

            myAdapter.setList(cDataList);

            isLoadSuccess(true);
        }
    }

    public void setName(String name) {
        this.name = name;
        // Clearing first means an unmatched name makes confirm send an empty string instead of a
        // stale choice.
        details = null;

        // Before the list has loaded, only the name is stored, and jsonCategoryAll applies it when
        // the reply arrives.
        if (cDataList != null) {
            for (int i = 0; i < cDataList.size(); i++) {
                if (getName().equals(cDataList.get(i).getName())) {
                    cDataList.get(i).setSelect(true);
                    details = cDataList.get(i);
                } else {
                    cDataList.get(i).setSelect(false);
                }
            }
            myAdapter.setList(cDataList);
        }
    }

    public String getName() {
        return name;
    }

    public void setOnCategoryDrawerLayoutListener(OnCategoryDrawerLayoutListener onCategoryDrawerLayoutListener) {
        this.onCategoryDrawerLayoutListener = onCategoryDrawerLayoutListener;
    }

    public interface OnCategoryDrawerLayoutListener {
        void onBack();

        void onRecovery();

        void onConfirm(String categoryName);
    }

    /**
     * True shows the grid and hides the hint; false does the reverse.
     */
    private void isLoadSuccess(boolean isOpen) {
        if (isOpen) {
            categoryHint.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else {
            categoryHint.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
    }
}
