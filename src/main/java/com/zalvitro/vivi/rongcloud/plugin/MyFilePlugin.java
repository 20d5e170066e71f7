/*
 * Replaces the file plugin's title and icon with photo-taking ones and blocks the button in public
 * group chats. The context saved in obtainTitle is needed by onClick to read the public group
 * list.
 */
package com.zalvitro.vivi.rongcloud.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.rongcloud.helper.IMCacheHelper;
import com.zalvitro.vivi.util.ToastKit;

import io.rong.imkit.RongExtension;
import io.rong.imkit.widget.provider.FilePlugin;

/**
 * 实现自定义拍照
 */
public class MyFilePlugin extends FilePlugin {

    private Context mContext;

    @Override
    public String obtainTitle(Context context) {
        mContext = context;
        return mContext.getString(R.string.take_photo);
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context,R.mipmap.icon_tianjia_paizhao);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        String userId = extension.getTargetId();
        // If the cached public group ids contain the target, a toast says photos cannot be sent
        // and the parent click is skipped.
        if (IMCacheHelper.getPublicGroup(mContext).contains(userId)) {
            ToastKit.showShort(mContext, "公共群聊不能发送照片");
            return;
        }
        super.onClick(currentFragment, extension);
    }

}
