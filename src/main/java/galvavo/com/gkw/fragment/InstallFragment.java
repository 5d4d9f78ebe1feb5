/*
 * Shows a paged list of ZxApply items loaded by a signed GET request, filtered by product, brand
 * and industry names picked in an ApplyPopWindow or in ActApplyScreenAll. Every request registers
 * callBack, which routes responses by request code: 10036 fills the three option lists, 10029
 * fills or extends the list, and 10001 stores a timestamp and repeats the list request. Paging
 * state is held in count and isRefreshLoad, which the refresh listener or the filter handlers set
 * before calling reqInformHeadLines. Filter names are mirrored into static DataTransmit fields,
 * which onStart reads back to restore labels, selection flags and the list.
 */
package galvavo.com.gkw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.activity.ActApplyScreenAll;
import galvavo.com.gkw.activity.ActHeadLinesDetails;
import galvavo.com.gkw.adapter.ApplyAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.BrandRes;
import galvavo.com.gkw.model.DataTransmit;
import galvavo.com.gkw.model.IndustryRes;
import galvavo.com.gkw.model.ProductRes;
import galvavo.com.gkw.model.ScreenStyle;
import galvavo.com.gkw.model.ScreenStyleRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.model.ZxApply;
import galvavo.com.gkw.model.ZxApplyRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.utils.ToolUtil;
import galvavo.com.gkw.view.ApplyPopWindow;

import java.util.List;
import java.util.Map;

/**
 * Also serves as the list's item click listener, registered in initView.
 */
