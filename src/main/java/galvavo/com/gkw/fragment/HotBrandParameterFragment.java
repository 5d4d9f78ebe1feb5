/*
 * Shows a product's parameters as a flat, tree-ordered list built from the data given through
 * setData. If any of the three source lists is null, it shows a placeholder image instead.
 * initView builds the list when the page becomes visible with views bound and data set, at view
 * creation if the page is already visible, or on a MessageEvent of type 4. getData12 sorts the
 * tree and leaf parameters into levels 1 to 4 and pairs each level-2 entry with its level-1
 * parent. It then places level-3 and level-4 children after their parents. getData3 numbers the
 * model columns by their position.
 */
package galvavo.com.gkw.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.ProductParameterAdapter;
import galvavo.com.gkw.base.BaseFragment;
import galvavo.com.gkw.model.MessageEvent;
import galvavo.com.gkw.model.ModelParameter;
import galvavo.com.gkw.model.ParameterDetails;
import galvavo.com.gkw.model.ProductsSeriesDlsRes;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 参数
 */
public class HotBrandParameterFragment extends BaseFragment {

    @BindView(R.id.hot_par_lsitview)
    ListView lsitview;
    @BindView(R.id.hot_par_imageview)
    ImageView imageview;

    private ProductParameterAdapter myAdapter;
    /**
     * Stays null until the host calls setData. Every path into initView reads it through getData.
     */
    private ProductsSeriesDlsRes.DataBean data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, from onCreate until onDestroy, not only
        // while the view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.act_hot_brand_parameter_fragment, container, false);
        ButterKnife.bind(this, view);
        // This covers the case where the page became visible before the view existed. In that case
        // setUserVisibleHint skipped initView because lsitview was still null.
        if (getUserVisibleHint() && getData() != null) {
            initView();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Skipped while no data has been set or the views are not yet bound.
            if (getData() != null && lsitview != null) {
                initView();
            }
        }
    }

    //处理数据
    private void initView() {
        ProductsSeriesDlsRes.DataBean data = getData();
        List<ParameterDetails> listTreeParameter = data.getListTreeParameter();
        List<ParameterDetails> listParameter = data.getListParameter();
        List<ProductsSeriesDlsRes.DataBean.ModelParameterListBean> modelParameterList = data
                .getModelParameterList();

        // Only null lists count as missing. Empty lists take the else branch and give an empty
        // adapter.
        if (listTreeParameter == null || listParameter == null || modelParameterList == null) {
            imageview.setVisibility(View.VISIBLE);
            lsitview.setVisibility(View.GONE);
        } else {
            List<ModelParameter> list12 = getData12(listTreeParameter, listParameter);
            List<ProductsSeriesDlsRes.DataBean.ModelParameterListBean> list3 = getData3
                    (modelParameterList);

            // Each call builds a new adapter, which replaces the one from an earlier call.
            myAdapter = new ProductParameterAdapter(mContext, list12, list3);
            lsitview.setAdapter(myAdapter);
            imageview.setVisibility(View.GONE);
            lsitview.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent msg) {
        // Type 4 rebuilds the list from whatever data is set at that moment.
        if (msg.type == 4) {
            initView();
        }
    }

    public void setData(ProductsSeriesDlsRes.DataBean data) {
        this.data = data;
    }

    public ProductsSeriesDlsRes.DataBean getData() {
        return data;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private List<ModelParameter> getData12(List<ParameterDetails> listTreeParameter, List<ParameterDetails>
            listParameter) {
        List<ParameterDetails> data1 = new ArrayList<>();
        List<ParameterDetails> data2 = new ArrayList<>();
        List<ParameterDetails> data3 = new ArrayList<>();
        List<ParameterDetails> data4 = new ArrayList<>();
        //分组
        for (int i = 0; i < listTreeParameter.size(); i++) {
            int lvl = listTreeParameter.get(i).getLvl();
            switch (lvl) {
                case 1:
                    data1.add(listTreeParameter.get(i));
                    break;
                case 2:
                    data2.add(listTreeParameter.get(i));
                    break;
                case 3:
                    data3.add(listTreeParameter.get(i));
                    break;
                case 4:
                    data4.add(listTreeParameter.get(i));
                    break;
            }
        }
        // Leaf parameters are added after the tree parameters in the same level buckets, so within
        // a level the tree entries come first.
        for (int j = 0; j < listParameter.size(); j++) {
            int lvl = listParameter.get(j).getLvl();
            switch (lvl) {
                case 1:
                    data1.add(listParameter.get(j));
                    break;
                case 2:
                    data2.add(listParameter.get(j));
                    break;
                case 3:
                    data3.add(listParameter.get(j));
                    break;
                case 4:
                    data4.add(listParameter.get(j));
                    break;
            }
        }
        //处理12,34数据
        List<ModelParameter> m = new ArrayList<>();
        // ID holds the last level-1 id that produced a row. Only the first row of each level-1
        // group gets the level-1 fields. Example: level-1 id 5 with level-2 children 11 and 12
        // gives rows [L1=5, L2=11] and [L2=12]. A level-1 entry with no level-2 child gives no
        // row.
        int ID = 0;
        m.clear();
        for (int i = 0; i < data1.size(); i++) {
            int id1 = data1.get(i).getParameterID();
            for (int j = 0; j < data2.size(); j++) {
                int id2 = data2.get(j).getParentID();
                if (id1 == id2) {
                    ModelParameter p = new ModelParameter();
                    if (ID != id1) {
                        p.setParameterID1(data1.get(i).getParameterID());
                        p.setParameterName1(data1.get(i).getParameterName());
                        p.setParentIdAll1(data1.get(i).getParentIdAll());
                        p.setParentID1(data1.get(i).getParentID());
                        p.setIsParameter1(data1.get(i).getIsParameter());
                        p.setIsEnd1(data1.get(i).getIsEnd());
                        p.setParameterType1(data1.get(i).getParameterType());
                        p.setIsSupport1(data1.get(i).getIsSupport());
                        p.setLvl1(data1.get(i).getLvl());
                    }
                    p.setParameterID2(data2.get(j).getParameterID());
                    p.setParameterName2(data2.get(j).getParameterName());
                    p.setParentIdAll2(data2.get(j).getParentIdAll());
                    p.setParentID2(data2.get(j).getParentID());
                    p.setIsParameter2(data2.get(j).getIsParameter());
                    p.setIsEnd2(data2.get(j).getIsEnd());
                    p.setParameterType2(data2.get(j).getParameterType());
                    p.setIsSupport2(data2.get(j).getIsSupport());
                    p.setLvl2(data2.get(j).getLvl());

                    ID = id1;
                    m.add(p);
                }
            }
        }
        // Level-3 and level-4 handling runs only when there are level-3 entries. Otherwise the
        // level-1/2 rows are returned and level-4 entries are ignored.
        if (data3.size() != 0) {
            List<ModelParameter> m2 = new ArrayList<>();
            m2.clear();
            int ID2 = 0;
            // The first level-3 child that matches a row's level-2 id adds that row and then a
            // child row. Later children of the same parent add only their own row. Example: a row
            // with L2=11 and children 21 and 22 gives [row], [L3=21], [L3=22].
            for (int i = 0; i < m.size(); i++) {
                boolean isAdd = false;
                for (int j = 0; j < data3.size(); j++) {
                    int id3 = m.get(i).getParameterID2();
                    int id4 = data3.get(j).getParentID();
                    if (id3 == id4) {
                        ModelParameter p2 = new ModelParameter();

                        if (ID2 != id4) {
                            p2.setParameterID3(data3.get(j).getParameterID());
                            p2.setParameterName3(data3.get(j).getParameterName());
                            p2.setParentIdAll3(data3.get(j).getParentIdAll());
                            p2.setParentID3(data3.get(j).getParentID());
                            p2.setIsParameter3(data3.get(j).getIsParameter());
                            p2.setIsEnd3(data3.get(j).getIsEnd());
                            p2.setParameterType3(data3.get(j).getParameterType());
                            p2.setIsSupport3(data3.get(j).getIsSupport());
                            p2.setLvl3(data3.get(j).getLvl());

                            m2.add(m.get(i));
                            m2.add(p2);
                        } else {
                            p2.setParameterID3(data3.get(j).getParameterID());
                            p2.setParameterName3(data3.get(j).getParameterName());
                            p2.setParentIdAll3(data3.get(j).getParentIdAll());
                            p2.setParentID3(data3.get(j).getParentID());
                            p2.setIsParameter3(data3.get(j).getIsParameter());
                            p2.setIsEnd3(data3.get(j).getIsEnd());
                            p2.setParameterType3(data3.get(j).getParameterType());
                            p2.setIsSupport3(data3.get(j).getIsSupport());
                            p2.setLvl3(data3.get(j).getLvl());

                            m2.add(p2);
                        }
                        isAdd = true;
                        ID2 = id4;
                    } else {
                        // A row with no matching level-3 child is kept once, when the inner loop
                        // reaches the last entry.
                        if (j == data3.size() - 1 && !isAdd) {
                            m2.add(m.get(i));
                        }
                    }
                }
            }
            // With no level-4 entries, the level-3 result is final.
            if (data4.size() == 0) {
                m = m2;
            } else {
                List<ModelParameter> m3 = new ArrayList<>();
                m3.clear();
                int ID3 = 0;
                for (int i = 0; i < m2.size(); i++) {
                    boolean isAdd = false;
                    for (int j = 0; j < data4.size(); j++) {
                        // Matching uses each row's level-3 id, so level-4 children follow the
                        // child row that holds their level-3 parent. The same first-child and
                        // keep-unmatched rules apply as for level 3.
                        int id5 = m2.get(i).getParameterID3();
                        int id6 = data4.get(j).getParentID();
                        if (id5 == id6) {
                            ModelParameter p3 = new ModelParameter();

                            if (ID3 != id6) {
                                p3.setParameterID4(data4.get(j).getParameterID());
                                p3.setParameterName4(data4.get(j).getParameterName());
                                p3.setParentIdAll4(data4.get(j).getParentIdAll());
                                p3.setParentID4(data4.get(j).getParentID());
                                p3.setIsParameter4(data4.get(j).getIsParameter());
                                p3.setIsEnd4(data4.get(j).getIsEnd());
                                p3.setParameterType4(data4.get(j).getParameterType());
                                p3.setIsSupport4(data4.get(j).getIsSupport());
                                p3.setLvl4(data4.get(j).getLvl());

                                m3.add(m2.get(i));
                                m3.add(p3);
                            } else {
                                p3.setParameterID4(data4.get(j).getParameterID());
                                p3.setParameterName4(data4.get(j).getParameterName());
                                p3.setParentIdAll4(data4.get(j).getParentIdAll());
                                p3.setParentID4(data4.get(j).getParentID());
                                p3.setIsParameter4(data4.get(j).getIsParameter());
                                p3.setIsEnd4(data4.get(j).getIsEnd());
                                p3.setParameterType4(data4.get(j).getParameterType());
                                p3.setIsSupport4(data4.get(j).getIsSupport());
                                p3.setLvl4(data4.get(j).getLvl());

                                m3.add(p3);
                            }
                            isAdd = true;
                            ID3 = id6;
                        } else {
                            if (j == data4.size() - 1 && !isAdd) {
                                m3.add(m2.get(i));
                            }
                        }
                    }
                }
                m=m3;
            }
        }
        return m;
    }

    private List<ProductsSeriesDlsRes.DataBean.ModelParameterListBean> getData3
            (List<ProductsSeriesDlsRes.DataBean.ModelParameterListBean> modelParameterList) {
        for (int i = 0; i < modelParameterList.size(); i++) {
            // Overwrites modelID in place with the list index. Example: three models get 0, 1 and
            // 2. This changes the objects held in data, and each call sets the same values again.
            modelParameterList.get(i).setModelID(i);
        }
        return modelParameterList;
    }

}
