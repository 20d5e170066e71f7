/*
 * Builds the views that the message providers draw in code. card() stores its image and two text
 * views in the view's tag, and bindCard reads them back from there. bindCard therefore works only
 * on views made by card(). notice() returns a plain TextView that providers fill with setText, and
 * dp scales sizes by screen density.
 */
package com.zalvitro.vivi.rongcloud.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The views the message providers build in code: a grey centred notice and a white card with an
 * image, a title and a line of text.
 */
final class ItemViews {

    /**
     * The private constructor keeps the class as static helpers only.
     */
    private ItemViews() {
    }

    /**
     * The cast truncates. For example, 10 at density 2.0 gives 20 px, and 7 at density 1.5 gives
     * 10.5, which becomes 10.
     */
    static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    static TextView notice(Context context) {
        TextView text = new TextView(context);
        int pad = dp(context, 6);
        // The sides get twice the top and bottom padding: 12 dp left and right, 6 dp above and
        // below.
        text.setPadding(pad * 2, pad, pad * 2, pad);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(12);
        text.setTextColor(Color.WHITE);
        // An ARGB value: black with alpha 0x99, about 60% opaque, behind the white text.
        text.setBackgroundColor(0x99000000);
        return text;
    }

    static View card(Context context) {
        int pad = dp(context, 10);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.HORIZONTAL);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        card.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is a fixed 48 dp square, and CENTER_CROP fills it whatever the picture's
        // shape.
        card.addView(image, new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        TextView title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTextSize(15);
        TextView content = new TextView(context);
        content.setTextColor(Color.GRAY);
        content.setTextSize(13);
        texts.addView(title);
        texts.addView(content);
        // The text column is a fixed 180 dp wide, so long titles wrap instead of widening the
        // card.
        card.addView(texts, new LinearLayout.LayoutParams(dp(context, 180), LinearLayout.LayoutParams.WRAP_CONTENT));
        // The order is a contract with bindCard: index 0 is the image, 1 is the title and 2 is the
        // content.
        card.setTag(new View[]{image, title, content});
        return card;
    }

    /** Shows url in the card's image, or iconRes when url is empty. */
    static void bindCard(View card, String url, int iconRes, CharSequence title, CharSequence content) {
        // A view whose tag is not this array fails here with a cast or null error.
        View[] views = (View[]) card.getTag();
        ImageView image = (ImageView) views[0];
        if (url != null && !url.isEmpty()) {
            // Glide loads asynchronously into the reused ImageView.
            Glide.with(card.getContext()).load(url).into(image);
        } else {
            // Clearing cancels any load still pending from the row's earlier use, so a late image
            // cannot replace the icon.
            Glide.with(card.getContext()).clear(image);
            image.setImageResource(iconRes);
        }
        ((TextView) views[1]).setText(title);
        ((TextView) views[2]).setText(content);
    }

    /**
     * Lets callers join possibly null strings without the word "null" appearing in the text.
     */
    static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
