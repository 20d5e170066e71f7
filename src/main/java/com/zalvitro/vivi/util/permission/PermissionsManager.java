/*
 * Finds which of the given permissions are not yet granted. If none are missing, it calls
 * onGranted at once. If the activity is not a FragmentActivity, it reports each missing one as
 * denied without asking. Otherwise it adds a RequestFragment with no view that holds the missing
 * list and the action. That fragment asks in onCreate, reports the answer and then removes itself.
 */
package com.zalvitro.vivi.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions that are not granted yet and answers the action: at once when
 * all are granted, otherwise when the user has answered the system's request (received by a
 * headless fragment, so the activity needs no code for it).
 */
public class PermissionsManager {

    private static final String TAG = "PermissionsManager";
    private static PermissionsManager instance;

    /**
     * Created lazily; synchronized so that first calls from two threads share one instance. It
     * holds no request state, so each request stands alone.
     */
    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // An empty permissions array also leads here and counts as granted.
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        // Without a FragmentActivity there is no support fragment manager to host the request, so
        // each missing permission is reported as denied.
        if (!(activity instanceof FragmentActivity)) {
            for (String p : missing) {
                action.onDenied(p);
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.action = action;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private PermissionsResultAction action;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // permissions and action are plain fields, not saved arguments. A fragment the system
            // recreates has them as null and removes itself without asking.
            if (permissions == null) {
                remove();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            // An empty names array, as when the request is interrupted, leaves all false, so
            // neither onGranted nor onDenied fires.
            boolean all = names.length > 0;
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    all = false;
                    action.onDenied(names[i]);
                }
            }
            if (all) {
                action.onGranted();
            }
            // The fragment is removed after every answer, so the next request adds a fresh one.
            remove();
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
