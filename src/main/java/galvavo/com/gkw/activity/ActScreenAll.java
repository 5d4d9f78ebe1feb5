/*
 * Shows a full-screen filter page with four single-choice grids (category, product, brand,
 * industry). Each grid can also be overridden by a free choice made in a fragment inside a
 * slide-out drawer. Intent extras seed both the grid lists and the preselected names. Grid taps
 * and drawer confirmations both update the four name fields and the matching header text views.
 * Confirm copies the non-empty names into the static DataTransmit fields and finishes; reset
 * clears everything. The four groups follow the same pattern through parallel adapters, lists,
 * listeners and fragments, so a change to one group usually has to be repeated in the other three.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.ScreenAllGridAdapter;
import galvavo.com.gkw.adapter.ScreenAllGridAdapter2;
import galvavo.com.gkw.adapter.ScreenAllGridAdapter3;
import galvavo.com.gkw.adapter.ScreenAllGridAdapter4;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.fragment.BrandFragment;
import galvavo.com.gkw.fragment.CategoryFragment;
import galvavo.com.gkw.fragment.IndustryFragment;
import galvavo.com.gkw.fragment.ProductFragment;
import galvavo.com.gkw.model.BrandRes;
import galvavo.com.gkw.model.CategoryRes;
import galvavo.com.gkw.model.DataTransmit;
import galvavo.com.gkw.model.IndustryRes;
import galvavo.com.gkw.model.ProductRes;
import galvavo.com.gkw.model.ScreenStyle;
import galvavo.com.gkw.view.MyGridView;

import java.util.List;

/**
 * Activity that holds the filter state (four names, four lists, the current drawer fragment) while
 * the screen is open and publishes it only through DataTransmit when the user confirms.
 */
public class ActScreenAll extends BaseActivity {

    /**
     * 侧拉菜单显示布局
     */
    @BindView(R.id.screen_drawer_layout)
    DrawerLayout myDrawerLayout;
    @BindView(R.id.sideslip_menu)
    FrameLayout sideslipMenu;

    /**
     * 分类
     */
    @BindView(R.id.all_category_btn)
    LinearLayout allCategoryBtn;
    @BindView(R.id.all_text_category)
    TextView allTextCategory;
    @BindView(R.id.all_gridview1)
    MyGridView cGridview1;
    /**
     * 产品
     */
    @BindView(R.id.all_product_btn)
    LinearLayout allProductBtn;
    @BindView(R.id.all_text_product)
    TextView allTextProduct;
    @BindView(R.id.all_gridview2)
    MyGridView pGridview2;
    /**
     * 品牌
     */
    @BindView(R.id.all_brand_btn)
    LinearLayout allBrandBtn;
    @BindView(R.id.all_text_brand)
    TextView allTextBrand;
    @BindView(R.id.all_gridview3)
    MyGridView bGridview3;
    /**
     * 行业
     */
    @BindView(R.id.all_industry_btn)
    LinearLayout allIndustryBtn;
    @BindView(R.id.all_text_industry)
    TextView allTextIndustry;
    @BindView(R.id.all_gridview4)
    MyGridView iGridview4;
    /**
     * 重置和完成按钮
     */
    @BindView(R.id.screen_all_reset)
    Button screenAllReset;
    @BindView(R.id.screen_all_confirm)
    Button screenAllConfirm;
    @BindView(R.id.screen_all_buttom)
    LinearLayout screenAllButtom;

    /**
     * One adapter per grid; the item listeners and recoveryDefault read and mutate the adapters'
     * own lists, so selection flags live in the list items rather than in this class.
     */
    private ScreenAllGridAdapter myAdapter1;
    private ScreenAllGridAdapter2 myAdapter2;
    private ScreenAllGridAdapter3 myAdapter3;
    private ScreenAllGridAdapter4 myAdapter4;

    /**
     * Lists taken from the ScreenStyle extra; they stay null when no extra was passed, which
     * setData checks before handing them to the adapters.
     */
    private List<CategoryRes> cList;
    private List<ProductRes> pList;
    private List<BrandRes> bList;
    private List<IndustryRes> iList;

    /**
     * 类别
     */
    private String cName = "";
    /**
     * 产品
     */
    private String pName = "";
    /**
     * 品牌
     */
    private String bName = "";
    /**
     * 行业
     */
    private String iName = "";
    /**
     * 1:添加分类Fragment
     * 2:添加产品Fragment
     * 3:添加品牌Fragment
     * 4:添加行业Fragment
     */
    private int type = 0;

