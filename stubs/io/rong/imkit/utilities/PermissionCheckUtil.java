// Stand-in for RongCloud IMKit's io.rong.imkit.utilities.PermissionCheckUtil: permission checks for the kit's plugins.
package io.rong.imkit.utilities;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionCheckUtil {
    public static boolean checkPermissions(Context context, String[] permissions) {
        if (context == null) return false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** "需要以下权限：" followed by the short names of the refused permissions. */
    public static String getNotGrantedPermissionMsg(Context context, String[] permissions, int[] grantResults) {
        StringBuilder sb = new StringBuilder("需要以下权限：");
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults == null || i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                String p = permissions[i];
                sb.append(' ').append(p.substring(p.lastIndexOf('.') + 1));
            }
        }
        return sb.toString();
    }
}
