package app.util;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

import i.n0_2;

import java.util.List;

import permission.PermissionListener;

import result.PermissionResult;

import stream.ResultEmitter;

/**
 * Every outcome is reported under WRITE_CALENDAR, whatever permissions were requested.
 */
public class PermissionCallback implements PermissionListener {
  public final ResultEmitter emitter;

  public PermissionCallback(final ResultEmitter emitter) {
    super();
    this.emitter = emitter;
  }

  @Override
  public void onPermissionDenied(@n0_2 List<IPermission> permissions, boolean doNotAskAgain) {
    // A denial always reports not granted, whether or not doNotAskAgain is set.
    emitter.onNext(new PermissionResult(Manifest.permission.WRITE_CALENDAR, false));
  }

  @Override
  public void onPermissionResult(@n0_2 List<IPermission> permissions, boolean allGranted) {
    emitter.onNext(new PermissionResult(Manifest.permission.WRITE_CALENDAR, allGranted));
  }
}
