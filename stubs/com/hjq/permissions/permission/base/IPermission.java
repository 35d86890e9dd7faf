// Stands in for XXPermissions' IPermission (com.hjq.permissions.permission.base): one requestable permission.
package com.hjq.permissions.permission.base;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public interface IPermission {
    /** The Android manifest permission name. */
    String getPermissionName();

    /** Whether the app holds it now. */
    default boolean isGrantedPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, getPermissionName()) == PackageManager.PERMISSION_GRANTED;
    }
}