    /**
     * Drawer fragments are created lazily on first open and then reused, so switchContent can hide
     * and show them instead of adding duplicates.
     */
    private CategoryFragment categoryFragment;
    private ProductFragment productFragment;
    private BrandFragment brandFragment;
    private IndustryFragment industryFragment;
    /**
     * 当前显示的Fragment
     */
    private Fragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_screen_all);
        // Binding must come before getIntents, because getIntents may write to the header text
        // views when a preselected name is not in its grid.
        ButterKnife.bind(this);
        // Must run before initView, whose setData call hands the lists filled here to the
        // adapters.
        getIntents();
        initView();
        initTitleBar();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.screen));
    }

    /**
     * 初始化接收传递进来的标记信息
     */
    private void getIntents() {
        // Reads the ScreenStyle bundle plus one preselected name per group; each name string is
        // compared against a fixed placeholder label to decide whether anything was preselected.
        Intent intent = getIntent();
        ScreenStyle screenData = (ScreenStyle)intent.getSerializableExtra("BUNDLE");
        String category = intent.getStringExtra("CATEGORY");
        String product = intent.getStringExtra("PRODUCT");
        String brand = intent.getStringExtra("BRAND");
        String industry = intent.getStringExtra("INDUSTRY");
        // Without the bundle the lists stay null and the names stay empty, so the grids show
        // nothing and the page starts unfiltered.
        if (screenData != null) {
            cList = screenData.getDataType();
            pList = screenData.getCategoryName();
            bList = screenData.getBrandName();
            iList = screenData.getIndustryName();

            //初始化传递进来的分类数据
            if (!category.equals("类别")) {
                // Marks only the item whose name equals the incoming value. Example: names A, B, C
                // and category B leave only B selected and set cName to B, with the header text
                // unchanged.
                for (int i = 0; i < cList.size(); i++) {
                    if (category.equals(cList.get(i).getName())) {
                        cList.get(i).setSelect(true);
                        cName = category;
                    } else {
                        cList.get(i).setSelect(false);
                    }
                }
                // cName is still empty only if no grid item matched. The value then counts as a
                // custom choice: it is shown in the header instead of highlighted. Example:
                // category X with names A, B, C clears all three and shows X.
                if ("".equals(cName)) {
                    allTextCategory.setText(category);
                    cName = category;
                }
            } else {
                // The placeholder means no preselection, so every flag is cleared in case the list
                // arrived with items already marked.
                for (int i = 0; i < cList.size(); i++) {
                    cList.get(i).setSelect(false);
                }
            }

            //初始化传递进来的产品数据
            if (!product.equals("产品")) {
                // Same match-or-custom rule as the category block, applied to the product list and
                // pName.
                for (int i = 0; i < pList.size(); i++) {
                    if (product.equals(pList.get(i).getName())) {
                        pList.get(i).setSelect(true);
                        pName = product;
                    } else {
                        pList.get(i).setSelect(false);
                    }
                }
                if ("".equals(pName)) {
                    allTextProduct.setText(product);
                    pName = product;
                }
            } else {
                for (int i = 0; i < pList.size(); i++) {
                    pList.get(i).setSelect(false);
                }
            }

            //初始化传递进来的品牌数据
            if (!brand.equals("品牌")) {
                // Same match-or-custom rule, applied to the brand list and bName.
                for (int i = 0; i < bList.size(); i++) {
                    if (brand.equals(bList.get(i).getName())) {
                        bList.get(i).setSelect(true);
                        bName = brand;
                    } else {
                        bList.get(i).setSelect(false);
                    }
                }
                if ("".equals(bName)) {
                    allTextBrand.setText(brand);
                    bName = brand;
                }
            } else {
                for (int i = 0; i < bList.size(); i++) {
                    bList.get(i).setSelect(false);
                }
            }

            //初始化传递进来的行业数据
            if (!industry.equals("行业")) {
                // Same match-or-custom rule, applied to the industry list and iName.
                for (int i = 0; i < iList.size(); i++) {
                    if (industry.equals(iList.get(i).getName())) {
                        iList.get(i).setSelect(true);
                        iName = industry;
                    } else {
                        iList.get(i).setSelect(false);
                    }
                }
                if ("".equals(iName)) {
                    allTextIndustry.setText(industry);
                    iName = industry;
                }
            } else {
                for (int i = 0; i < iList.size(); i++) {
                    iList.get(i).setSelect(false);
                }
            }
        }
    }

    /**
     * Creates the four adapters, attaches them, loads the lists, then wires item clicks. The
     * drawer listener added below has empty callbacks, so the drawer is driven only by
     * isOpenSideslipMenu.
     */
    @Override
    public void initView() {
        myAdapter1 = new ScreenAllGridAdapter(mContext);
        myAdapter2 = new ScreenAllGridAdapter2(mContext);
        myAdapter3 = new ScreenAllGridAdapter3(mContext);
        myAdapter4 = new ScreenAllGridAdapter4(mContext);

        //填充数据至Grid单元格
        cGridview1.setAdapter(myAdapter1);
        pGridview2.setAdapter(myAdapter2);
        bGridview3.setAdapter(myAdapter3);
        iGridview4.setAdapter(myAdapter4);

        // Adapters must be attached before setData so that the setList calls fill grids that are
        // already bound.
        setData();

        cGridview1.setOnItemClickListener(itemClickListener1);
        pGridview2.setOnItemClickListener(itemClickListener2);
        bGridview3.setOnItemClickListener(itemClickListener3);
        iGridview4.setOnItemClickListener(itemClickListener4);

        myDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Passes each non-null list to its adapter; a null list leaves that grid empty.
     */
    private void setData() {
        if (cList != null) {
            myAdapter1.setList(cList);
        }
        if (pList != null) {
            myAdapter2.setList(pList);
        }
        if (bList != null) {
            myAdapter3.setList(bList);
        }
        if (iList != null) {
            myAdapter4.setList(iList);
        }
    }

    /**
     * The four group buttons record the group number in type and open its drawer fragment; reset
     * clears all groups, and confirm publishes the result.
     */
    @OnClick({R.id.all_product_btn, R.id.all_brand_btn, R.id.all_industry_btn, R.id.screen_all_reset, R.id.screen_all_confirm, R.id.all_category_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_category_btn:
                type = 1;
                initFrameLayout(type);
                break;
            case R.id.all_product_btn:
                type = 2;
                initFrameLayout(type);
                break;
            case R.id.all_brand_btn:
                type = 3;
                initFrameLayout(type);
                break;
            case R.id.all_industry_btn:
                type = 4;
                initFrameLayout(type);
                break;
            case R.id.screen_all_reset:
                //重置为默认值
                recoveryDefault(true, 0);
                break;
            case R.id.screen_all_confirm:
                //完成，传递参数并关闭当前页面
                toActivityData();
                break;
        }
    }

    /**
     * Publishes only non-empty names. An empty name leaves whatever value DataTransmit already
     * held for that group.
     */
    private void toActivityData() {
        if (!"".equals(cName)) {
            DataTransmit.cName = cName;
        }
        if (!"".equals(pName)) {
            DataTransmit.pName = pName;
        }
        if (!"".equals(bName)) {
            DataTransmit.bName = bName;
        }
        if (!"".equals(iName)) {
            DataTransmit.iName = iName;
        }
        finish();
    }

    /**
     * isResetAll true clears all four grids and also empties DataTransmit, flagging isRecoverAll.
     * Otherwise only the grid picked by type (1 to 4) is cleared, and DataTransmit is left alone.
     * setNullObject runs only for the full reset; a single-group reset clears that group's name and header.
     */
    private void recoveryDefault(boolean isResetAll, int type) {
        // setNullObject must run first so that names and headers return to the default text before
        // the grid flags are cleared.
        if (isResetAll) {
            // Clears all four names and header texts.
            setNullObject();

            //类别恢复默认
            for (int i = 0; i < myAdapter1.cList.size(); i++) {
                myAdapter1.cList.get(i).setSelect(false);
            }
            myAdapter1.notifyDataSetChanged();

            //产品恢复默认
            for (int i = 0; i < myAdapter2.pList.size(); i++) {
                myAdapter2.pList.get(i).setSelect(false);
            }
            myAdapter2.notifyDataSetChanged();

            //品牌恢复默认
            for (int i = 0; i < myAdapter3.bList.size(); i++) {
                myAdapter3.bList.get(i).setSelect(false);
            }
            myAdapter3.notifyDataSetChanged();

            //行业恢复默认
            for (int i = 0; i < myAdapter4.iList.size(); i++) {
                myAdapter4.iList.get(i).setSelect(false);
            }
            myAdapter4.notifyDataSetChanged();

            // Unlike a single-group reset, a full reset also empties the shared DataTransmit
            // values right away and raises isRecoverAll, without waiting for confirm.
            DataTransmit.cName = "";
            DataTransmit.pName = "";
            DataTransmit.bName = "";
            DataTransmit.iName = "";
            DataTransmit.isRecoverAll = true;
        } else {
            // The type parameter shadows the field of the same name; values outside 1 to 4 do
            // nothing.
            switch (type) {
                case 1:
                    cName = "";
                    allTextCategory.setText(getString(R.string.all));
                    //类别恢复默认
                    for (int i = 0; i < myAdapter1.cList.size(); i++) {
                        myAdapter1.cList.get(i).setSelect(false);
                    }
                    myAdapter1.notifyDataSetChanged();
                    break;
                case 2:
                    pName = "";
                    allTextProduct.setText(getString(R.string.all));
                    //产品恢复默认
                    for (int i = 0; i < myAdapter2.pList.size(); i++) {
                        myAdapter2.pList.get(i).setSelect(false);
                    }
                    myAdapter2.notifyDataSetChanged();
                    break;
                case 3:
                    bName = "";
                    allTextBrand.setText(getString(R.string.all));
                    //品牌恢复默认
                    for (int i = 0; i < myAdapter3.bList.size(); i++) {
                        myAdapter3.bList.get(i).setSelect(false);
                    }
                    myAdapter3.notifyDataSetChanged();
                    break;
                case 4:
                    iName = "";
                    allTextIndustry.setText(getString(R.string.all));
                    //行业恢复默认
                    for (int i = 0; i < myAdapter4.iList.size(); i++) {
                        myAdapter4.iList.get(i).setSelect(false);
                    }
                    myAdapter4.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Empties all four names and restores every header to the shared default string; only the full
     * reset calls it.
     */
    private void setNullObject() {
        cName = "";
        pName = "";
        bName = "";
        iName = "";
        allTextCategory.setText(getString(R.string.all));
        allTextProduct.setText(getString(R.string.all));
        allTextBrand.setText(getString(R.string.all));
        allTextIndustry.setText(getString(R.string.all));
    }

    /**
     * 获取GridView 第一列item的监听事件
     */
    private AdapterView.OnItemClickListener itemClickListener1 = new AdapterView.OnItemClickListener() {
        // Single-choice selection: every flag is cleared before the tapped one is set. Without
        // this, earlier taps would stay true and several cells would stay highlighted.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item is read before the flags change, and its name becomes cName. position
            // indexes the same list that the loop walks.
            CategoryRes item = (CategoryRes) myAdapter1.getItem(position);
            //需要更新视图，再一次初始化前，将集合中的布尔成员恢复到开始状态，
            // 否则会出现，添加多个布尔成员为真，造成多个item被点击视图没有更新而改变背景色
            for (int i = 0; i < myAdapter1.cList.size(); i++) {
                myAdapter1.cList.get(i).setSelect(false);
            }
            myAdapter1.cList.get(position).setSelect(true);
            myAdapter1.notifyDataSetChanged();

            // A grid pick replaces any custom drawer value, so the header goes back to the default
            // text while the grid shows the choice.
            allTextCategory.setText(getString(R.string.all));
            cName = item.getName();
        }
    };

    /**
     * 获取GridView 第二列item的监听事件
     */
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        // Product grid version of the same single-choice rule: clear all flags, set the tapped
        // one, reset the header and store pName.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ProductRes item = (ProductRes) myAdapter2.getItem(position);
            for (int i = 0; i < myAdapter2.pList.size(); i++) {
                myAdapter2.pList.get(i).setSelect(false);
            }
            myAdapter2.pList.get(position).setSelect(true);

            allTextProduct.setText(getString(R.string.all));
            myAdapter2.notifyDataSetChanged();
            pName = item.getName();
        }
    };

    /**
     * 获取GridView 第三列item的监听事件
     */
    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {
        // Brand grid version of the single-choice rule, storing bName.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BrandRes item = (BrandRes) myAdapter3.getItem(position);
            for (int i = 0; i < myAdapter3.bList.size(); i++) {
                myAdapter3.bList.get(i).setSelect(false);
            }
            myAdapter3.bList.get(position).setSelect(true);

            allTextBrand.setText(getString(R.string.all));
            bName = item.getName();
            myAdapter3.notifyDataSetChanged();
        }
    };

    /**
     * 获取GridView 第四列item的监听事件
     */
    private AdapterView.OnItemClickListener itemClickListener4 = new AdapterView.OnItemClickListener() {
        // Industry grid version of the single-choice rule, storing iName.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            IndustryRes item = (IndustryRes) myAdapter4.getItem(position);
            for (int i = 0; i < myAdapter4.iList.size(); i++) {
                myAdapter4.iList.get(i).setSelect(false);
            }
            myAdapter4.iList.get(position).setSelect(true);

            allTextIndustry.setText(getString(R.string.all));
            iName = item.getName();
            myAdapter4.notifyDataSetChanged();
        }
    };

    /**
     * Opens or closes the drawer that hosts the fragment container; every drawer action ends up
     * here.
     */
    private void isOpenSideslipMenu(boolean isOpen) {
        if (isOpen) {
            myDrawerLayout.openDrawer(sideslipMenu);
        } else {
            myDrawerLayout.closeDrawer(sideslipMenu);
        }
    }

    /**
     * Gives the chosen fragment the group's current name and a listener for back, reset and
     * confirm. It then makes that fragment visible and opens the drawer. A type outside 1 to 4
     * still opens the drawer, showing whatever fragment was last visible.
     */
    private void initFrameLayout(int type) {
        switch (type) {
            case 1:
                if (categoryFragment == null) {
                    categoryFragment = new CategoryFragment();
                }
                categoryFragment.setName(cName);
                categoryFragment.setOnCategoryDrawerLayoutListener(drawerLayoutListener);
                switchContent(categoryFragment);
                break;
            case 2:
                if (productFragment == null) {
                    productFragment = new ProductFragment();
                }
                productFragment.setName(pName);
                productFragment.setOnProductDrawerLayoutListener(productListener);
                switchContent(productFragment);
                break;
            case 3:
                if (brandFragment == null) {
                    brandFragment = new BrandFragment();
                }
                brandFragment.setName(bName);
                brandFragment.setOnBrandDrawerLayoutListener(brandListener);
                switchContent(brandFragment);
                break;
            case 4:
                if (industryFragment == null) {
                    industryFragment = new IndustryFragment();
                }
                industryFragment.setName(iName);
                industryFragment.setOnIndustryDrawerLayoutListener(industryListener);
                switchContent(industryFragment);
                break;
        }
        // The drawer opens only after the fragment transaction is committed, so the container
        // already holds the intended fragment.
        isOpenSideslipMenu(true);
    }

    /**
     * 添加或者显示碎片
     *
     * @param to 要显示的Fragment
     */
    protected void switchContent(Fragment to) {
        // The first call adds the fragment; later calls for the same fragment do nothing, because
        // the instance is reused.
        if (mCurrentFragment == null) {
            mCurrentFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.sideslip_menu, mCurrentFragment);
            transaction.commitAllowingStateLoss();
        } else if (mCurrentFragment != to) {
            // commitAllowingStateLoss lets the commit go through even after the activity state was
            // saved, rather than throwing; the fragment change may then be lost if the state is
            // restored.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A fragment seen before is already in the container, so it is only shown; adding it
            // again would attach a second time.
            if (!to.isAdded()) {
                transaction.hide(mCurrentFragment).add(R.id.sideslip_menu, to).commitAllowingStateLoss();
            } else {
                transaction.hide(mCurrentFragment).show(to).commitAllowingStateLoss();
            }
            // Records the fragment now visible, so the next switch hides the right one.
            mCurrentFragment = to;
        }
    }

    /**
     * Callbacks from the category drawer fragment: back closes the drawer, reset clears only group
     * 1, and confirm applies the chosen name.
     */
    private CategoryFragment.OnCategoryDrawerLayoutListener drawerLayoutListener = new CategoryFragment.OnCategoryDrawerLayoutListener() {
        @Override
        public void onBack() {
            isOpenSideslipMenu(false);
        }

        @Override
        public void onRecovery() {
            recoveryDefault(false, 1);
        }

        @Override
        public void onConfirm(String name) {
            // An empty name changes nothing except closing the drawer.
            if (!"".equals(name)) {
                boolean isIdentical = false;
                // Clears every flag and sets the one whose name matches; isIdentical records
                // whether the name belongs to the grid.
                for (int i = 0; cList != null && i < cList.size(); i++) {
                    cList.get(i).setSelect(false);
                    if (name.equals(cList.get(i).getName())) {
                        cList.get(i).setSelect(true);
                        isIdentical = true;
                    }
                }
                // A name that matches a grid item is shown by highlight with the default header. A
                // name that matches nothing is shown as the header text, the same rule getIntents
                // follows.
                if (!isIdentical) {
                    allTextCategory.setText(name);
                } else {
                    allTextCategory.setText(getString(R.string.all));
                }
                cName = name;
                if (cList != null) {
                    // setList is called again so the adapter redraws with the changed flags.
                    myAdapter1.setList(cList);
                }
            }
            isOpenSideslipMenu(false);
        }
    };

    /**
     * Product drawer callbacks, following the same rules as the category ones but with group 2,
     * pList and pName.
     */
    private ProductFragment.OnProductDrawerLayoutListener productListener = new ProductFragment.OnProductDrawerLayoutListener() {
        @Override
        public void onBack() {
            isOpenSideslipMenu(false);
        }

        @Override
        public void onRecovery() {
            recoveryDefault(false, 2);
        }

        @Override
        public void onConfirm(String name) {
            if (!"".equals(name)) {
                boolean isIdentical = false;
                for (int i = 0; i < pList.size(); i++) {
                    pList.get(i).setSelect(false);
                    if (name.equals(pList.get(i).getName())) {
                        pList.get(i).setSelect(true);
                        isIdentical = true;
                    }
                }
                if (!isIdentical) {
                    allTextProduct.setText(name);
                } else {
                    allTextProduct.setText(getString(R.string.all));
                }
                pName = name;
                myAdapter2.setList(pList);
            }
            isOpenSideslipMenu(false);
        }
    };

    /**
     * Brand drawer callbacks, following the same rules with group 3, bList and bName.
     */
    private BrandFragment.OnBrandDrawerLayoutListener brandListener = new BrandFragment.OnBrandDrawerLayoutListener() {
        @Override
        public void onBack() {
            isOpenSideslipMenu(false);
        }

        @Override
        public void onRecovery() {
            recoveryDefault(false, 3);
        }

        @Override
        public void onConfirm(String name) {
            if (!"".equals(name)) {
                boolean isIdentical = false;
                for (int i = 0; i < bList.size(); i++) {
                    bList.get(i).setSelect(false);
                    if (name.equals(bList.get(i).getName())) {
                        bList.get(i).setSelect(true);
                        isIdentical = true;
                    }
                }
                if (!isIdentical) {
                    allTextBrand.setText(name);
                } else {
                    allTextBrand.setText(getString(R.string.all));
                }
                bName = name;
                myAdapter3.setList(bList);
            }
            isOpenSideslipMenu(false);
        }
    };

    /**
     * Industry drawer callbacks, following the same rules with group 4, iList and iName.
     */
    private IndustryFragment.OnIndustryDrawerLayoutListener industryListener = new IndustryFragment.OnIndustryDrawerLayoutListener() {
        @Override
        public void onBack() {
            isOpenSideslipMenu(false);
        }

        @Override
        public void onRecovery() {
            recoveryDefault(false, 4);
        }

        @Override
        public void onConfirm(String name) {
            if (!"".equals(name)) {
                boolean isIdentical = false;
                for (int i = 0; i < iList.size(); i++) {
                    iList.get(i).setSelect(false);
                    if (name.equals(iList.get(i).getName())) {
                        iList.get(i).setSelect(true);
                        isIdentical = true;
                    }
                }
                if (!isIdentical) {
                    allTextIndustry.setText(name);
                } else {
                    allTextIndustry.setText(getString(R.string.all));
                }
                iName = name;
                myAdapter4.setList(iList);
            }
            isOpenSideslipMenu(false);
        }
    };

    /**
     * Umeng session and page tracking. The page label must be the same string in onPageStart and
     * onPageEnd so the two calls pair up.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("下载筛选全部类型");
    }

    /**
     * Ends the tracked page and session started in onResume, keeping the calls paired across each
     * pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("下载筛选全部类型");
    }
}
