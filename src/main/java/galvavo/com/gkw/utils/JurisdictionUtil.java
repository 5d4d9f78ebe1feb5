/*
 * Requests Android runtime permissions through RxPermissions and forwards each result to one
 * shared listener. A caller takes the single instance from getInstance, registers an
 * OnJurisdictionListener, then calls a request method with the current Activity. Each request uses
 * requestEach, so the listener is called once per requested permission: true if granted, false
 * otherwise. The listener field is shared by every caller of the singleton, so the most recently
 * set listener receives the results of all requests still pending.
 */
package galvavo.com.gkw.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class JurisdictionUtil {

    private OnJurisdictionListener onJurisdictionListener;

    private static JurisdictionUtil instances;

    /**
     * Lazily creates the single instance; synchronized so that two threads calling at once cannot
     * each create one.
     */
    public static synchronized JurisdictionUtil getInstance() {
        if (instances == null) {
            instances = new JurisdictionUtil();
        }
        return instances;
    }

    /**
     * Runtime permission requests apply only from API 23 (Android 6.0) upward; below that,
     * permissions are granted at install time.
     */
    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 申请sd内存空间权限
     */
    public void applyfor_SD(Activity mActivity) {
        // requestEach emits one Permission per name, so this request calls onAgree twice, once for
        // each storage permission.
        RxPermissions rxPermission2 = new RxPermissions(mActivity);

        rxPermission2.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Denial with the rationale flag set (the user can still be asked again)
                        // and permanent denial are handled alike: false plus a toast.
                        if (permission.granted) {
                            onJurisdictionListener.onAgree(true);//同意权限
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            onJurisdictionListener.onAgree(false);//拒绝权限
                            ToastUtils.showLong(mActivity, "您拒绝了读写SD卡权限");
                        } else {
                            onJurisdictionListener.onAgree(false);//拒绝权限
                            ToastUtils.showLong(mActivity, "您拒绝了读写SD卡权限");
                        }

                    }
                });


    }


    /**
     * Asks for phone state and both storage permissions, so onAgree runs three times, with no
     * toast on denial.
     */
    public void onlyCode(Activity mActivity) {
        RxPermissions rxPermission = new RxPermissions(mActivity);

        rxPermission
                .requestEach(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            onJurisdictionListener.onAgree(true);//同意权限
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            onJurisdictionListener.onAgree(false);//拒绝权限
                        } else {
                            onJurisdictionListener.onAgree(false);//拒绝权限
                        }

                    }
                });
    }

    /**
     * Asks for phone state only, giving exactly one onAgree call.
     */
    public void onlyCode2(Activity mActivity) {
        RxPermissions rxPermission = new RxPermissions(mActivity);

        rxPermission
                .requestEach(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            onJurisdictionListener.onAgree(true);//同意权限
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            onJurisdictionListener.onAgree(false);//拒绝权限
                        } else {
                            onJurisdictionListener.onAgree(false);//拒绝权限
                        }

                    }
                });

    }


    /**
     * Must be called before any request method, because the callbacks call the listener without a
     * null check.
     */
    public void setOnJurisdictionListener(OnJurisdictionListener onJurisdictionListener) {
        this.onJurisdictionListener = onJurisdictionListener;
    }

    public interface OnJurisdictionListener {
        void onAgree(boolean isAgree);
    }


}
