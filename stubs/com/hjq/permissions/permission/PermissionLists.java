// Stands in for XXPermissions' PermissionLists (com.hjq.permissions.permission): the permissions the app asks for.
package com.hjq.permissions.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {
    private PermissionLists() {
    }

    public static IPermission getCameraPermission() {
        return new Named(Manifest.permission.CAMERA);
    }

    public static IPermission getReadCalendarPermission() {
        return new Named(Manifest.permission.READ_CALENDAR);
    }

    public static IPermission getWriteCalendarPermission() {
        return new Named(Manifest.permission.WRITE_CALENDAR);
    }

    public static IPermission getWriteExternalStoragePermission() {
        return new Named(Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            @Override
            public boolean isGrantedPermission(Context context) {
                // From Android 11 the permission grants nothing and is never given: app files need none.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || super.isGrantedPermission(context);
            }
        };
    }

    public static IPermission getPostNotificationsPermission() {
        return new Named("android.permission.POST_NOTIFICATIONS") {
            @Override
            public boolean isGrantedPermission(Context context) {
                // Before Android 13 notifications are a setting, not a runtime permission.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? super.isGrantedPermission(context)
                        : NotificationManagerCompat.from(context).areNotificationsEnabled();
            }
        };
    }

    private static class Named implements IPermission {
        private final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String getPermissionName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
