/*
 * Shows a brand picker. A grid of hot brands sits in the list header, and below it every brand is
 * listed by pinyin initial, with a side letter bar that jumps to a section. Becoming visible sends
 * request 10059 for hot brands and request 10061 for brands grouped by letter, both through the
 * shared client with one callback that dispatches on the request type. initData fills the grid.
 * initData2 flattens the groups, converts them with filledData into SortModel rows that carry a
 * sort letter, sorts them and installs a new SortAdapter3. A 407 result from either request
 * fetches a new timestamp, and its reply sends both requests again.
 */
package galvavo.com.gkw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.HotBrandAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.AllBrandResult1;
import galvavo.com.gkw.model.AllBrandResult2;
import galvavo.com.gkw.model.HotBrandBodyResult;
import galvavo.com.gkw.model.HotBrandResult;
import galvavo.com.gkw.model.SelectBrandResult;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.view.MyGridView;
import galvavo.com.gkw.view.sortListView.CharacterParser;
import galvavo.com.gkw.view.sortListView.PinyinComparator;
import galvavo.com.gkw.view.sortListView.SideBar;
import galvavo.com.gkw.view.sortListView.SortAdapter3;
import galvavo.com.gkw.view.sortListView.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SelectionBrandFragment extends BaseFragment{
	
	@BindView(R.id.brand_listview)
	ListView brandListview;
	@BindView(R.id.brand_hint)
	TextView brandHint;
	@BindView(R.id.brand_dialog)
	TextView brandDialog;
	@BindView(R.id.brand_sidrbar)
	SideBar brandSidrbar;
	
	
	private CharacterParser characterParser;
	private SortAdapter3 myListAdapter;
	private MyGridView myGridView;
	private PinyinComparator pinyinComparator;
	
	private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
		@Override
		public void onResponseSuccess(String respone, int headReqType) {
			switch (headReqType) {
			// After a timestamp refresh both brand requests are sent again.
			case 10001:
				SpUtils.setString("timestamp", GsonHelper.getInstance().fromJson(respone, TimeStampRes.class).getTimeStamp());
				reqHotBrand();
				reqAllBrand();
				break;
			case 10059:
				
				// A null parse result is handled inside initData, which then does nothing.
				HotBrandResult hotBrandResult = GsonHelper.getInstance().fromJson(respone, HotBrandResult.class);
				initData(hotBrandResult);
				
				break;
			case 10061:
				
				SelectBrandResult brandResult = GsonHelper.getInstance().fromJson(respone, SelectBrandResult.class);
				initData2(brandResult);
				
				break;
			default:
				break;
			}
		}
		
		@Override
		public void onFailureError(String respone, int headReqType) {
		
		}
	};
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.act_selection_brand_fragment, container, false);
		ButterKnife.bind(this,view);
		initView(view);
		return view;
	}
	
	@Override
	public void initView(View view) {
		// The header holding the hot-brand grid is added here, before initData2 sets the list
		// adapter, because older ListView versions accept headers only before setAdapter.
		View headview = View.inflate(getContextActivity(), R.layout.act_brand_head, null);
		myGridView = (MyGridView) headview.findViewById(R.id.brand_gridview);
		brandListview.addHeaderView(headview);
		
		/*********右侧字母滑动条监听事件*******/
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		/**
		 * 当右侧的字母滑动条发生改变的时候回调的接口实现
		 */
		brandSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			
			@Override
			public void onTouchingLetterChanged(String s) {
				//该字母首次出现的位置
				if(s == null || s.length() == 0){
					return;
				}
				// Letter touches before the brand reply has arrived do nothing.
				if (myListAdapter == null) {
					return;
				}
				int position = myListAdapter.getPositionForSection(s.charAt(0));
				if(position != -1){
					// The header rows come first, so their count is added to the position. For
					// example, a section at 5 with one header selects row 6.
					brandListview.setSelection(position + brandListview.getHeaderViewsCount());
				}
			}
		});
		
	}
	
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Both lists are requested again each time the fragment becomes visible.
			reqHotBrand();
			reqAllBrand();
		}
	}
	
	/*******************数据请求******************/
	/**
	 * 接口 10059
	 * 获取热门品牌列表
	 */
	private void reqHotBrand() {
		okHttp.setCallBackResponse(callBack);
		int type = 6;
		
		
		String random = GKParamer.getRandom();
		Map<String, Object> map = ReqParam.getInstancei().getParam_10052(type);
		String url = GKParamer.getUrl("https://api.vendor.example/base/api/Brand/GetHotBrandList", map);
		String signParamer = GKParamer.getSignParamer(random, map);
		okHttp.getAsync(getContextActivity(), url, signParamer,random, 10059, true);
	}
	
	/**
	 * 接口 10061
	 * 按品牌首字母获取品牌列表
	 */
	private void reqAllBrand() {
		okHttp.setCallBackResponse(callBack);
		
		String random = GKParamer.getRandom();
		String url = GKParamer.getUrl("https://api.vendor.example/base/api/Brand/GetLetterBrandList", null);
		String signParamer = GKParamer.getSignParamer(random, null);
		okHttp.getAsync(getContextActivity(), url, signParamer,random, 10061, true);
	}
	
	//    10059
	private void initData(HotBrandResult data) {
		if (data != null) {
			int result = data.getResult();
			if (result == 200) {
				List<HotBrandBodyResult> dataList = data.getData();
				// A null or empty hot-brand list leaves the grid unchanged.
				if (dataList != null && dataList.size() > 0) {
					HotBrandAdapter myAdapter = new HotBrandAdapter(mContext, dataList);
					myGridView.setAdapter(myAdapter);
				}
			}else if(result == 407){
				okHttp.setCallBackResponse(callBack);
				GKParamer.reqTimestamp(getActivity(),okHttp);
			}
		}
	}
	
	//10061
	private void initData2(SelectBrandResult data) {
		if (data != null) {
			List<AllBrandResult2> list2 = new ArrayList<AllBrandResult2>();
			int result = data.getResult();
			if (result == 200) {
				List<AllBrandResult1> dataList = data.getData();
				// An empty reply returns early and leaves the current list and adapter in place.
				if (dataList == null || dataList.size() == 0) {
					return;
				}
				list2.clear();
				for (int i = 0,n=dataList.size(); i < n; i++) {
					// The letter groups are merged into one flat list, and their order is fixed
					// later by the sort.
					list2.addAll(dataList.get(i).getList());
				}
				
				List<SortModel> SourceDateList = filledData(list2);
				
				Collections.sort(SourceDateList, pinyinComparator);
				// A new adapter is built for each reply, and the side bar uses whatever adapter is
				// current.
				myListAdapter = new SortAdapter3(mContext, SourceDateList);
				
				brandListview.setAdapter(myListAdapter);
				
			}else if(result == 407){
				okHttp.setCallBackResponse(callBack);
				GKParamer.reqTimestamp(getActivity(),okHttp);
			}
		}
	}
	
	/**
	 * Turns each brand into a SortModel whose sort letter is the upper-cased first character of
	 * its pinyin, or "#" when that character is not A to Z. For example, pinyin starting with "b"
	 * gives "B", and one starting with "3" gives "#".
	 */
	private List<SortModel> filledData(List<AllBrandResult2> date) {
		List<SortModel> mSortList = new ArrayList<SortModel>();
		
		mSortList.clear();
		if (date != null && date.size() > 0) {
			
			for (int i = 0; i < date.size(); i++) {
				SortModel sortModel = new SortModel();
				String Name = date.get(i).getBrandName();
				sortModel.setBrand_Name(Name);
				sortModel.setBrandId(  date.get(i).getBrandId());
				sortModel.setProductCount(date.get(i).getProductCount());
				sortModel.setUrl(date.get(i).getUrl());
				// An unnamed brand is skipped and left out of the list.
				if (Name==null||"".equals(Name)) {
					continue;
				}
				
				String pinyin = characterParser.getSelling(Name);
				// Names whose pinyin contains these two strings are given fixed pinyin, so they
				// are filed under P and Q.
				if (pinyin.contains("peiledianzi")) {
					pinyin = "pei";
				}
				if (pinyin.contains("zuosheng")) {
					pinyin = "qisheng";
				}
				String sortString = pinyin.substring(0, 1).toUpperCase();
				if (sortString.matches("[A-Z]")) {
					sortModel.setSortLetters(sortString.toUpperCase());
				} else {
					sortModel.setSortLetters("#");
				}
				mSortList.add(sortModel);
			}
		}
		
		return mSortList;
		
	}
	
}
