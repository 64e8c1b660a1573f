/*
 * Checks the requested permissions and, if any is missing, registers a one-shot launcher with the
 * activity's result registry, launches the system request, and unregisters the launcher when the
 * answer arrives.
 */
package com.bravelin.font.util;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * 已有权限时直接执行 onGranted，否则先申请，全部授予后再执行（申请被取消时结果为空，不执行）
     */
    @SuppressWarnings("unchecked")
    public static void requestPermissions(ComponentActivity activity, Runnable onGranted, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onGranted.run();
            return;
        }
        // A one-element array lets the callback reach the launcher, which is only assigned after
        // register returns.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permissions",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    // A single denied permission is enough to skip onGranted.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        onGranted.run();
                    }
                });
        launcher[0].launch(permissions);
    }
}
