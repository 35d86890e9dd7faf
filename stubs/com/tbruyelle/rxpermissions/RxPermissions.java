// Stands in for RxPermissions for RxJava 1 (com.tbruyelle.rxpermissions): runtime permissions as an rx.Observable.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

public class RxPermissions {
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits once: true when every permission is granted (asking Android for the missing ones first). */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.<Boolean>create(subscriber -> {
            // Without a ComponentActivity this emits the current state and shows no dialog,
            // whereas the public library can ask from any activity.
            if (allGranted(permissions) || !(activity instanceof ComponentActivity)) {
                subscriber.onNext(allGranted(permissions));
                subscriber.onCompleted();
                return;
            }
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                    "RxPermissions#" + REQUESTS.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher.get().unregister();
                        subscriber.onNext(allGranted(permissions));
                        subscriber.onCompleted();
                    }));
            launcher.get().launch(permissions);
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
