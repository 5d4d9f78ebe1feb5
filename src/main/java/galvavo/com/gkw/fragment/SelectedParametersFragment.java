/*
 * Shows a product-category tree in two linked lists. When the fragment becomes visible it sends
 * request 10064, and the callback parses the reply and passes it to setData. setData keeps the
 * full list in sourceDataList, takes the rows whose parent ID is 30000 as level 1, and follows
 * parent links to tag rows with series 1 to 3 for the left list and 4 to 6 for the right list,
 * which starts under the first level-3 row found. Clicking a level-3 row on the left rebuilds the
 * right list from sourceDataList, and other rows only show a toast. A 407 result fetches a new
 * timestamp, and its 10001 reply stores it and sends request 10064 again.
 */
package galvavo.com.gkw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.OneParametersAdapter;
import galvavo.com.gkw.adapter.OneParametersAdapter2;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.ParametersRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.utils.ConverterUtils;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.LogUtils;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectedParametersFragment extends BaseFragment{
	
	@BindView(R.id.selected_listview1)
	ListView listview1;
	@BindView(R.id.selected_listview2)
	ListView listview2;
	
	/**
	 * Both adapters are created with no data in initView and are filled by setData once a 200
	 * reply arrives.
	 */
	private OneParametersAdapter myAdapter1;
	private OneParametersAdapter2 myAdapter2;
	
	/**
	 * Full response list. It is kept so that getLevelFourToSixData can search it again each time
	 * a level-3 row is clicked.
	 */
	private List<ParametersRes.DataBean.CategorySetListBean> sourceDataList;//原始数据
	/**
	 * 创建回调
	 */
		private OkHttpClientManager.OnCallBackResponse callBack=new OkHttpClientManager.OnCallBackResponse() {
		
		// One callback serves both the timestamp request and the category request, so the request
		// type decides how the reply is parsed.
		@Override
		public void onResponseSuccess(String respone, int headReqType) {
			switch (headReqType) {
			case 10001:
				// The new timestamp is stored before reqParametersList runs, so the repeated
				// request is sent only after it is saved.
				SpUtils.setString("timestamp", GsonHelper.getInstance().fromJson(respone, TimeStampRes.class).getTimeStamp());
				reqParametersList();
				break;
			case 10064:
				/*
				 * 接口 10064
				 * 返回类目参数
				 */
				ParametersRes parametersRes = GsonHelper.getInstance().fromJson(respone, ParametersRes.class);
				// If parsing gives null, both lists keep what they already showed.
				if (parametersRes!=null) {
					setData(parametersRes);
				}
				break;
			default:
				break;
			}
		}
		
		// Failures are ignored, so the lists keep their previous contents.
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
		View view = inflater.inflate(R.layout.act_selected_parameters_fragment, container, false);
		ButterKnife.bind(this,view);
		
		initView();
		return view;
	}
	
	private void initView() {
		myAdapter1 = new OneParametersAdapter(mContext, null);
		myAdapter2 = new OneParametersAdapter2(mContext, null);
		listview1.setAdapter(myAdapter1);
		listview2.setAdapter(myAdapter2);
		
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {//第一列点击监听
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				/**
				 * 获取每一个item的bean数据，根据Series属性的值来判断显示等级
				 * 点击三级数据时，根据选中的item重新填充listview2的数据
				 */
				ParametersRes.DataBean.CategorySetListBean itemBean = (ParametersRes.DataBean.CategorySetListBean) myAdapter1.getItem(position);
				// The series values were written by setData into the shared row objects, so a
				// row's level is whatever the last tree walk gave it.
				int series = itemBean.getSeries();
				switch (series) {
				case 1:
					ToastUtils.showLong(mContext, "第一级  不可点击");
					break;
				case 2:
					ToastUtils.showLong(mContext, "第二级  不可点击");
					break;
				case 3:
					// The clicked row becomes the highlighted row on the left, and the redraw
					// moves the highlight from the previous row.
					myAdapter1.setCategorySetListBean(itemBean);
					myAdapter1.notifyDataSetChanged();
					
					// The search runs again over the full response each time. This works only
					// because sourceDataList was saved by setData, and rows can appear here only
					// after that has happened.
					List<ParametersRes.DataBean.CategorySetListBean> list = getLevelFourToSixData(sourceDataList, itemBean);
					myAdapter2.setList(list);
					myAdapter2.notifyDataSetChanged();
					break;
				default:
					break;
				}
			}
		});
		
		listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {//第二列点击监听
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ParametersRes.DataBean.CategorySetListBean itemBean = (ParametersRes.DataBean.CategorySetListBean) myAdapter2.getItem(position);
				int series = itemBean.getSeries();
				// isEnd is only checked for level-5 rows: a value of 1 shows the clickable
				// message, and any other value shows the non-clickable one.
				int isEnd = itemBean.getIsEnd();
				switch (series) {
				case 4:
					ToastUtils.showLong(mContext, "第四级  不可点击");
					break;
				case 5:
					if (isEnd == 1) {
						ToastUtils.showLong(mContext, "第五级_ " + isEnd + " 可点击");
					} else {
						ToastUtils.showLong(mContext, "第五级_ " + isEnd + " 不可点击");
					}
					break;
				case 6:
					ToastUtils.showLong(mContext, itemBean.getCategoryName());
					break;
				default:
					break;
				}
			}
		});
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The list is requested again every time the fragment becomes visible, so switching back
		// to it reloads the data.
		if (isVisibleToUser) {
			reqParametersList();   
		}
	}
	
	
	/*******************数据请求*******************/
	/**
	 * 接口 10064
	 * 返回类目参数
	 */
	private void reqParametersList() {
		// The shared client is pointed at this fragment's callback before each request, and the
		// code 10064 lets the callback know which reply it is.
		okHttp.setCallBackResponse(callBack);
		
		String random = GKParamer.getRandom();
		String url = GKParamer.getUrl("https://api.vendor.example/base/api/ProductCategory/GetSelectProductsList", null);
		String signParamer = GKParamer.getSignParamer(random, null);
		okHttp.getAsync(getContextActivity(), url, signParamer,random, 10064, true);
	}
	
	
	
	/**
	 * Builds the left list depth first: each level-1 row is followed by its level-2 children, and
	 * each of those by its level-3 children, in source order. For example, rows A (parent 30000),
	 * B (parent A), C (parent B) and D (parent A) give the order A, B, C, D with series 1, 2, 3,
	 * 2.
	 */
	private void setData(ParametersRes parameters) {
		int result = parameters.getResult();
		ParametersRes.DataBean.CategorySetListBean firstThreeData = null;//第一个三级数据, 把三级数据作为条件, 因为它可以找到他的父级  二级 和 父级的父级  一级
		List<ParametersRes.DataBean.CategorySetListBean> firstLevelList = new ArrayList<>();//一级数据集合
		List<ParametersRes.DataBean.CategorySetListBean> returnList = new ArrayList<>();
		firstLevelList.clear();
		
		
		// Only result 200 rebuilds the lists. Result 407 asks for a new timestamp, and any other
		// result changes nothing.
		if (result == 200) {
			ParametersRes.DataBean data = parameters.getData();
			List<ParametersRes.DataBean.CategorySetListBean> sourceList = data.getCategorySetList();
			// The saved list holds the same row objects that setSeries changes below, so the click
			// handlers see the levels written here.
			sourceDataList = sourceList;//保存数据到全局变量以便使用
			//根据父级 id 等于 30000 的进行过滤获取一级数据
			for (int i = 0; i <sourceList.size() ; i++) {
				String idStr = ConverterUtils.toString(sourceList.get(i).getParentID());
				// The match is on the whole decimal text, so only a parent ID of exactly "30000"
				// qualifies. For example, 130000 does not match.
				if ("30000".equals(idStr)) {
					firstLevelList.add(sourceList.get(i));
				}
			}
			
			//根据 id 判断数据的等级, 可作为条件控制左右联动
			for (int j = 0; j < firstLevelList.size(); j++) {
				for (int i = 0; i < sourceList.size(); i++) {
					
					/**
					 * 拿一级数据id  去过滤源数据,如果一级id = 某一个源数据id ,那么这个源数据就是一级数据,一级、二级、三级数据依次加入返回集合
					 */
					if (firstLevelList.get(j).getCategoryID() == sourceList.get(i).getCategoryID()) {
						
						sourceList.get(i).setSeries(1);//设置一级
						
						returnList.add(sourceList.get(i));//把一级数据放入返回的集合
						
						
						//拿二级去过滤, 如果 有一个源数据父级id  =  拿二级id去过滤的 某个 的id, 那么这个源数据就是二级数据 , 依次类推...
						for (int j2 = 0; j2 < sourceList.size(); j2++) {
							if (sourceList.get(i).getCategoryID() == sourceList.get(j2).getParentID()) {
								
								sourceList.get(j2).setSeries(2);
								
								returnList.add(sourceList.get(j2));//把二级数据放入返回的集合
								
								
								//拿三级去过滤
								for (int j3 = 0; j3 < sourceList.size(); j3++) {
									if (sourceList.get(j2).getCategoryID() == sourceList.get(j3).getParentID()) {
										// Only the first level-3 row in walk order is kept. It
										// decides which row starts highlighted and what the right
										// list first shows.
										if (firstThreeData == null) {
											firstThreeData = sourceList.get(j3);
											LogUtils.v(firstThreeData + "=========第一个三级数据出现=========" + sourceList.get(j3).getCategoryName());
										}
										sourceList.get(j3).setSeries(3);
										returnList.add(sourceList.get(j3));//把三级数据放入返回的集合
									}
								}
							}
						}
					}
				}
			}
			
			
			/**
			 * 获取ListView2的数据,   参数   源数据集合, 第一个三级数据
			 */
			List<ParametersRes.DataBean.CategorySetListBean> list =getLevelFourToSixData(sourceList,firstThreeData);
			
			// If no level-3 row exists, firstThreeData is null and the right list gets an empty
			// list.
			myAdapter1.setCategorySetListBean(firstThreeData);
			myAdapter1.setList(returnList);
			
			myAdapter2.setList(list);
		}else if(result == 407){//重新获取时间戳
			// The timestamp reply comes back as 10001 on this callback, and that case sends
			// request 10064 again.
			okHttp.setCallBackResponse(callBack);
			GKParamer.reqTimestamp(getActivity(),okHttp);
		}
	}
	
	/**
	 * Walks three levels below the given row in the same depth-first way and tags the rows with
	 * series 4, 5 and 6. For example, a level-3 row X with child Y, whose child Z has child W,
	 * gives Y, Z, W. A null row returns an empty list.
	 */
	private List<ParametersRes.DataBean.CategorySetListBean> getLevelFourToSixData(List<ParametersRes.DataBean.CategorySetListBean> sourceList, ParametersRes.DataBean.CategorySetListBean firstThreeData) {
		List<ParametersRes.DataBean.CategorySetListBean> list = new ArrayList<>();
		if (firstThreeData == null) {
			return list;
		}
		
		/**
		 * 拿第一个三级id去 源数据完整集合中 过滤 ,
		 * 如果 源数据有父级id  =  第一个三级id 则  这个子级数据是 四级数据 , 同理上述, 依次找 五级, 六级,
		 * 
		 */
		for (int m = 0; m < sourceList.size(); m++) {
			if (firstThreeData.getCategoryID() == sourceList.get(m).getParentID()) {
				
				sourceList.get(m).setSeries(4);//设置四级数据
				
				list.add(sourceList.get(m));//四级数据添加到返回集合中
				for (int n = 0; n < sourceList.size(); n++) {
					if (sourceList.get(m).getCategoryID() == sourceList.get(n).getParentID()) {
						sourceList.get(n).setSeries(5);//设置五级数据
						list.add(sourceList.get(n));
						for (int k = 0; k < sourceList.size(); k++) {
							if (sourceList.get(n).getCategoryID() == sourceList.get(k).getParentID()) {
								sourceList.get(k).setSeries(6);//设置六级数据
								list.add(sourceList.get(k));
							}
						}
					}
				}
			}
		}
		
		return list;
	}
}
