package galvavo.com.gkw.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import galvavo.com.gkw.R;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * 杂项工具
 */
public class ToolUtil {

    /**
     * 下载文件的保存目录（HttpRequest.downloadFile 和版本升级都存到这里）
     */
    private static final String DOWNLOAD_DIR = "/gongkongbao/";

    /**
     * 文章标题样式：加粗
     */
    public static void setTop(TextView title) {
        title.getPaint().setFakeBoldText(true);
    }

    /**
     * Dims (alpha below 1) or restores (1.0f) the screen behind a popup.
     */
    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1.0f) {
            // Cleared when restored, so full-screen video and the like do not stay dimmed.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The total size of file (a directory is summed over all it holds) as text without the unit
     * letter "B", which callers append: "512" (bytes), "1.50K", "2.25M", "1.02G".
     */
    public static String getCacheSize(File file) throws Exception {
        return formatSize(getFolderSize(file));
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        double kb = size / 1024d;
        if (kb < 1) {
            return String.valueOf(size);
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return String.format(Locale.US, "%.2fK", kb);
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return String.format(Locale.US, "%.2fM", mb);
        }
        return String.format(Locale.US, "%.2fG", gb);
    }

    /**
     * Deletes everything inside dir (recursively); dir itself is kept. A plain file is deleted.
     */
    public static void deleteAllFiles(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            dir.delete();
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteAllFiles(child);
            }
            child.delete();
        }
    }

    /**
     * Creates the download directory on external storage (needs the storage permission) and
     * returns it.
     */
    public static File newFile() {
        File dir = new File(Environment.getExternalStorageDirectory() + DOWNLOAD_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The integer in text (surrounding blanks ignored); 0 when text is null or not a number.
     */
    public static int toInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Whether an activity task of packageName is running (the app is open, in front or in the
     * background). Android 5+ reports only the caller's own tasks, which is what the app asks
     * about.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        if (tasks == null) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 筛选栏：恢复未展开的样式（灰字、向下箭头）
     */
    public static void setDefaultColor(Context context, RelativeLayout layout, TextView text, ImageView image) {
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.tool_filter_bg));
        text.setTextColor(ContextCompat.getColor(context, R.color.ash3));
        image.setVisibility(View.VISIBLE);
        image.setRotation(0f);
    }

    /**
     * 筛选栏：展开时的样式（高亮字、箭头朝上；隐藏的箭头保持隐藏）。type is the number of the
     * filter whose popup is open (1 to 4); every filter looks the same when open.
     */
    public static void setDownColor(Context context, RelativeLayout layout, TextView text, ImageView image, int type) {
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.tool_filter_bg_down));
        text.setTextColor(ContextCompat.getColor(context, R.color.yellow));
        image.setRotation(180f);
    }
}
