package galvavo.com.gkw.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import galvavo.com.gkw.application.GkApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传前压缩图片。
 * scal() decodes a picture at a reduced size (BitmapFactory sampling), turns it upright from its
 * EXIF orientation and writes it as a JPEG into the app's cache dir (cache/luban/).
 *
 * Callers compress a whole batch, call deleteFileCache() and then upload that batch
 * asynchronously, so deleteFileCache() keeps the files of the latest batch and deletes all older
 * ones; the next scal() after it starts a new batch. At most one batch is left on disk.
 */
public class LuBanUtil {

    private static final String CACHE_DIR = "luban";
    /** Pictures are sampled down until the long side is below twice this, e.g. 4000 px -> 2000 px. */
    private static final int TARGET_LONG_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;

    private static Dialog sDialog;
    private static final List<File> sBatch = new ArrayList<>();
    private static boolean sNewBatch = true;
    private static int sCounter = 0;

    /**
     * Shows the wait dialog. cancelable: whether Back may close it.
     */
    public static void showDialog(Context context, boolean cancelable) {
        dismissDialog();
        sDialog = new NetworkWaitDialog(context).createLoadingDialog(context);
        sDialog.setCancelable(cancelable);
        sDialog.show();
    }

    public static void dismissDialog() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            sDialog = null;
        }
    }

    /**
     * Compresses the picture at path and returns the compressed JPEG. A file that cannot be
     * decoded as a picture, or written, is returned as it is.
     */
    public static synchronized File scal(String path) {
        File source = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return source;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = computeSampleSize(options.outWidth, options.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return source;
        }
        bitmap = rotateUpright(bitmap, readDegree(path));

        if (sNewBatch) {
            sBatch.clear();
            sNewBatch = false;
        }
        File dir = getCacheDir();
        File out = new File(dir, System.currentTimeMillis() + "_" + (sCounter++) + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            out.delete();
            return source;
        } finally {
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                    // already written or failed above
                }
            }
        }
        sBatch.add(out);
        return out;
    }

    /**
     * Deletes the compressed files of earlier batches from the cache dir; the latest batch (the
     * one being uploaded) stays until the next batch is compressed.
     */
    public static synchronized void deleteFileCache() {
        File[] files = getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (!sBatch.contains(file)) {
                    file.delete();
                }
            }
        }
        sNewBatch = true;
    }

    /**
     * The largest power of two that keeps the long side at TARGET_LONG_SIDE or more, e.g. 4000 x
     * 3000 gives 2 (2000 x 1500); pictures of 2559 px or less are not sampled.
     */
    private static int computeSampleSize(int width, int height) {
        int longSide = Math.max(width, height);
        int sample = 1;
        while (longSide / (sample * 2) >= TARGET_LONG_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    private static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap rotateUpright(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    private static File getCacheDir() {
        File dir = new File(GkApplication.getContext().getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
