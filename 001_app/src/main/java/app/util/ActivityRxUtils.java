/*
 * Wraps XXPermissions runtime permission requests as RxJava 1 Observables that emit a
 * rxpermissions Permission. Nothing is requested until an Observable is subscribed, and each
 * subscription starts a new request. The request's callback result goes to the subscriber through
 * onNext. Camera and storage results are built inline, while calendar results go through
 * PermissionCallback.
 */
package app.util;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.XXPermissions;

import com.hjq.permissions.permission.PermissionLists;

import com.tbruyelle.rxpermissions.Permission;

public class ActivityRxUtils {
  public static final String STORAGE_LABEL = "存储";

  public static rx.Observable<Permission> cameraPermission(FragmentActivity activity) {
    return rx.Observable.create(emitter -> {
      XXPermissions.with(activity)
              .permission(PermissionLists.getCameraPermission())
              .request((permissions, allGranted) -> {
                emitter.onNext(new Permission(Manifest.permission.CAMERA, allGranted));
              });
    });
  }

  public static rx.Observable<Permission> calendarPermission(FragmentActivity activity) {
    return rx.Observable.create(emitter -> {
      XXPermissions.with(activity)
              .permission(PermissionLists.getReadCalendarPermission())
              .permission(PermissionLists.getWriteCalendarPermission())
              .request(new PermissionCallback(emitter));
    });
  }

  public static rx.Observable<Permission> storagePermission(FragmentActivity activity) {
    // The builder is created when this method is called, not on subscribe, so every subscription
    // to the returned Observable reuses this one instance.
    XXPermissions builder = XXPermissions.with(activity);
    return rx.Observable.create(emitter -> {
      builder
        .permission(PermissionLists.getWriteExternalStoragePermission())
        .request((permissions, allGranted) -> {
          emitter.onNext(new Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, allGranted));
        });
    });
  }
}
