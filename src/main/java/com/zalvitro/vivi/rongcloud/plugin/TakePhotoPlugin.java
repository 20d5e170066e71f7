/*
 * Adds a camera button that does no work itself. A click posts a TakePhotoEvent on the default
 * EventBus for a subscriber to handle, and activity results are ignored.
 */
package com.zalvitro.vivi.rongcloud.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.event.TakePhotoEvent;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.greenrobot.eventbus.EventBus;

public class TakePhotoPlugin implements IPluginModule {

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private final String TAG = "TakePhotoPlugin";
    private Context mContext;

    public TakePhotoPlugin() {

    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_xiaoxi_paizhao);
    }

    @Override
    public String obtainTitle(Context context) {
        // In this class, the stored context is used only to read the title string.
        mContext = context;
        return mContext.getString(R.string.take_photo);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // A new event is posted for each click. It carries no data from the fragment or the
        // extension.
        EventBus.getDefault().post(new TakePhotoEvent());
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
    }
}
