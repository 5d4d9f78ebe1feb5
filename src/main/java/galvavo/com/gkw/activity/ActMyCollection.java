/*
 * Shows a paged list of collected items fetched from a signed HTTP API, with pull-to-refresh,
 * load-more, and an edit mode for choosing items to remove. Every request goes through the shared
 * okHttp client with the one callBack, which acts on the tag passed with the request: 10016 for a
 * page, 10017 for a delete. Paging state lives in count and isRefreshLoad, and initData reads both
 * when a page arrives. Selection is kept in three places that the edit methods update together:
 * each CollectionDetails' select flag, the adapter's isSelected map and its hasSelected list.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.CollectionAdapter;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.CancelCollection;
import galvavo.com.gkw.model.CollectionDetails;
import galvavo.com.gkw.model.CollectionRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Function：我的收藏
 */
public class ActMyCollection extends BaseActivity implements AdapterView.OnItemClickListener{

	@BindView(R.id.coll_listview)
	ListView listview;
	@BindView(R.id.coll_refresh)
	MaterialRefreshLayout collRefresh;
	@BindView(R.id.title_right_text)
	TextView right_text;
	@BindView(R.id.cancel_collection)
	Button cancelCollection;
	@BindView(R.id.coll_selected_box)
	CheckBox collSelectedBox;
	@BindView(R.id.coll_selected_text)
	TextView collSelectedText;
	@BindView(R.id.coll_selected_btn)
	LinearLayout collSelectedBtn;
	@BindView(R.id.coll_linearlayout)
	LinearLayout collLinearlayout;
	@BindView(R.id.coll_noimage)
	ImageView collNoimage;
	private CollectionAdapter mAdapter;

	/**
	 * Page number sent with the next list request, starting at 1; refresh and a successful delete
	 * reset it to 1, and load-more raises it.
	 */
	private int count = 1;
	private int pagesize = 10;
	/**
	 * 1 means the arriving page replaces dataList, 2 means it is appended to it.
	 */
	private int isRefreshLoad = 1;
	/**
	 * isEdit is true while the title button offers to enter edit mode; isCancelCollection marks
	 * the next page reply as following a delete, so initData takes its reset branch.
	 */
	private boolean isEdit = true,isCancelCollection = false;
	/**
	 * Rows currently shown; reqDeteleCollection and the selection methods read their select flags
	 * from here.
	 */
	private List<CollectionDetails> dataList = new ArrayList<>();
	/**
	 * One handler for every reply; each reply first stops whichever refresh or load-more spinner
	 * is running.
	 */
	private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
		@Override
		public void onResponseSuccess(String json, int status) {
			stopRefreshLoad();
			switch (status) {
				case 10016:
					CollectionRes  collectionRes = GsonHelper.getInstance().fromJson(json, CollectionRes.class);
					initData(collectionRes);
					break;
				case 10017:
					CancelCollection can = GsonHelper.getInstance().fromJson(json,CancelCollection.class);
					// After a successful delete, page 1 is reloaded and edit mode is left;
					// isCancelCollection makes initData clear the old selected positions.
					if(can.getResult() ==200) {
						count = 1;
						reqCollectionInfo(count, pagesize);
						isCancelCollection = true;
						isEdit = true;
						titleRightText.setText(R.string.edit);
						collLinearlayout.setVisibility(View.GONE);
						collSelectedText.setText(R.string.all_selected);
						collSelectedBox.setChecked(false);
						mAdapter.setVisible(false);// 先隐藏check
						ToastUtils.showShort(mContext,getResources().getString(R.string.cancel_collection_success));}
					break;
				// A 10001 reply carries a fresh timestamp, stored under "timestamp", and the list
				// request for the current page is retried; initData asks for this reply on result
				// 407.
				case 10001:
					TimeStampRes timeStamp = GsonHelper.getInstance().fromJson(json, TimeStampRes.class);
					SpUtils.setString("timestamp",timeStamp.getTimeStamp());
					reqCollectionInfo(count, pagesize);
					break;
			}
		}

