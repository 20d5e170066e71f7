// Stand-in for RongCloud IMKit's io.rong.imkit.plugin.ImagePlugin: picks images (PictureSelectorActivity) and sends them as ImageMessages; a plugin titled "背景" (the chat-background plugin) saves the picked image as the conversation background instead.
package io.rong.imkit.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.ArrayList;

public class ImagePlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int REQUEST_PICK = 23;
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_gallery);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.extension = extension;
        if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), PERMISSIONS)) {
            extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(), PictureSelectorActivity.class), REQUEST_PICK, this);
        } else {
            extension.requestPermissionForPluginResult(PERMISSIONS, REQUEST_CODE_PERMISSION_PLUGIN, this);
        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        this.extension = extension;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            extension.startActivityForPluginResult(new Intent(fragment.getActivity(), PictureSelectorActivity.class), REQUEST_PICK, this);
        } else if (fragment.getActivity() != null) {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), permissions, grantResults));
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || extension == null) return;
        ArrayList<Uri> uris = data.getParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT);
        if (uris == null || uris.isEmpty()) return;
        // The kit's ImagePlugin has no such branch. Here it runs only for a subclass whose
        // obtainTitle returns "背景", since this class returns "图片".
        if ("背景".equals(obtainTitle(extension.getContext())) && extension.getFragment() instanceof ConversationFragment) {
            ((ConversationFragment) extension.getFragment()).saveBackgroundUrl(uris.get(0).toString());
            return;
        }
        for (Uri uri : uris) {
            RongIM.getInstance().sendMessage(Message.obtain(extension.getTargetId(), extension.getConversationType(),
                    ImageMessage.obtain(uri, uri)), null, null, null);
        }
    }
}
