/*
 * Lets the user pick up to 9 images, enter a title and content, and upload them in one signed
 * request. Tapping a grid cell opens the image selector or a preview. onActivityResult adds the
 * picked paths to pathList and rebuilds the grid. The upload button validates the text, compresses
 * pathList into localFileList and sends both through HttpRequest tagged 10020. A 200 result
 * finishes the activity. A 407 result fetches a timestamp through okHttp, and the 10001 reply
 * stores it and runs the whole upload again.
 */
package galvavo.com.gkw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.PhotoAdapter;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.model.ImageUpLoadRes;
import galvavo.com.gkw.model.TimeStampRes;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.HttpRequest;
import galvavo.com.gkw.okhttp.OkHttpClientManager;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.GsonHelper;
import galvavo.com.gkw.utils.ImageSelectorUtil;
import galvavo.com.gkw.utils.LuBanUtil;
import galvavo.com.gkw.utils.SpUtils;
import galvavo.com.gkw.utils.ToastUtils;
import galvavo.com.gkw.view.OnTextChangedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 随拍--立即拍摄
 */
public class ActReadilyPhotograph extends BaseActivity implements AdapterView.OnItemClickListener{

    @BindView(R.id.readily_recycler_view)
    GridView gridView;
    @BindView(R.id.readily_title)
    EditText title;
    @BindView(R.id.readily_content)
    EditText Ccontent;
    @BindView(R.id.readily_text_count)
    TextView readilyTextCount;
    @BindView(R.id.readily_upload)
    Button readilyUpload;

    private PhotoAdapter mPhotoAdapter;
    /**
     * Only activity results with this request code are treated as picked images.
     */
    private static final int REQUEST_CODE = 0x00;
    /**
     * Local paths of the picked images, in grid order. Later picks are added to the end rather
     * than replacing earlier ones.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    private List<File> localFileList = new ArrayList<>(); // 压缩后待上传的图片

    private LayoutInflater from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_readily_photograph);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.sui_pai));
    }

    @Override
    public void initView() {
        // The grid starts with an empty list. onActivityResult replaces the adapter once images
        // are picked.
        List<String> list = new ArrayList<>();
        from = LayoutInflater.from(mContext);
        gridView.setAdapter(mPhotoAdapter = new PhotoAdapter(mContext, list, from));
        gridView.setOnItemClickListener(this);

        // The content field gets 300 and the counter view, and the title field gets 20 with no
        // counter view.
        Ccontent.addTextChangedListener(new OnTextChangedListener(mContext, 300, readilyTextCount));
        title.addTextChangedListener(new OnTextChangedListener(mContext, 20, null));
    }

    @OnClick(R.id.readily_upload)
    public void onClick() {
        reqImageUpLoad();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK是values中常量-1，判断返回的code是不是-1是不是就知道是否成功
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> list = data.getStringArrayListExtra("result");
            // Adding to pathList, then building a new adapter over the whole list, makes the grid
            // show every image picked so far.
            pathList.addAll(list);
            gridView.setAdapter(mPhotoAdapter = new PhotoAdapter(GkApplication.getContext(), pathList, from));
        }
    }

    /**
     *  GridView点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, with 3 images picked, cell 3 is the add cell and opens the selector for 9 −
        // 3 = 6 more images. Cells 0 to 2 open the preview at that index. With no images, any tap
        // opens the selector for 9.
        if (pathList.size() == 0) { // 当数据为0时，显示默认的样式
            ImageSelectorUtil.initImageSelector(this, 9);
        } else if (pathList.size() == position) { // 显示可添加的布局
            ImageSelectorUtil.initImageSelector(this, 9 - pathList.size());
        } else if (pathList.size() != position) {
            Intent intent = new Intent(this, ActImagePreview.class);
            intent.putStringArrayListExtra("IMAGE", pathList);
            intent.putExtra("POSITION", position);
            startActivity(intent);
        }
    }

    /**
     *  网络请求
     */
    private HttpRequest.OnResponseListener onResponseListener = new HttpRequest.OnResponseListener() {
        @Override
        public void onResponseSucces(int what, String content) {
            switch (what) {
                case 10020:
                    ImageUpLoadRes image = GsonHelper.getInstance().fromJson(content, ImageUpLoadRes.class);
                    // On success the compressed-image cache is deleted and the screen closes.
                    if (image.getResult() == 200) {
                        ToastUtils.showShort(mContext, R.string.up_success);
                        LuBanUtil.deleteFileCache(); //上传成功 删除本地图片缓存
                        finish();
                    }else if (image.getResult() == 407){ // 407 需要重新请求
                        okHttp.setCallBackResponse(callBack);
                        // The timestamp reply reaches callBack as code 10001, which resumes the
                        // upload.
                        GKParamer.reqTimestamp(ActReadilyPhotograph.this, okHttp);
                    }else {
                        ToastUtils.showShort(mContext, image.getMessage());
                    }
                    break;
            }
        }
        @Override
        public void onResponseFailed(int what, String content) {

        }
    };

