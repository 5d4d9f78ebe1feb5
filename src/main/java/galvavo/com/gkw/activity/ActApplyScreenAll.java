/*
 * Lets the user pick one product, one brand and one industry filter, either by tapping an item in
 * one of three grids or by opening a side drawer fragment holding the full list, then confirm or
 * reset. onCreate binds the views, reads the lists and any earlier choices from the Intent to
 * preselect grid items, and then fills the grids. The chosen names live in pName, bName and iName,
 * and grid taps, drawer callbacks and resets all update them together with the matching header
 * label. Confirm copies the non-empty names into the DataTransmit static slot set picked by the
 * TYPE extra and finishes; a full reset clears that slot set and raises its recover flag.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import galvavo.com.gkw.adapter.ScreenAllGridAdapter2;
import galvavo.com.gkw.adapter.ScreenAllGridAdapter3;
import galvavo.com.gkw.adapter.ScreenAllGridAdapter4;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.fragment.BrandFragment;
import galvavo.com.gkw.fragment.IndustryFragment;
import galvavo.com.gkw.fragment.ProductFragment;
import galvavo.com.gkw.model.BrandRes;
import galvavo.com.gkw.model.DataTransmit;
import galvavo.com.gkw.model.IndustryRes;
import galvavo.com.gkw.model.ProductRes;
import galvavo.com.gkw.model.ScreenStyle;
import galvavo.com.gkw.view.MyGridView;

import java.util.List;

public class ActApplyScreenAll extends BaseActivity {
    /**
     * Read from the "TYPE" extra and used only to choose which numbered group of DataTransmit
     * fields (1 to 4) confirm and full reset write to. Any other value, including the default 0,
     * makes them write nothing.
     */
    private int TYPE_;
    @BindView(R.id.all_product_btn)
    LinearLayout allProductBtn;
    @BindView(R.id.all_brand_btn)
    LinearLayout allBrandBtn;
    @BindView(R.id.all_industry_btn)
    LinearLayout allIndustryBtn;
    @BindView(R.id.screen_all_buttom)
    LinearLayout screenAllButtom;
    @BindView(R.id.all_text_product)
    TextView allTextProduct;
    @BindView(R.id.all_text_brand)
    TextView allTextBrand;
    @BindView(R.id.all_text_industry)
    TextView allTextIndustry;
    @BindView(R.id.screen_all_reset)
    Button screenAllReset;
    @BindView(R.id.screen_all_confirm)
    Button screenAllConfirm;
    @BindView(R.id.all_gridview2)
    MyGridView pGridview2;
    @BindView(R.id.all_gridview3)
    MyGridView bGridview3;
    @BindView(R.id.all_gridview4)
    MyGridView iGridview4;
    @BindView(R.id.screen_drawer_layout)
    DrawerLayout myDrawerLayout;
    @BindView(R.id.sideslip_menu)
    FrameLayout sideslipMenu;

    /**
     * Current choice per category; an empty string means "no choice". That is why confirm skips
     * empty names and every reset path writes "" back.
     */
    private String pName = "";
    private String bName = "";
    private String iName = "";

    /**
     * Filled from the ScreenStyle extra only when one is present; otherwise they stay null and
     * setData leaves the grids unfilled.
     */
    private List<ProductRes> pList;
    private List<BrandRes> bList;
    private List<IndustryRes> iList;

    private ScreenAllGridAdapter2 myAdapter2;
    private ScreenAllGridAdapter3 myAdapter3;
    private ScreenAllGridAdapter4 myAdapter4;

    /**
     * Holds the last drawer button pressed. onClick passes it straight on to initFrameLayout,
     * whose parameter of the same name hides this field.
     */
    private int type = 0;// 1=产品，2=品牌，3=行业

    private ProductFragment productFragment;
    private BrandFragment brandFragment;
    private IndustryFragment industryFragment;

    /**
     * The fragment now showing inside sideslip_menu. switchContent uses it to decide between add,
     * hide/show or doing nothing.
     */
    private Fragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before getIntents, because getIntents may write to the header
        // TextViews. getIntents must in turn run before initView, since setData reads the lists it
        // fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apply_screen_all);
        ButterKnife.bind(this);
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
     * Restores the earlier selection. For each category, an incoming name other than its
     * placeholder word ("产品", "品牌", "行业") marks the matching list item selected and clears all
     * others. If no item matches, the name is shown in the header label and kept as the choice
     * anyway.
     */
    private void getIntents() {
        Intent intent = getIntent();
        ScreenStyle screenData = (ScreenStyle) intent.getSerializableExtra("BUNDLE");
        // 从筛选页传来筛选后的值
        String product = intent.getStringExtra("PRODUCT");
        String brand = intent.getStringExtra("BRAND");
        String industry = intent.getStringExtra("INDUSTRY");
        // Without a ScreenStyle extra nothing is restored, and TYPE_ stays 0.
        if (screenData != null) {
            //分类
            TYPE_ = intent.getIntExtra("TYPE", 0);
            pList = screenData.getCategoryName();
            bList = screenData.getBrandName();
            iList = screenData.getIndustryName();
            //如果从筛选页获得的值不是“产品”二字那表示有已经筛选后的值
            //将已经筛选后的值重新显示在筛选页面中
            if (!product.equals("产品")) {
                for (int i = 0; i < pList.size(); i++) {
                    // The loop keeps only exact name matches. For example, if product is "A" and
                    // the list names are "A" and "B", item 0 becomes selected, item 1 is cleared
                    // and pName becomes "A", so the fallback below does not fire.
                    if (product.equals(pList.get(i).getName())) {
                        pList.get(i).setSelect(true);
                        pName = product;
                    } else {
                        pList.get(i).setSelect(false);
                    }
                }
                // pName is still empty only when no list item matched. The value must then have
                // come from the drawer's longer list, so the header shows it instead of the grid.
                if ("".equals(pName)) {
                    allTextProduct.setText(product);
                    pName = product;
                }
            } else {
                for (int i = 0; i < pList.size(); i++) {
                    pList.get(i).setSelect(false);
                }
            }
            if (!brand.equals("品牌")) {
                // Same restore rule as for products, applied to the brand list and label.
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
            if (!industry.equals("行业")) {
                // Same restore rule again, for the industry list and label.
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

    @Override
    public void initView() {
        // Each grid gets its own adapter type, and the click listeners below reach into that
        // adapter's public list field.
        myAdapter2 = new ScreenAllGridAdapter2(mContext);
        myAdapter3 = new ScreenAllGridAdapter3(mContext);
        myAdapter4 = new ScreenAllGridAdapter4(mContext);
        pGridview2.setAdapter(myAdapter2);
        bGridview3.setAdapter(myAdapter3);
        iGridview4.setAdapter(myAdapter4);
        setData();

        pGridview2.setOnItemClickListener(itemClickListener2);
        bGridview3.setOnItemClickListener(itemClickListener3);
        iGridview4.setOnItemClickListener(itemClickListener4);

        // Every drawer callback is empty. Closing after back, reset or confirm is driven by the
        // fragment listeners through isOpenSideslipMenu, not by this listener.
        myDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // 菜单打开
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // 菜单关闭
            }
        });
    }

    private void setData() {
        // Each list is null when no ScreenStyle extra arrived, so a grid is only filled if its
        // list exists.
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
     * A grid tap is single-choice: it clears every item in the adapter's list, selects the tapped
     * position and stores that item's name. The header goes back to the "all" label because the
     * grid itself now shows the choice.
     */
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            ProductRes productRes = (ProductRes) myAdapter2.getItem(position);
            for (int i = 0; i < myAdapter2.pList.size(); i++) {
                myAdapter2.pList.get(i).setSelect(false);
            }
            myAdapter2.pList.get(position).setSelect(true);
            allTextProduct.setText(getString(R.string.all));
            myAdapter2.notifyDataSetChanged();
            pName = productRes.getName();
        }
    };

    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Same single-choice handling for the brand grid; the name is stored before the grid
            // redraws.
            BrandRes brandRes = (BrandRes) myAdapter3.getItem(position);
            for (int i = 0; i < myAdapter3.bList.size(); i++) {
                myAdapter3.bList.get(i).setSelect(false);
            }
            myAdapter3.bList.get(position).setSelect(true);
            allTextBrand.setText(getString(R.string.all));
            bName = brandRes.getName();
            myAdapter3.notifyDataSetChanged();
        }
    };

    private AdapterView.OnItemClickListener itemClickListener4 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Same single-choice handling for the industry grid.
            IndustryRes industryRes = (IndustryRes) myAdapter4.getItem(position);
            for (int i = 0; i < myAdapter4.iList.size(); i++) {
                myAdapter4.iList.get(i).setSelect(false);
            }
            myAdapter4.iList.get(position).setSelect(true);
            allTextIndustry.setText(getString(R.string.all));
            iName = industryRes.getName();
            myAdapter4.notifyDataSetChanged();
        }
    };

    //监听选择完产品列表后点击返回或重置或确认的事件
    private ProductFragment.OnProductDrawerLayoutListener productListener = new ProductFragment.OnProductDrawerLayoutListener() {
        @Override
        public void onBack() {
            isOpenSideslipMenu(false);
        }

        @Override
        public void onRecovery() {
            // A drawer reset clears only the product choice (type 1) and leaves the drawer open.
            recoveryDefault(false, 1);
        }

        @Override
        public void onConfirm(String name) {
            // An empty name means nothing was picked in the drawer, so the current choice stays
            // and the drawer just closes.
            if (!"".equals(name)) {
                // Becomes true when the confirmed name is also one of the grid items. The grid
                // then shows the choice and the header shows the "all" label. Otherwise every grid
                // item ends up cleared and the header shows the name itself. For example,
                // confirming "Z" with grid names "A" and "B" leaves nothing selected, sets the
                // header to "Z" and sets pName to "Z".
                boolean isIdentical = false;// 判断是否全部未勾选
                for (int i = 0; i < pList.size(); i++) {
                    pList.get(i).setSelect(false);
                    // 需要选中的选项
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
                // Re-hands the updated list to the adapter so the grid redraws with the new flags.
                myAdapter2.setList(pList);
            }
            isOpenSideslipMenu(false);
        }
    };

    //监听选择完品牌列表后点击返回或重置或确认的事件
    private BrandFragment.OnBrandDrawerLayoutListener brandListener = new BrandFragment.OnBrandDrawerLayoutListener() {
        @Override
        public void onBack() {
            isOpenSideslipMenu(false);
        }

        @Override
        public void onRecovery() {
            // A drawer reset for brands clears only the brand choice (type 2).
            recoveryDefault(false, 2);
        }

        @Override
        public void onConfirm(String name) {
            // Same confirm rule as for products: match against the grid, choose which header text
            // to show, store the name, refresh the grid and close.
            if (!"".equals(name)) {
                boolean isIdentical = false;// 判断是否全部未勾选
                for (int i = 0; i < bList.size(); i++) {
                    bList.get(i).setSelect(false);
                    // 需要选中的选项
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

    //监听选择完行业列表后点击的事件
    private IndustryFragment.OnIndustryDrawerLayoutListener industryListener = new IndustryFragment.OnIndustryDrawerLayoutListener() {
        @Override
        public void onBack() {
            isOpenSideslipMenu(false);
        }

        @Override
        public void onRecovery() {
            // A drawer reset for industries clears only the industry choice (type 3).
            recoveryDefault(false, 3);
        }

        @Override
        public void onConfirm(String name) {
            // Same confirm rule as for products, applied to industries.
            if (!"".equals(name)) {
                boolean isIdentical = false;// 判断是否全部未勾选
                for (int i = 0; i < iList.size(); i++) {
                    iList.get(i).setSelect(false);
                    // 需要选中的选项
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
     * The three category buttons open the drawer for their list; reset clears everything; confirm
     * publishes the choices and leaves the screen.
     */
    @OnClick({R.id.all_product_btn, R.id.all_brand_btn, R.id.all_industry_btn,
            R.id.screen_all_reset, R.id.screen_all_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_product_btn:
                type = 1;
                initFrameLayout(type);
                break;
            case R.id.all_brand_btn:
                type = 2;
                initFrameLayout(type);
                break;
            case R.id.all_industry_btn:
                type = 3;
                initFrameLayout(type);
                break;
            case R.id.screen_all_reset:
                recoveryDefault(true, 0);
                break;
            case R.id.screen_all_confirm:
                toActivityData();
                break;
        }
    }

    /**
     * The choices go back through static DataTransmit fields and not through a result Intent;
     * finish() runs whatever TYPE_ is. Empty names are skipped, so a category left unset keeps
     * whatever value its slot already held.
     */
    private void toActivityData() {
        switch (TYPE_) {
            case 1:
                if (!"".equals(pName)) {
                    DataTransmit.pName1 = pName;
                }
                if (!"".equals(bName)) {
                    DataTransmit.bName1 = bName;
                }
                if (!"".equals(iName)) {
                    DataTransmit.iName1 = iName;
                }
                break;
            case 2:
                if (!"".equals(pName)) {
                    DataTransmit.pName2 = pName;
                }
                if (!"".equals(bName)) {
                    DataTransmit.bName2 = bName;
                }
                if (!"".equals(iName)) {
                    DataTransmit.iName2 = iName;
                }
                break;
            case 3:
                if (!"".equals(pName)) {
                    DataTransmit.pName3 = pName;
                }
                if (!"".equals(bName)) {
                    DataTransmit.bName3 = bName;
                }
                if (!"".equals(iName)) {
                    DataTransmit.iName3 = iName;
                }
                break;
            case 4:
                if (!"".equals(pName)) {
                    DataTransmit.pName4 = pName;
                }
                if (!"".equals(bName)) {
                    DataTransmit.bName4 = bName;
                }
                if (!"".equals(iName)) {
                    DataTransmit.iName4 = iName;
                }
                break;
        }
        finish();
    }


    // 重置以及侧边栏的重置键
    private void recoveryDefault(boolean isResetAll, int type) {
        if (isResetAll) {
            setNullObject();
            for (int i = 0; i < myAdapter2.pList.size(); i++) {
                myAdapter2.pList.get(i).setSelect(false);
            }
            myAdapter2.notifyDataSetChanged();
            for (int i = 0; i < myAdapter3.bList.size(); i++) {
                myAdapter3.bList.get(i).setSelect(false);
            }
            myAdapter3.notifyDataSetChanged();
            for (int i = 0; i < myAdapter4.iList.size(); i++) {
                myAdapter4.iList.get(i).setSelect(false);
            }
            myAdapter4.notifyDataSetChanged();
            // Unlike confirm, this writes DataTransmit straight away, so a full reset followed by
            // leaving the screen without confirming still clears the slot set.
            switch (TYPE_) {
                case 1:
                    DataTransmit.pName1 = "";
                    DataTransmit.bName1 = "";
                    DataTransmit.iName1 = "";
                    DataTransmit.isRecoverAll1 = true;
                    break;
                case 2:
                    DataTransmit.pName2 = "";
                    DataTransmit.bName2 = "";
                    DataTransmit.iName2 = "";
                    DataTransmit.isRecoverAll2 = true;
                    break;
                case 3:
                    DataTransmit.pName3 = "";
                    DataTransmit.bName3 = "";
                    DataTransmit.iName3 = "";
                    DataTransmit.isRecoverAll3 = true;
                    break;
                case 4:
                    DataTransmit.pName4 = "";
                    DataTransmit.bName4 = "";
                    DataTransmit.iName4 = "";
                    DataTransmit.isRecoverAll4 = true;
                    break;
            }
        } else {
            // Any type outside 1 to 3, such as the 0 passed by the full reset, does nothing on
            // this branch.
            switch (type) {
                case 1:
                    pName = "";
                    allTextProduct.setText(getString(R.string.all));
                    for (int i = 0; i < myAdapter2.pList.size(); i++) {
                        myAdapter2.pList.get(i).setSelect(false);
                    }
                    myAdapter2.notifyDataSetChanged();
                    break;
                case 2:
                    bName = "";
                    allTextBrand.setText(getString(R.string.all));
                    for (int i = 0; i < myAdapter3.bList.size(); i++) {
                        myAdapter3.bList.get(i).setSelect(false);
                    }
                    myAdapter3.notifyDataSetChanged();
                    break;
                case 3:
                    iName = "";
                    allTextIndustry.setText(getString(R.string.all));
                    for (int i = 0; i < myAdapter4.iList.size(); i++) {
                        myAdapter4.iList.get(i).setSelect(false);
                    }
                    myAdapter4.notifyDataSetChanged();
                    break;
            }
        }
    }

    // 初始化
    private void setNullObject() {
        // Resets only the stored names and header labels; recoveryDefault clears the grid
        // selection flags itself.
        pName = "";
        bName = "";
        iName = "";
        allTextProduct.setText(getString(R.string.all));
        allTextBrand.setText(getString(R.string.all));
        allTextIndustry.setText(getString(R.string.all));
    }

    /**
     * 打开或关闭侧边栏
     */
    private void isOpenSideslipMenu(boolean isOpen) {
        if (isOpen) {
            myDrawerLayout.openDrawer(sideslipMenu);
        } else {
            myDrawerLayout.closeDrawer(sideslipMenu);
        }
    }

    /**
     * Creates each drawer fragment on first use and reuses it afterwards. Before showing it, the
     * fragment gets the current choice and the listener again, so what it displays matches the
     * grid. The drawer opens even for an unknown type, showing whatever fragment was there before.
     */
    private void initFrameLayout(int type) {
        switch (type) {
            case 1:
                if (productFragment == null) {
                    productFragment = new ProductFragment();
                }
                productFragment.setName(pName);
                productFragment.setOnProductDrawerLayoutListener(productListener);
                switchContent(productFragment);
                break;
            case 2:
                if (brandFragment == null) {
                    brandFragment = new BrandFragment();
                }
                brandFragment.setName(bName);
                brandFragment.setOnBrandDrawerLayoutListener(brandListener);
                switchContent(brandFragment);
                break;
            case 3:
                if (industryFragment == null) {
                    industryFragment = new IndustryFragment();
                }
                industryFragment.setName(iName);
                industryFragment
                        .setOnIndustryDrawerLayoutListener(industryListener);
                switchContent(industryFragment);
                break;
        }
        isOpenSideslipMenu(true);
    }

    /**
     * Fragments are hidden rather than removed, so each one keeps its state between openings.
     * commitAllowingStateLoss lets the switch go ahead even after the activity's state has been
     * saved.
     */
    protected void switchContent(Fragment to) {
        // On the first call there is nothing to hide, so the fragment is simply added to the
        // drawer container.
        if (mCurrentFragment == null) {
            mCurrentFragment = to;
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager
                    .beginTransaction();
            transaction.add(R.id.sideslip_menu, mCurrentFragment);
            transaction.commitAllowingStateLoss();
            return;
        }

        // Asking for the fragment that is already showing needs no transaction.
        if (mCurrentFragment != to) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager
                    .beginTransaction();
            // A fragment is added only once; after that it is just shown, because adding it a
            // second time would fail.
            if (!to.isAdded()) {
                transaction.hide(mCurrentFragment).add(R.id.sideslip_menu, to)
                        .commitAllowingStateLoss();
            } else {
                transaction.hide(mCurrentFragment).show(to)
                        .commitAllowingStateLoss();
            }
            mCurrentFragment = to;
        }
    }

    //友盟统计
    @Override
    public void onResume() {
        super.onResume();
        // onResume/onPageStart and onPause/onPageEnd must stay paired, both using the same page
        // name, so each visit is timed as one session of this page.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.screen));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page session with the same name that onResume started it with.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.screen));
    }
}
