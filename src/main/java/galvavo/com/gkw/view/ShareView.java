package galvavo.com.gkw.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import galvavo.com.gkw.R;

/**
 * Share panel: a bottom sheet with WeChat, WeChat Moments, QQ and Weibo. Picking one shares the
 * page (url, title, text and, when given, a thumbnail image url) to that platform through the
 * Umeng share service; the result goes to the caller's listener.
 */
public class ShareView {

    private ShareView() {
    }

    /**
     * @param url      link of the shared page
     * @param title    title of the shared page
     * @param text     description, may be ""
     * @param imageUrl thumbnail url; "" or null shares without a thumbnail
     */
    public static void shareView(final Activity activity, final String url, final String title, final String text,
                                 final String imageUrl, final UMShareListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.choose_dialog);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.views_share_panel);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);

        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SHARE_MEDIA platform = null;
                switch (v.getId()) {
                    case R.id.views_share_weixin:
                        platform = SHARE_MEDIA.WEIXIN;
                        break;
                    case R.id.views_share_circle:
                        platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                        break;
                    case R.id.views_share_qq:
                        platform = SHARE_MEDIA.QQ;
                        break;
                    case R.id.views_share_sina:
                        platform = SHARE_MEDIA.SINA;
                        break;
                }
                // Cancel leaves platform null and only closes the panel.
                if (platform != null) {
                    share(activity, platform, url, title, text, imageUrl, listener);
                }
            }
        };
        window.findViewById(R.id.views_share_weixin).setOnClickListener(onClick);
        window.findViewById(R.id.views_share_circle).setOnClickListener(onClick);
        window.findViewById(R.id.views_share_qq).setOnClickListener(onClick);
        window.findViewById(R.id.views_share_sina).setOnClickListener(onClick);
        window.findViewById(R.id.views_share_cancel).setOnClickListener(onClick);
        dialog.show();
    }

    private static void share(Activity activity, SHARE_MEDIA platform, String url, String title, String text,
                              String imageUrl, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        if (imageUrl != null && !"".equals(imageUrl)) {
            web.setThumb(new UMImage(activity, imageUrl));
        }
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(platform);
        shareAction.withText(title);
        shareAction.withMedia(web);
        shareAction.setCallback(listener);
        shareAction.share();
    }
}
