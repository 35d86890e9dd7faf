package app.util;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permission.PermissionBuilder;

import permissiontypes.PermissionList;

import result.PermissionResult;

public class ActivityRxUtils {
  public static final String STORAGE_LABEL = "存储";

  public static rx.c_2<PermissionResult> cameraPermission(FragmentActivity activity) {
    return rx.c_2.h1(emitter -> {
      PermissionBuilder.with(activity)
              .permission(PermissionList.camera())
              .request((permissions, allGranted) -> {
                // Reports under CAMERA alone, whatever permission list the callback receives.
                emitter.onNext(new PermissionResult(Manifest.permission.CAMERA, allGranted));
              });
    });
  }

  public static rx.c_2<PermissionResult> calendarPermission(FragmentActivity activity) {
    return rx.c_2.h1(emitter -> {
      PermissionBuilder.with(activity)
              .permission(PermissionList.readCalendar())
              .permission(PermissionList.writeCalendar())
              .request(new PermissionCallback(emitter));
    });
  }

  public static rx.c_2<PermissionResult> storagePermission(FragmentActivity activity) {
    // The builder is created when this method runs, not inside each subscription as in the other
    // two methods.
    PermissionBuilder builder = PermissionBuilder.with(activity);
    return rx.c_2.h1(emitter -> {
      builder
        .permission(PermissionList.writeExternalStorage())
        .request((permissions, allGranted) -> {
          emitter.onNext(new PermissionResult(Manifest.permission.WRITE_EXTERNAL_STORAGE, allGranted));
        });
    });
  }
}