    private OkHttpClientManager.OnCallBackResponse callBack = new OkHttpClientManager.OnCallBackResponse() {
        @Override
        public void onResponseSuccess(String response, int code) {
           switch (code){
               case 10001:
                   SpUtils.setString("timestamp", GsonHelper.getInstance().fromJson(response, TimeStampRes.class).getTimeStamp()); // 获取时间戳,并保存
                   // The retry reruns reqImageUpLoad from the start, so it checks and compresses
                   // again using the current text and pathList.
                   reqImageUpLoad();
                   break;
           }
        }

        @Override
        public void onFailureError(String response, int code) {

        }
    };

    /**
     *  上传
     */
    private void reqImageUpLoad() {
        // Trimmed text is used both for validation and as the upload parameters.
        String zTitle = title.getText().toString().trim();
        String zContent = Ccontent.getText().toString().trim();

        // 上传之前参数检查
        if (check(zTitle, zContent)){
            // localFileList is rebuilt before the request, so the upload sends compressed copies
            // of the current pathList.
            imageCompress(); // 图片压缩
            // 通过HttpRequest上传文件
            HttpRequest http = HttpRequest.getHttpRequestInstance();
            http.setOnResponseListener(onResponseListener);
            String nonceGuid = GKParamer.getRandom();
            Map<String, Object> mapParams = ReqParam.getInstancei().getParam_10019(zTitle, zContent);
            String sign = GKParamer.getSignParamer(nonceGuid, mapParams);
            // The tag 10020 is matched in onResponseSucces, and the same nonce is used in both the
            // signature and the request.
            http.upLoadImage(this, "https://api.photoapp.example/base/api/My/PostFile", sign, nonceGuid, mapParams, localFileList, 10020, true);
        }
    }

    /**
     *  对图片进行压缩
     */
    private void imageCompress(){
        LuBanUtil.showDialog(this,true); // 显示dialog
        // Clearing first keeps a retry after a 407 from sending each image twice.
        localFileList.clear(); // 清空之前数据
        for (int i = 0; i < pathList.size();i++){
            File file = LuBanUtil.scal(pathList.get(i));
            localFileList.add(file);
        }
        LuBanUtil.dismissDialog(); // 取消dialog
        LuBanUtil.deleteFileCache(); // 删除本地图片缓存
    }

    /**
     *  检查上传输入内容是否符合要求
     * 标题与内容不小于规定的位数
     * @param zTitle 输入的标题内容
     * @param zContent 输入的发布内容
     * @return
     */
    private boolean check(String zTitle, String zContent) {
        boolean isHaveCount = false;
        // Only the first failing rule shows a toast. For example, the title "abcd" (4 characters)
        // is rejected, and the content needs at least 9 characters after trimming.
        if ("".equals(zTitle) || zTitle.length() < 5){
            ToastUtils.showShort(mContext, R.string.tiele_five);
        }else if ("".equals(zContent) || zContent.length() < 9){
            ToastUtils.showShort(mContext, R.string.content_eight2);
        }else {
            isHaveCount = true;
        }
        return isHaveCount;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired with onPageEnd in onPause, and both use the same string resource
        // as the page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.sui_pai));
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.sui_pai));
    }
}