		@Override
		public void onFailureError(String json, int status) {
			// Stops the indicators; a failed load-more steps the page back so it is asked for
			// again. The list and edit state stay as they were.
			stopRefreshLoad();
			if (status == 10016 && isRefreshLoad == 2 && count > 1) {
				count--;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// ButterKnife.bind must follow setContentView so the ids resolve, and must come before
		// initView, which uses collRefresh and listview.
		setContentView(R.layout.act_my_collection);
		ButterKnife.bind(this);
		initTitleBar();
		reqCollectionInfo(count, pagesize);
		initView();
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		titleCenterTitle.setText(getString(R.string.my_collect));
		titleRightText.setText(R.string.edit);
		titleRightText.setVisibility(View.VISIBLE);
	}

	@Override
	public void initView() {

		collRefresh.setMaterialRefreshListener(refreshListener);

		// The adapter starts with no list; rows arrive through setList in initData.
		mAdapter = new CollectionAdapter(mContext, null);
		listview.setAdapter(mAdapter);
		listview.setOnItemClickListener(this);

	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// While checkboxes are visible a tap toggles that row's selection; otherwise it opens the
		// item's detail screen.
		CollectionDetails detailsItem = (CollectionDetails) mAdapter.getItem(position);
		if (mAdapter.isVisible()) {
			editCollectionSelected(detailsItem,position,view);
		}else{
			toDetails(detailsItem);
		}
	}

	@OnClick({R.id.title_right_text,R.id.cancel_collection,R.id.coll_linearlayout,R.id.coll_selected_btn})
	public void onClick(View view) {
		switch (view.getId()) {
			// The title button toggles edit mode, showing or hiding the bottom bar and the
			// checkboxes and swapping its label; existing selections are left as they are.
			case R.id.title_right_text:
				if (isEdit) {
					isEdit = false;
					collLinearlayout.setVisibility(View.VISIBLE);
					mAdapter.setVisible(true);
					titleRightText.setText(R.string.no);
				} else {
					isEdit = true;
					titleRightText.setText(R.string.edit);
					collLinearlayout.setVisibility(View.GONE);
					mAdapter.setVisible(false);// 先隐藏check
				}
				break;
			case R.id.coll_selected_btn:
				// Chooses select-all or clear-all by comparing the label with the literal 全选, then
				// switches the label and box to the other state.
				if ("全选".equals(collSelectedText.getText())) {
					selectAll();
					collSelectedText.setText(R.string.cancel_all);
					collSelectedBox.setChecked(true);
				} else {
					cancelAll();
					collSelectedText.setText(R.string.all_selected);
					collSelectedBox.setChecked(false);
				}
				break;
			// Sends a delete for every row whose select flag is set.
			case R.id.cancel_collection:
				reqDeteleCollection();
				break;
		}
	}

	/**
	 * 请求我的收藏
	 *
	 * @param count
	 * @param pagesize
	 */
	private void reqCollectionInfo(int count, int pagesize) {
		// callBack is registered again before each request so replies reach this activity. The
		// signature covers the query map plus a fresh random value sent with it, and tag 10016
		// tells callBack which reply it is.
		okHttp.setCallBackResponse(callBack);
		String timestamp = GKParamer.getRandom();
		Map<String, Object> map = ReqParam.getInstancei().getParam_10016(count, pagesize);
		String url = GKParamer.getUrl("https://api.collection.example/base/api/My/GetMyStoreByUId", map);
		String sign = GKParamer.getSignParamer(timestamp, map);
		okHttp.getAsync(this, url, sign, timestamp, 10016, true);
	}

	/**
	 * 请求取消收藏
	 */
	private void reqDeteleCollection() {

		// Ids come from the items' own select flags, so a selection must be written with
		// setSelect, not only into the adapter. With nothing selected the array is empty and the
		// request is still sent.
		List<Integer> deleteList = new ArrayList<>();
		for (int i =0; i<dataList.size(); i++) {
			if (dataList.get(i).isSelect()) {
				deleteList.add(dataList.get(i).getId());
			}
		}

		Integer[] id = new Integer[deleteList.size()];
		id = deleteList.toArray(id);

		okHttp.setCallBackResponse(callBack);
		String timestamp = GKParamer.getRandom();
		Map<String, Object> map = ReqParam.getInstancei().getParam_10017(id);
		String sign = GKParamer.getSignParamer(timestamp, map);
		String json = GKParamer.getParamer(map);
		// Signed the same way as the list request, but the map is also serialised as the JSON body
		// of a POST tagged 10017.
		okHttp.postAsyncJson(this, "https://api.collection.example/base/api/My/DeleteMyStore", sign, timestamp, json, 10017, true);
	}


	/**
	 * 展示数据
	 *
	 * @param coll
	 */
	public void initData(CollectionRes coll) {
		// Result 200 carries a page; 407 triggers a timestamp fetch whose reply retries the list;
		// any other result changes nothing.
		if(coll.getResult() ==200) {
			if (isCancelCollection) {
				// 取消了选择状态
				mAdapter.hasSelected.clear();
				// After a delete the fresh page 1 replaces everything; if it is empty, the edit
				// button and list are hidden and the empty image is shown.
				this.dataList = coll.getData();
				mAdapter.setList(dataList);
				isCancelCollection = false;

				if (dataList.size() == 0) {//请求刷新没有数据，去掉编辑按钮
					right_text.setVisibility(View.GONE);
					collNoimage.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
				}
			} else {
				// An empty first page hides the list and edit button and shows the empty image; an
				// empty later page means no more data. Both turn load-more off.
				if (coll.getData().size() == 0 && count == 1) {// 请求刷新没有数据
					collRefresh.setLoadMore(false);
					titleRightText.setVisibility(View.GONE);
					mAdapter.setList(coll.getData());
					collNoimage.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
				} else if (coll.getData().size() == 0 && count != 1) {// 没有更多数据
					collRefresh.setLoadMore(false);
					ToastUtils.showShort(mContext, R.string.no_more);
				} else {
					// A refresh replaces the list and restores the views that an earlier empty
					// result hid; load-more appends to the same list.
					if (isRefreshLoad == 1) {
						this.dataList = coll.getData();
						mAdapter.setList(dataList);
						right_text.setVisibility(View.VISIBLE);
						collNoimage.setVisibility(View.GONE);
						listview.setVisibility(View.VISIBLE);
					} else {
						dataList.addAll(coll.getData());
						mAdapter.setList(dataList);
					}
					// Load-more is turned off only when the first page comes back short, e.g. 7
					// rows with pagesize 10. A full first page or any non-empty later page keeps
					// it on, so the end is found by a later empty page.
					if (coll.getData().size() != pagesize && count == 1) {
						collRefresh.setLoadMore(false);
					} else {
						collRefresh.setLoadMore(true);
					}
				}
			}
		} else if (coll.getResult() == 407) {
			okHttp.setCallBackResponse(callBack);

			GKParamer.reqTimestamp(this, okHttp);
		}
	}

	/**
	 * Ends every spinner the layout may be showing, whichever action started it.
	 */
	private void stopRefreshLoad() {
		collRefresh.finishRefreshing();
		collRefresh.finishRefresh();
		collRefresh.finishRefreshLoadMore();
	}

	private MaterialRefreshListener refreshListener = new MaterialRefreshListener() {
		@Override
		public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
			// A refresh restarts at page 1 in replace mode.
			count = 1;
			isRefreshLoad = 1;
			reqCollectionInfo(count, pagesize);
		}

		@Override
		public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
			super.onRefreshLoadMore(materialRefreshLayout);
			// Asks for the next page in append mode, e.g. count goes from 2 to 3; onFailureError
			// steps it back if that request fails.
			count++;
			isRefreshLoad = 2;
			reqCollectionInfo(count, pagesize);
		}
	};

	private void toDetails(CollectionDetails detailsItem) {
		// Picks the detail screen by store type 1 to 4 and passes it the store id and type; any
		// other type opens nothing.
		switch (detailsItem.getStoreType()) {
			case 1://新闻
				Intent intent = new Intent(this,ActNewsDetails.class);
				intent.putExtra("ID",detailsItem.getStoreId());
				intent.putExtra("TABLE_TYPE",detailsItem.getStoreType());
				startActivity(intent);
				break;
			case 3://头条
				Intent intent3 = new Intent(this,ActHeadLinesDetails.class);
				intent3.putExtra("ID",detailsItem.getStoreId());
				intent3.putExtra("TABLE_TYPE",detailsItem.getStoreType());
				startActivity(intent3);
				break;
			case 2://视频
				Intent intent2 = new Intent(this,ActVideoDeiails.class);
				intent2.putExtra("ID",detailsItem.getStoreId());
				intent2.putExtra("TABLE_TYPE",detailsItem.getStoreType());
				startActivity(intent2);
				break;
			case 4://下载
				Intent intent4 = new Intent(this,ActDownloadDetaills.class);
				intent4.putExtra("ID",detailsItem.getStoreId());
				intent4.putExtra("TABLE_TYPE",detailsItem.getStoreType());
				startActivity(intent4);
				break;
		}
	}

	private void editCollectionSelected(CollectionDetails detailsItem,int position,View view) {
		// The tapped row's ViewHolder comes from the view tag; its checkbox is flipped and the new
		// state is copied into the adapter map and the item's flag.
		CollectionAdapter.ViewHolder holder = (CollectionAdapter.ViewHolder) view.getTag();
		holder.check_box.toggle();// 选中项取反

		CollectionAdapter.isSelected.put(position,holder.check_box.isChecked());
		detailsItem.setSelect(holder.check_box.isChecked());
		// hasSelected holds positions; Integer.valueOf makes remove drop the value rather than the
		// element at that index.
		if (mAdapter.hasSelected.contains(position)) {
			mAdapter.hasSelected.remove(Integer.valueOf(position));
		} else {
			mAdapter.hasSelected.add(position);
		}
		//是否全选全不选
		boolean isBeChecked = false;
		for (int i = 0; i < dataList.size(); i++) {
			if (!dataList.get(i).isSelect()) {
				isBeChecked = true;
				break;
			}
		}//判断选中非选中
		if (isBeChecked) {
			collSelectedText.setText(R.string.all_selected);
			collSelectedBox.setChecked(false);
		}


	}

	// 设置全选
	public void selectAll() {
		// Marks every row as selected in all three places and redraws; on an empty list nothing
		// changes.
		for (int i = 0; i < this.dataList.size(); i++) {
			mAdapter.isSelected.put(i, true);
			mAdapter.hasSelected.add(i);
			dataList.get(i).setSelect(true);
			mAdapter.notifyDataSetChanged();
		}
	}

	// 取消全选
	public void cancelAll() {
		// Unmarks every row and empties hasSelected.
		for (int i = 0; i < this.dataList.size(); i++) {
			mAdapter.isSelected.put(i, false);
			mAdapter.hasSelected.clear();
			dataList.get(i).setSelect(false);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Empties the adapter's selected positions when the screen is destroyed.
		mAdapter.hasSelected.clear();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports this screen to MobclickAgent as a page named by the my_collect string; onPause
		// ends it.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart(getString(R.string.my_collect));
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(getString(R.string.my_collect));
	}
}
