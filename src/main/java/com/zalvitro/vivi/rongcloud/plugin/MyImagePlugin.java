/*
 * Customises the image plugin's title and icon and blocks the button in public group chats. It
 * uses the context saved when the title is requested.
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
import io.rong.imkit.plugin.ImagePlugin;

/**
 * 实现自定义图片
 */
public class MyImagePlugin extends ImagePlugin {

    private Context mContext;

    @Override
    public String obtainTitle(Context context) {
        mContext = context;
        return "照片";
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context,R.mipmap.icon_xiaoxi_xiangce);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        String userId = extension.getTargetId();
        // A target found among the cached public groups gets a toast instead of the image picker.
        // Any other target falls through to the parent click.
        if (IMCacheHelper.getPublicGroup(mContext).contains(userId)) {
            ToastKit.showShort(mContext, "公共群聊不能发送照片");
            return;
        }
        super.onClick(currentFragment, extension);
    }
}
