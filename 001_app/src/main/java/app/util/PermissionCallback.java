/*
 * Turns an XXPermissions result into one rxpermissions Permission pushed to the subscriber through
 * onNext, named WRITE_CALENDAR whichever permissions were requested.
 */
package app.util;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

import androidx.annotation.NonNull;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;

import com.tbruyelle.rxpermissions.Permission;

import rx.Subscriber;

public class PermissionCallback implements OnPermissionCallback {
  public final Subscriber emitter;

  public PermissionCallback(final Subscriber emitter) {
    super();
    this.emitter = emitter;
  }

  @Override
  public void onDenied(@NonNull List<IPermission> permissions, boolean doNotAskAgain) {
    // A denial is reported as not granted whether or not the user chose not to be asked again.
    emitter.onNext(new Permission(Manifest.permission.WRITE_CALENDAR, false));
  }

  @Override
  public void onGranted(@NonNull List<IPermission> permissions, boolean allGranted) {
    emitter.onNext(new Permission(Manifest.permission.WRITE_CALENDAR, allGranted));
  }
}
