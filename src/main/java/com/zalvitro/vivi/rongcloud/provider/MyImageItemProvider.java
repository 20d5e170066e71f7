/*
 * Shows an ImageMessage as a 120 dp square thumbnail. The row loads the thumbnail uri, with the
 * full image as a fallback, while a tap opens the full image in ImagePreview. The private image()
 * helper picks between the remote and local uris for both paths.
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
import io.rong.message.ImageMessage;

/**
 * Shows an image message as a thumbnail; a tap opens the image full size.
 */
@ProviderTag(messageContent = ImageMessage.class)
public class MyImageItemProvider extends IContainerItemProvider.MessageProvider<ImageMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        ImageView image = new ImageView(context);
        // CENTER_CROP fills the square and crops whichever side of the picture is longer.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = ItemViews.dp(context, 120);
        image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return image;
    }

    @Override
    public void bindView(View v, int position, ImageMessage content, UIMessage message) {
        // The order of preference is the thumbnail, then the remote uri, then the local uri. For
        // example, a message with only a local uri loads that file.
        Uri uri = content.getThumUri() != null ? content.getThumUri() : image(content);
        Glide.with(v.getContext()).load(uri).into((ImageView) v);
    }

    @Override
    public Spannable getContentSummary(ImageMessage data) {
        return new SpannableString("[图片]");
    }

    @Override
    public void onItemClick(View view, int position, ImageMessage content, UIMessage message) {
        // The full image is opened, never the thumbnail, so the preview can be sharper than the
        // row.
        Uri uri = image(content);
        if (uri != null) {
            ImagePreview.getInstance().setContext(view.getContext()).setImage(uri.toString())
                    .setShowDelete(false).setShowDownButton(false).start();
        }
    }

    private Uri image(ImageMessage content) {
        // Returns null only when neither a remote nor a local uri exists, and the tap is then
        // ignored.
        return content.getRemoteUri() != null ? content.getRemoteUri() : content.getLocalUri();
    }
}
