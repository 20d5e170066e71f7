/*
 * Shows a GIFMessage as a 120 dp square ImageView that Glide loads. A tap opens the same image in
 * ImagePreview. Both steps use the private image() helper, which prefers the remote uri over the
 * local one. The list preview is a fixed label.
 */
package com.zalvitro.vivi.rongcloud.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import cc.shinichi.library.ImagePreview;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.GIFMessage;

/**
 * Shows a GIF message; a tap opens it full size.
 */
@ProviderTag(messageContent = GIFMessage.class)
public class MyGifImageItemProvider extends IContainerItemProvider.MessageProvider<GIFMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        ImageView image = new ImageView(context);
        // FIT_CENTER keeps the whole frame inside the square instead of cropping it.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int size = ItemViews.dp(context, 120);
        image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return image;
    }

    @Override
    public void bindView(View v, int position, GIFMessage content, UIMessage message) {
        // Loads the same uri that a tap would open, so the row and the preview show the same
        // source.
        Glide.with(v.getContext()).load(image(content)).into((ImageView) v);
    }

    @Override
    public Spannable getContentSummary(GIFMessage data) {
        return new SpannableString("[动图]");
    }

    @Override
    public void onItemClick(View view, int position, GIFMessage content, UIMessage message) {
        Uri uri = image(content);
        if (uri != null) {
            // The preview opens with its delete and download buttons hidden.
            ImagePreview.getInstance().setContext(view.getContext()).setImage(uri.toString())
                    .setShowDelete(false).setShowDownButton(false).start();
        }
    }

    private Uri image(GIFMessage content) {
        // Returns the remote uri when it exists, otherwise the local one; when both are null
        // onItemClick does nothing.
        return content.getRemoteUri() != null ? content.getRemoteUri() : content.getLocalUri();
    }
}
