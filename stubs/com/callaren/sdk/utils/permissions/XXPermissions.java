/*
 * Stand-in for the permission library XXPermissions (not served on Maven Central): a small working
 * replacement that checks permissions against the manifest and the system, and asks the user for
 * the missing ones through a headless fragment of the Activity.
 */
package com.callaren.sdk.utils.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {
    private static final int REQUEST_CODE = 0x5858;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermission callback) {
        checkManifest(activity, permissions);
        List<String> denied = denied(activity, permissions);
        if (denied.isEmpty()) {
            callback.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = denied.toArray(new String[0]);
        fragment.all = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        return denied(context, Arrays.asList(permissions)).isEmpty();
    }

    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Every permission goes through Context.checkSelfPermission here, a call that exists
            // only from Android 6.0 on. Unlike XXPermissions, this stub neither counts all
            // permissions as granted on older versions nor checks special permissions such as
            // SYSTEM_ALERT_WINDOW through their own system settings.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static void checkManifest(Context context, List<String> permissions) {
        List<String> declared;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            declared = info.requestedPermissions == null
                    ? Collections.<String>emptyList() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            declared = Collections.emptyList();
        }
        if (declared.isEmpty()) {
            throw new ManifestException();
        }
        for (String permission : permissions) {
            if (!declared.contains(permission)) {
                throw new ManifestException(permission);
            }
        }
    }

    /** Asks for the permissions once it is attached, and reports the user's answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        List<String> all;
        OnPermission callback;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] requested, int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> granted = new ArrayList<>(all);
            List<String> denied = new ArrayList<>();
            boolean quick = false;
            for (int i = 0; i < requested.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    granted.remove(requested[i]);
                    denied.add(requested[i]);
                    quick |= !shouldShowRequestPermissionRationale(requested[i]);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                callback.hasPermission(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.noPermission(denied, quick);
            }
        }
    }
}
