// Stand-in for the nabinbhandari Android permissions library (com.nabinbhandari.android.permissions),
// which is not served here. Only the members the app calls: check(..) and Options' title setters.
package com.nabinbhandari.android.permissions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;

public class Permissions {

    private static int requestCount = 0;

    /**
     * Calls handler.onGranted() when all permissions are already granted. Otherwise shows the
     * rationale (if any) and, once the user accepts it, asks the system for the missing ones through
     * the activity's result registry; the answer ends in onGranted() or onDenied(context, denied).
     * Declining the rationale, or a context that is not a ComponentActivity, ends in onDenied.
     */
    public static void check(final Context context, String[] permissions, String rationale,
                             Options options, final PermissionHandler handler) {
        final ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            handler.onDenied(context, missing);
            return;
        }
        final ComponentActivity activity = (ComponentActivity) context;
        if (rationale == null) {
            request(activity, missing, handler);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(options != null ? options.rationaleDialogTitle : null)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request(activity, missing, handler))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> handler.onDenied(activity, missing))
                .setOnCancelListener(dialog -> handler.onDenied(activity, missing))
                .show();
    }

    private static void request(final ComponentActivity activity, final ArrayList<String> missing,
                                final PermissionHandler handler) {
        // Registered by key (no lifecycle owner), so it may be called at any time; unregistered
        // once the answer has arrived.
        @SuppressWarnings("unchecked")
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "nabinbhandari.permissions.check." + (++requestCount),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    ArrayList<String> denied = new ArrayList<>();
                    for (String permission : missing) {
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            denied.add(permission);
                        }
                    }
                    if (denied.isEmpty()) {
                        handler.onGranted();
                    } else {
                        handler.onDenied(activity, denied);
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    /** Dialog titles. This replacement shows only the rationale dialog; the settings title is kept. */
    public static class Options {
        String rationaleDialogTitle;
        String settingsDialogTitle;

        public Options setRationaleDialogTitle(String rationaleDialogTitle) {
            this.rationaleDialogTitle = rationaleDialogTitle;
            return this;
        }

        public Options setSettingsDialogTitle(String settingsDialogTitle) {
            this.settingsDialogTitle = settingsDialogTitle;
            return this;
        }
    }
}
