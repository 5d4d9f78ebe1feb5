/*
 * Collects a help request for a fault code: a name, a phone number, a description and up to nine
 * photos picked through an image selector. Chosen paths accumulate in pathList and are shown in
 * the grid. On submit, the name and phone are checked, the photos are compressed into
 * localFileList, a signed parameter map is built, and each compressed file is sent in its own
 * upload request. A successful upload reply closes the activities opened above the main or fault
 * query screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import galvavo.com.gkw.R;
import galvavo.com.gkw.adapter.PhotoAdapter;
import galvavo.com.gkw.application.GkApplication;
import galvavo.com.gkw.base.BaseActivity;
import galvavo.com.gkw.okhttp.GKParamer;
import galvavo.com.gkw.okhttp.HttpRequest;
import galvavo.com.gkw.okhttp.ReqParam;
import galvavo.com.gkw.utils.ImageSelectorUtil;
import galvavo.com.gkw.utils.LuBanUtil;
import galvavo.com.gkw.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ActFaultQuery4 extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.query_name_edit)
    EditText queryNameEdit;
    @BindView(R.id.query_name_phone)
    EditText queryNamePhone;
    @BindView(R.id.query_name_describe)
    EditText queryNameDescribe;
    @BindView(R.id.query_gridviwe)
    GridView gridView;
    @BindView(R.id.query_submit)
    Button querySubmit;

    private static final int REQUEST_CODE = 0;

    private PhotoAdapter mPhotoAdapter;
    /**
     * Paths of every photo picked so far, in the order they were picked; a grid position indexes
     * into this list, and the cell at index size opens the selector for more photos.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    private LayoutInflater from;
    /**
     * Compressed copies of pathList, rebuilt from scratch by imageCompress on each submit that has
     * photos.
     */
    private List<File> localFileList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fault_query4);
        ButterKnife.bind(this);
        initView();
        initTitleBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("故障码查询详情——提交");
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("故障码查询详情——提交");
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titleCenterTitle.setText(getString(R.string.fault_query2));
    }

    @Override
    public void initView() {
        List<String> list = new ArrayList<>();
        from = LayoutInflater.from(mContext);
        mPhotoAdapter = new PhotoAdapter(mContext, list, from);
        gridView.setAdapter(mPhotoAdapter);
        gridView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no photos yet, any cell opens the selector with the full limit of 9. Otherwise the
        // cell just past the last photo asks for the remaining count (for example, 3 picked leaves
        // 6), and any other cell previews the photos starting at that position.
        if (pathList.size() == 0) {
            ImageSelectorUtil.initImageSelector(ActFaultQuery4.this, 9);
        } else {
            if (pathList.size() == position) {
                ImageSelectorUtil.initImageSelector(ActFaultQuery4.this, (9 - pathList.size()));
            } else if (pathList.size()!=position){
                //预览照片
                Intent intent = new Intent(ActFaultQuery4.this,ActImagePreview.class);
                intent.putStringArrayListExtra("IMAGE",pathList);
                intent.putExtra("POSITION",position);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // New picks are appended rather than replacing earlier ones, and a fresh
                    // adapter over pathList replaces the one made in initView so that the grid
                    // shows all of them.
                    List<String> list = data.getStringArrayListExtra("result");
                    pathList.addAll(list);
                    mPhotoAdapter = new PhotoAdapter(GkApplication.getContext(), pathList, from);
                    gridView.setAdapter(mPhotoAdapter);
                }
            }
        }
    }

    @OnClick(R.id.query_submit)
    public void onClick() {
        reqFaultCode();
    }

    private void reqFaultCode() {
        String name = queryNameEdit.getText().toString().trim();
        String phone = queryNamePhone.getText().toString().trim();
        String describe = queryNameDescribe.getText().toString();
        // Name and phone are trimmed first, so input made only of spaces counts as empty; the
        // description is optional and is kept untrimmed.
        if (name == null || "".equals(name)) {
            ToastUtils.showLong(mContext, "姓名必须填写！");
            return;
        }
        if (phone == null || "".equals(phone)) {
            ToastUtils.showLong(mContext, "联系方式必须填写！");
            return;
        }

        //压缩图片
        imageCompress();

        HttpRequest http = HttpRequest.getHttpRequestInstance();
        http.setOnResponseListener(onResponseListener);
        // The same 32-character timestamp goes into both the parameter map and the signature, and
        // every upload of this submit reuses it.
        String timestamp = ActFaultQuery4.getRandomString(32);
        Map<String, Object> paramer = ReqParam.getInstancei().getParam_10051(name, phone, describe, timestamp);
        String sign = GKParamer.getSignParamer(timestamp, paramer);

        List<File> files = new ArrayList<>();

        // This check comes after compression, so a form without photos is refused with a toast and
        // nothing is sent.
        if (localFileList.size() == 0) {
            ToastUtils.showLong(mContext, "图片未上传！");
            return;
        }
        for (int i = 0; i < localFileList.size(); i++) {
            files.clear();
            files.add(localFileList.get(i));
            http.upLoadImage(this, "https://nuser.app.example/WeAppApi/api/FaultCode/UpFile/PostFile", sign, timestamp, paramer, files, 10058, true);
        }

    }

    /**
     * Replies are matched by the code 10058 that was given to upLoadImage.
     */
    private HttpRequest.OnResponseListener onResponseListener = new HttpRequest.OnResponseListener() {
        @Override
        public void onResponseSucces(int what, String result) {
            switch (what) {
                case 10058:
                    ToastUtils.showLong(ActFaultQuery4.this.mContext, "感谢您提交的问题，我们会尽快解决");
                    // Walks the app's activity list from the top down and finishes each activity
                    // until it reaches ActMain or ActFaultQuery, which are kept. For a list ending
                    // main, detail, form, the form and the detail are closed.
                    for (int i = GkApplication.actList.size() - 1; i >= 0; i--) {
                        if ("galvavo.com.gkw.activity.ActMain".equals(GkApplication.actList.get(i).getClass().getName())) {
                            break;
                        } else if ("galvavo.com.gkw.activity.ActFaultQuery".equals(GkApplication.actList.get(i).getClass().getName())) {
                            break;
                        } else {
                            GkApplication.actList.get(i).finish();
                        }
                    }
                    break;

            }
        }

        @Override
        public void onResponseFailed(int what, String result) {
            ToastUtils.showLong(ActFaultQuery4.this.mContext, "上传失败，请重试！");
        }
    };

    private void imageCompress() {
        // There is nothing to compress without photos, and localFileList is then left as it was.
        if (pathList.size() == 0) {
            return;
        }
        LuBanUtil.showDialog(this, true);
        localFileList.clear();
        for (int i = 0; i < pathList.size(); i++) {
            File file = LuBanUtil.scal(pathList.get(i));
            localFileList.add(file);
        }
        LuBanUtil.dismissDialog();
        LuBanUtil.deleteFileCache();
    }

    /**
     * Each of the length characters is drawn independently from the 36 lowercase letters and
     * digits; a length of 0 returns an empty string.
     */
    public static String getRandomString(int length){ //length表示生成字符串的长度
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }
}
