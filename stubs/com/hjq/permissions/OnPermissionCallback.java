// Stands in for XXPermissions' OnPermissionCallback (com.hjq.permissions): the result of a request.
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {
    /** Called with the granted permissions; allGranted tells whether every requested one was granted. */
    void onGranted(List<IPermission> permissions, boolean allGranted);

    /** Called with the denied permissions; doNotAskAgain when Android will no longer ask for one of them. */
    default void onDenied(List<IPermission> permissions, boolean doNotAskAgain) {
    }
}