public class InstallFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	@BindView(R.id.curr_listview)
	ListView listview;
	@BindView(R.id.curr_refresh)
	MaterialRefreshLayout refresh;
	//筛选面板相关
	@BindView(R.id.curr_pop_position)
    LinearLayout popPosition;//PopWindow显示和隐藏的位置
	@BindView(R.id.curr_view1)
    View view1;               //PopWindow显示和隐藏的位置
	@BindView(R.id.curr_layout_product)
    RelativeLayout layoutProduct;
	@BindView(R.id.curr_text_product)
    TextView textProduct;
	@BindView(R.id.curr_imag_product)
    ImageView imagProduct;
	@BindView(R.id.curr_layout_brand)
    RelativeLayout layoutBrand;
	@BindView(R.id.curr_text_brand)
    TextView textBrand;
	@BindView(R.id.curr_imag_brand)
    ImageView imagBrand;
	@BindView(R.id.curr_layout_screen)
    RelativeLayout layoutScreen;
	@BindView(R.id.curr_text_screen)
    TextView textScreen;
	@BindView(R.id.curr_imag_screen)
    ImageView imagScreen;
	@BindView(R.id.no_result)
    ImageView noResult;
	@BindView(R.id.curr_layout_industry)
	RelativeLayout layoutIndustry;
	@BindView(R.id.curr_text_industry)
	TextView textIndustry;
	@BindView(R.id.curr_imag_industry)
	ImageView imagIndustry;
	
	/**
	 * Created empty in initView; page 1 responses replace its rows and later pages append to them.
	 */
	private ApplyAdapter myAdapter;
	/**
	 * 1-based page number sent with each list request; reset to 1 for refresh and every filter
	 * change, raised by load-more, and stepped back when a load-more request fails.
	 */
	private int count = 1;
	private int pagesize = 20;
	/**
	 * 1 means the next non-empty page replaces the adapter list, 2 means it is appended.
	 */
	private int isRefreshLoad = 1;
	/**
	 * Set only by pull-to-refresh so the next non-empty page shows the new_info toast once;
	 * cleared after every 200 response and on list failure.
	 */
	private boolean isNewMessage = false;
	private ApplyPopWindow popWindow;
	/**
	 * Set after the first list response is handled, which stops setUserVisibleHint from sending
	 * its two requests again.
	 */
	private boolean isDataLoadSuccess = false;
	/**
	 * Marks that a details screen was opened, so onStart copies DataTransmit.browseCount into
	 * detailsItem's hit count once.
	 */
	private boolean isPlus1 = false;
	//赛选条件
	private String pName = "";
    private String bName = "";
    private String iName = "";
    /**
     * Option lists from the 10036 response; they stay null until a result of 200 arrives.
     */
    private List<ProductRes> pList;
    private List<BrandRes> bList;
    private List<IndustryRes> iList;
    /**
     * Whole filter response, handed to ActApplyScreenAll as a Serializable extra.
     */
    private ScreenStyle screenData;
    
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Views must be bound before initView, which uses popPosition, view1, refresh and
		// listview.
		View view=inflater.inflate(R.layout.act_zx_currency2, container, false);
		ButterKnife.bind(this, view);
		initView(view);
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Runs on every visibility change, so a running refresh or load-more animation stops even
		// when the page is being hidden.
		stopRefreshLoad();
		if (isVisibleToUser) {
			DataTransmit.newsType = 8;
			initTitleBar(null);
			// Both requests are sent on each show until a list response has been handled; their
			// responses are told apart by request code, so arrival order does not matter.
			if (!isDataLoadSuccess) {
				reqScreenStyles();
				reqInformHeadLines(true);
			}
		}
	}
	
	@Override
	protected void initTitleBar(View view) {

	}

	@Override
	public void initView(View view) {
		// popPosition and view1 are the anchor views given to the pop-up.
		popWindow = new ApplyPopWindow(mContext,getActivity(), popPosition, view1);
		refresh.setMaterialRefreshListener(refreshListener);
		myAdapter = new ApplyAdapter(mContext, null);
		listview.setAdapter(myAdapter);
		listview.setOnItemClickListener(this);
		// popListener receives confirm, reset, dismiss and open-all events, each of which updates
		// the filter tabs or sends a request.
		popWindow.setOnCurrencyPopStateListener(popListener);
	}


	@OnClick({R.id.curr_layout_product, R.id.curr_layout_brand, R.id.curr_layout_industry,R.id.curr_layout_screen})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.curr_layout_product:
			setPopData(1);
			break;
		case R.id.curr_layout_brand:
			setPopData(2);
			break;
		case R.id.curr_layout_industry:
			setPopData(3);
			break;
		case R.id.curr_layout_screen:
			seeAllScreen();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Kept in a field so onStart can update the hit count of this same item after returning.
		detailsItem = (ZxApply) myAdapter.getItem(position);
		// Items with table type 4 have no details screen and only show a toast. Opening such an
		// item does not set isPlus1.
		if (detailsItem.getTableType() == 4) {
			ToastUtils.showShort(mContext, "\u6682\u65e0 详情");
		} else {
			Intent intent = new Intent(getActivity(), ActHeadLinesDetails.class);
			intent.putExtra("ID", detailsItem.getId());
			intent.putExtra("TABLE_TYPE", detailsItem.getTableType());
			startActivity(intent);
			isPlus1 = true;
		}
		SpUtils.setBoolean("isItemChannele", false);
	}

	/**
	 * Builds the list request from count, pagesize and the three filter names; one random value
	 * feeds both the signature and the call, so both must come from the same getRandom result. The
	 * response is tagged 10029.
	 */
	private void reqInformHeadLines(boolean isShowDialog) {
		okHttp.setCallBackResponse(callBack);
		String random = GKParamer.getRandom();
		Map<String, Object> param = ReqParam.getInstancei().getParam_10029(5, count, pagesize,pName,bName,iName);
		String url = GKParamer.getUrl("https://api.example/base/api/Information/GetPaperList", param);
		String reSign = GKParamer.getSignParamer(random, param);
		OkHttpClientManager.getAsync(getContextActivity(), url, reSign, random, 10029, isShowDialog);
	}
	
	/**
	 * Requests the filter options, tagged 10036, always with the loading dialog.
	 */
	private void reqScreenStyles() {
		okHttp.setCallBackResponse(callBack);
        String random = GKParamer.getRandom();
        Map<String, Object> param = ReqParam.getInstancei().getParam_10036(4);
        String url = GKParamer.getUrl("https://api.example/base/api/Information/GetTab", param);
        String reSign = GKParamer.getSignParamer(random, param);
        OkHttpClientManager.getAsync(getContextActivity(), url, reSign, random, 10036, true);
    }

	/**
	 * Parses a list response. For result 200 an empty first page shows the no-result image, an
	 * empty later page disables load-more and toasts no_more, and otherwise rows replace or extend
	 * the adapter per isRefreshLoad. For 407 it requests a timestamp, whose 10001 response reloads
	 * the current page without a dialog.
	 */
	private void initData(String result) {
		ZxApplyRes zxCurrencyRes = GsonHelper.getInstance().fromJson(result, ZxApplyRes.class);
		if (zxCurrencyRes != null) {
			if(zxCurrencyRes.getResult()==200){
				List<ZxApply> dataList = zxCurrencyRes.getData();
				//数据初始化问题
				if (dataList.size() == 0 && count == 1) {
					isShowNoResult(true);//显示没有结果的
				} else if (dataList.size() == 0 && count != 1) {
					refresh.setLoadMore(false);
					ToastUtils.showShort(mContext, R.string.no_more);
				} else {
					if (isRefreshLoad == 1) {
						// 下拉刷新
						myAdapter.setList(dataList);
					} else {
						// 上拉加载
						myAdapter.setAllList(dataList);
					}
					if (isNewMessage) {
						ToastUtils.showShort(mContext, getString(R.string.new_info));
						isNewMessage = false;
					}
					isShowNoResult(false);
					// Load-more is switched off only when page 1 is short: with pagesize 20, a
					// first page of 12 rows disables it while 20 rows enables it. On later pages
					// any non-empty result keeps it on, so the end is found by the following empty
					// page.
					if (dataList.size() != pagesize &&  count == 1) {
						refresh.setLoadMore(false);
					} else {
						refresh.setLoadMore(true);
					}
				}
				// Also cleared when the page was empty, so the toast flag does not carry into the
				// next load.
				isNewMessage = false;
			} else if(zxCurrencyRes.getResult()==407){
				// Re-registers callBack so the timestamp response is delivered to this fragment's
				// handler.
				okHttp.setCallBackResponse(callBack);
				GKParamer.reqTimestamp(getActivity(), okHttp);
			}
		}
	}
	
	 /**
	  * On result 200 stores the option lists used by setPopData, onStartData and seeAllScreen; any
	  * other result keeps the previous lists.
	  */
	 private void setScreen(String result) {
	        ScreenStyleRes styleRes = GsonHelper.getInstance().fromJson(result, ScreenStyleRes.class);
	        if (styleRes.getResult() == 200) {
	            screenData = styleRes.getData();
	            pList = screenData.getCategoryName();
	            bList = screenData.getBrandName();
	            iList = screenData.getIndustryName();
	        }
	 }
	 
	 /**
	  * type 1, 2 or 3 picks product, brand or industry; the pop-up gets only that list plus all
	  * three current label texts. It is shown even while the list is null, skipping only the list
	  * update.
	  */
	 private void setPopData(int type) {
	        switch (type) {
	            case 1:
	                if (pList != null)
	                    popWindow.setList(pList, null, null, 1,(String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
	                setDownStyles(1);
	                popWindow.showPopWindown();
	                break;
	            case 2:
	                if (bList != null)
	                    popWindow.setList(null, bList, null, 2,(String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
	                setDownStyles(2);
	                popWindow.showPopWindown();
	                break;
	            case 3:
	                if (iList != null)
	                    popWindow.setList(null, null, iList, 3,(String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
	                setDownStyles(3);
	                popWindow.showPopWindown();
	                break;
	         }
	    }
    
	 /**
	  * The null check covers setUserVisibleHint running before onCreateView has bound the views.
	  */
	 private void stopRefreshLoad() {
	    	if (refresh != null) {
	    		// 停止下拉刷新和上拉加载
	    		refresh.finishRefreshing();
	    		refresh.finishRefresh();
	    		refresh.finishRefreshLoadMore();
	    	}
	    }
	

	@Override
	public void onStart() {
		super.onStart();
		// isPlus1 limits the hit-count copy to starts that follow opening a details screen.
		if (detailsItem != null && isPlus1) {
			//刷新列表中的浏览次数
			detailsItem.setHit(DataTransmit.browseCount);
			myAdapter.notifyDataSetChanged();
			isPlus1 = false;
		}
		// Runs on every start, re-reading the filter names from DataTransmit and possibly
		// reloading the list.
		onStartData();
	}
	
	/**
	 * Puts all three filter tabs back to their default colors; OnPopWindowDismiss calls it before
	 * re-highlighting tabs that have an active filter.
	 */
	public void recoveryDefault() {
        ToolUtil.setDefaultColor(mContext, layoutProduct, textProduct,imagProduct);
        ToolUtil.setDefaultColor(mContext, layoutBrand, textBrand,imagBrand);
        ToolUtil.setDefaultColor(mContext,layoutIndustry,textIndustry,imagIndustry);
    }

    /**
     * 样式
     * @param styles  1--产品  2--品牌  3--行业
     */
    private void setDownStyles(int styles) {
        // Highlights only the tab whose pop-up is about to open; any other value does nothing.
        switch (styles) {
            case 1:
            	ToolUtil.setDownColor(mContext, layoutProduct, textProduct, imagProduct, styles);
                break;
            case 2:
            	ToolUtil.setDownColor(mContext, layoutBrand, textBrand, imagBrand, styles);
                break;
            case 3:
            	ToolUtil.setDownColor(mContext, layoutIndustry, textIndustry, imagIndustry, styles);
            	break;
        }
    }
    
    /**
     * For each axis, a non-empty name with a loaded list marks the matching option selected and
     * the others unselected, shows the name in yellow and hides the arrow; otherwise every option
     * is unselected and the default label comes back.
     */
    private void onStartData() {
        pName = DataTransmit.pName2;
        bName = DataTransmit.bName2;
        iName = DataTransmit.iName2;
        if (!"".equals(pName) && pList != null) {
            for (int i = 0; i < pList.size(); i++) {
                if (pName.equals(pList.get(i).getName())) {
                    pList.get(i).setSelect(true);
                } else {
                    pList.get(i).setSelect(false);
                }
            }
            textProduct.setText(pName);
            textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
            imagProduct.setVisibility(View.GONE);
        } else {
            if (pList != null) {
                for (int i = 0; i < pList.size(); i++) {
                    pList.get(i).setSelect(false);
                }
            }
            textProduct.setText(getResources().getString(R.string.product));
            textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
            imagProduct.setVisibility(View.VISIBLE);
        }
        if (!"".equals(bName) && bList != null) {
            for (int i = 0; i < bList.size(); i++) {
                if (bName.equals(bList.get(i).getName())) {
                    bList.get(i).setSelect(true);
                } else {
                    bList.get(i).setSelect(false);
                }
            }
            textBrand.setText(bName);
            textBrand.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
            imagBrand.setVisibility(View.GONE);
        } else {
            if (bList != null) {
                for (int i = 0; i < bList.size(); i++) {
                    bList.get(i).setSelect(false);
                }
            }
            textBrand.setText(getResources().getString(R.string.brand));
            textBrand.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
            imagBrand.setVisibility(View.VISIBLE);
        }
        if (!"".equals(iName) && iList != null) {
            for (int i = 0; i < iList.size(); i++) {
                if (iName.equals(iList.get(i).getName())) {
                	iList.get(i).setSelect(true);
                } else {
                	iList.get(i).setSelect(false);
                }
            }
            textIndustry.setText(iName);
            textIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
            imagIndustry.setVisibility(View.GONE);
        } else {
            if (iList != null) {
                for (int i = 0; i < iList.size(); i++) {
                	iList.get(i).setSelect(false);
                }
            }
            textIndustry.setText(getResources().getString(R.string.industry));
            textIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
            imagIndustry.setVisibility(View.VISIBLE);
        }
        // Pushes each loaded list to the pop-up with the refreshed label texts.
        if (pList != null)
            popWindow.setList(pList, null, null, 1,(String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
        if (bList != null)
            popWindow.setList(null, bList, null, 2,(String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
        if (iList != null)
            popWindow.setList(null, null, iList, 3,(String) textProduct.getText(),(String) textBrand.getText(),(String) textIndustry.getText());
        // With any filter set, page 1 is reloaded on every start; with none set it reloads only
        // while DataTransmit.isRecoverAll2 is true, and clearing that flag makes it fire once.
        // Example: three empty names and isRecoverAll2 false leave the list untouched.
        if ("".equals(pName) && "".equals(bName) && "".equals(iName)) {
            if (DataTransmit.isRecoverAll2) {
                count = 1;
                isRefreshLoad = 1;
                reqInformHeadLines(true);
                DataTransmit.isRecoverAll2 = false;
            }
        } else {
            count = 1;
            isRefreshLoad = 1;
            reqInformHeadLines(true);
        }
    }
    
    /**
     * Passes the current label texts, type 2 and the filter response; screenData is still null if
     * no 200 filter response has arrived.
     */
    private void seeAllScreen() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE", screenData);
        Intent intent = new Intent(getActivity(), ActApplyScreenAll.class);
        intent.putExtra("PRODUCT", textProduct.getText());
        intent.putExtra("BRAND",textBrand.getText());
        intent.putExtra("INDUSTRY",textIndustry.getText());
        intent.putExtra("TYPE", 2);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    
    /**
     * Shows exactly one of the list and the no-result image.
     */
    private void isShowNoResult(boolean isShow) {
		if (isShow) {
			listview.setVisibility(View.GONE);
			noResult.setVisibility(View.VISIBLE);
		} else {
			noResult.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);
		}
	}
	    
	private ZxApply detailsItem;
	
	/**
	 * Handler shared by every request this fragment sends, dispatched on the request code given to
	 * getAsync.
	 */
	private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {

		@Override
		public void onResponseSuccess(String result, int what) {
			// Spinners stop before dispatch for every request code.
			stopRefreshLoad();
			switch (what) {
			case 10001:
				// After storing the timestamp, the list request is repeated with the current page
				// and filters, without a dialog.
				String time = GsonHelper.getInstance().fromJson(result, TimeStampRes.class).getTimeStamp();
				SpUtils.setString("timestamp", time);
				reqInformHeadLines(false);
				break;
			case 10029:
				initData(result);
				// Set even when the parsed result is not 200, so visibility changes no longer
				// re-request after any answered list call.
				isDataLoadSuccess = true;
				break;
			case 10036:
				setScreen(result);
				break;
			}
		}

		@Override
		public void onFailureError(String result, int what) {
			stopRefreshLoad();
			// Only list failures adjust paging; a failed filter or timestamp request just stops
			// the spinners.
			if (what == 10029) {
				isNewMessage = false;
				// Undoes the increment from onRefreshLoadMore: if page 3 fails, count returns to 2
				// and the next load-more asks for page 3 again.
				if (isRefreshLoad == 2 && count > 1) {
					count = count - 1;
				}
			}
		}
	};

	/**
	 * Pull-to-refresh reloads page 1 and flags the new_info toast; load-more requests the next
	 * page for appending. Neither shows the loading dialog.
	 */
	private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
		
		@Override
		public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
			count = 1;
			isRefreshLoad = 1;
			isNewMessage = true;
			reqInformHeadLines(false);
		}
		
		@Override
		public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
			super.onRefreshLoadMore(materialRefreshLayout);
			count = count + 1;
			isRefreshLoad = 2;
			reqInformHeadLines(false);
		}
	};

	private ApplyPopWindow.OnCurrencyPopStateListener popListener = new ApplyPopWindow.OnCurrencyPopStateListener() {

		@Override
		public void OnPopWindowConfirm(String name,int type) {
			if (type == 1) { // 产品
                pName = name;
                DataTransmit.pName2 = pName;
                textProduct.setText(name);
                textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagProduct.setVisibility(View.GONE);
                count = 1;
                isRefreshLoad = 1;
                reqInformHeadLines(true);
            } else if (type == 2) { // 品牌
                bName = name;
                DataTransmit.bName2 = bName;
                textBrand.setText(name);
                textBrand.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagBrand.setVisibility(View.GONE);
                count = 1;
                isRefreshLoad = 1;
                reqInformHeadLines(true);
            }else if (type == 3) { // 行业
                iName = name;
                DataTransmit.iName2 = iName;
                textIndustry.setText(name);
                textIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
                imagIndustry.setVisibility(View.GONE);
                count = 1;
                isRefreshLoad = 1;
                reqInformHeadLines(true);
            }
		}

		@Override
		public void OnPopWindowReset(int type) {
			 if (type == 1) { // 产品
	                pName = "";
	                DataTransmit.pName2 = pName;
	                textProduct.setText(getResources().getString(R.string.product));
	                textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
	                imagProduct.setVisibility(View.VISIBLE);
	            } else if (type == 2) { // 品牌
	                bName = "";
	                DataTransmit.bName2 = bName;
	                textBrand.setText(getResources().getString(R.string.brand));
	                textBrand.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
	                imagBrand.setVisibility(View.VISIBLE);
	            }else if (type == 3) { // 行业
	                iName = "";
	                DataTransmit.iName2 = iName;
	                textIndustry.setText(getResources().getString(R.string.industry));
	                textIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.ash3));
	                imagIndustry.setVisibility(View.VISIBLE);
	            }
	            count = 1;
	            isRefreshLoad = 1;
	            reqInformHeadLines(true);
		}

		@Override
		public void OnPopWindowDismiss(String name, int type) {
			recoveryDefault();
            if (!"".equals(pName)) {
            	textProduct.setText(pName);
            	textProduct.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
            	imagProduct.setVisibility(View.GONE);
            }
            if (!"".equals(bName)) {
            	textBrand.setText(bName);
            	textBrand.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
            	imagBrand.setVisibility(View.GONE);
            }
            if (!"".equals(iName)) {
            	textIndustry.setText(iName);
            	textIndustry.setTextColor(ContextCompat.getColor(mContext, R.color.yellow));
            	imagIndustry.setVisibility(View.GONE);
            }
		}

		@Override
		public void OnOpenAllScreen() {
			   seeAllScreen();
			   popWindow.dismiss();
		}
	};
	
	/**
     * 友盟统计界面
     */
    @Override
	public void onResume() {
		super.onResume();
		// The page name comes from the zx_tab9 string, the same one onPause ends.
		MobclickAgent.onPageStart(getString(R.string.zx_tab9));
	}

	@Override
	public void onPause() {
		super.onPause();
		// 跟onResume成对出现，用于统计页面
		MobclickAgent.onPageEnd(getString(R.string.zx_tab9));
	}
	
}
