/*
 * Stand-in for RxPermissions 0.9.x (com.tbruyelle.rxpermissions2, not served). Caller: JurisdictionUtil
 * (new RxPermissions(activity).requestEach(...).subscribe(Consumer<Permission>)); the activity is a
 * FragmentActivity. As the library does, requestEach emits one Permission per requested permission, in the
 * order given: one already granted at once; the others are asked for with the system dialog by a headless
 * support Fragment, whose onRequestPermissionsResult emits each once the user has answered (granted, and for
 * one refused whether the activity should show a rationale).
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Observable<Permission>> results = new ArrayList<>();
                List<String> toAsk = new ArrayList<>();
                AskFragment fragment = null;
                for (String name : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                        results.add(Observable.just(new Permission(name, true, false)));
                        continue;
                    }
                    if (fragment == null) {
                        fragment = fragment();
                    }
                    PublishSubject<Permission> subject = fragment.subjects.get(name);
                    if (subject == null) {   // not already being asked
                        subject = PublishSubject.create();
                        fragment.subjects.put(name, subject);
                        toAsk.add(name);
                    }
                    results.add(subject);
                }
                if (!toAsk.isEmpty()) {
                    fragment.requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
                }
                return Observable.concat(results);
            }
        });
    }

    private AskFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        AskFragment fragment = (AskFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new AskFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** The headless fragment that asks with the system dialog and emits the user's answers. */
    public static class AskFragment extends Fragment {

        final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            for (int i = 0; i < names.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(names[i]);
                if (subject != null) {
                    subject.onNext(new Permission(names[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                            shouldShowRequestPermissionRationale(names[i])));
                    subject.onComplete();
                }
            }
        }
    }
}
