// Stand-in for the nabinbhandari Android permissions library (com.nabinbhandari.android.permissions),
// which is not served here. Only the members the app calls.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

/** Receives the outcome of {@link Permissions#check}. */
public abstract class PermissionHandler {

    /** Called when every requested permission is granted. */
    public abstract void onGranted();

    /** Called with the permissions that stay denied. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
