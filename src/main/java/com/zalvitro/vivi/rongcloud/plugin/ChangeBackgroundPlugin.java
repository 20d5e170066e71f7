/*
 * Adds a chat-extension button with its own icon and the title 背景 that reuses the image plugin's
 * picking flow. Clicks and activity results go to the parent plugin; only the permission callback
 * is replaced, so that once access is granted the picture selector opens through the extension
 * with this plugin as the result receiver.
 */
package com.zalvitro.vivi.rongcloud.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalvitro.vivi.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;

public class ChangeBackgroundPlugin extends ImagePlugin {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context,R.mipmap.icon_xiaoxi_beijing);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        super.onClick(currentFragment, extension);
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int i, String[] strings, int[] ints) {
        // When every requested permission is granted, the selector starts with request code 23
        // through the extension, so its result is routed back to this plugin. Otherwise a denial
        // alert appears, but only while the fragment is still attached to an activity.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), strings)) {
            Intent intent = new Intent(fragment.getActivity(), PictureSelectorActivity.class);
            extension.startActivityForPluginResult(intent, 23, ChangeBackgroundPlugin.this);
        } else if (fragment.getActivity() != null) {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), strings, ints));
        }
        // Returns true in every branch, reporting the permission result as handled.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String obtainTitle(Context context) {
        return "背景";
    }
}
