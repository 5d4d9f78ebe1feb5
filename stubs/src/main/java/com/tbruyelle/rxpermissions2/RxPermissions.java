/*
 * Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2, not served). Caller: JurisdictionUtil
 * (new RxPermissions(activity).requestEach(...).subscribe(Consumer<Permission>)).
 * On subscription, requestEach emits one Permission per requested permission, in the order given:
 * granted as ContextCompat.checkSelfPermission reports it now, and for one not granted, whether the activity
 * should show a rationale. The permissions not granted are then asked for with the system dialog
 * (ActivityCompat.requestPermissions), so that a later request finds them granted once the user agrees.
 * Unlike the library, it does not wait for the dialog's answer.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class RxPermissions {

    /** Request code of the system permission dialog; no activity of the app handles its result. */
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Permission> results = new ArrayList<>();
                List<String> toAsk = new ArrayList<>();
                for (String name : permissions) {
                    boolean granted = ContextCompat.checkSelfPermission(activity, name)
                            == PackageManager.PERMISSION_GRANTED;
                    boolean rationale = !granted
                            && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                    results.add(new Permission(name, granted, rationale));
                    if (!granted) {
                        toAsk.add(name);
                    }
                }
                if (!toAsk.isEmpty()) {
                    ActivityCompat.requestPermissions(activity, toAsk.toArray(new String[0]), REQUEST_CODE);
                }
                return Observable.fromIterable(results);
            }
        });
    }
}
