/*
 * Shows a VoiceMessage as a text row with a play icon and the duration. Taps play the clip through
 * one MediaPlayer per provider instance, shared by every row. Any tap first stops what is playing.
 * Tapping the clip that was started last just stops it, and tapping another clip switches to that
 * one. When a clip finishes, its listener releases the player and clears the field.
 */
package com.zalvitro.vivi.rongcloud.provider;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvitro.vivi.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.VoiceMessage;

/**
 * Shows a voice message with its length; a tap plays it, a second tap stops it.
 */
@ProviderTag(messageContent = VoiceMessage.class)
public class MyVoiceItemProvider extends IContainerItemProvider.MessageProvider<VoiceMessage> {
    /** May be null: it is taken when the module registers, before any screen exists. */
    private final Context mContext;
    /**
     * This field is non-null only while a clip is loaded; both the tap handler and the completion
     * listener set it back to null.
     */
    private MediaPlayer player;
    /**
     * This field is not cleared when a clip finishes, so it keeps the uri that was started last.
     */
    private Uri playingUri;

    public MyVoiceItemProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView text = new TextView(context);
        int pad = ItemViews.dp(context, 10);
        // The right padding is three times the left: 30 dp against 10 dp, leaving room after the
        // duration.
        text.setPadding(pad, pad, pad * 3, pad);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.WHITE);
        text.setCompoundDrawablePadding(pad / 2);
        // The play icon sits to the left of the text.
        text.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_yuyinjs_bofang, 0, 0, 0);
        return text;
    }

    @Override
    public void bindView(View v, int position, VoiceMessage content, UIMessage message) {
        ((TextView) v).setText(content.getDuration() + "\"");
    }

    @Override
    public Spannable getContentSummary(VoiceMessage data) {
        return new SpannableString("[语音]");
    }

    @Override
    public void onItemClick(View view, int position, VoiceMessage content, UIMessage message) {
        // Stopping comes first, so two clips can never play at once.
        if (player != null) {
            player.release();
            player = null;
            // Returns when the tapped clip is the one that was started last, which makes a second
            // tap act as stop; another uri falls through and starts.
            if (content.getUri() == null || content.getUri().equals(playingUri)) return;
        }
        // A message without a uri has nothing to play.
        if (content.getUri() == null) return;
        // Uses the registration context when one was given, otherwise the row's context. create()
        // returns null when it cannot prepare the uri, and nothing plays then.
        player = MediaPlayer.create(mContext != null ? mContext : view.getContext(), content.getUri());
        if (player != null) {
            playingUri = content.getUri();
            // Clearing the field on completion means the next tap starts the clip afresh instead
            // of releasing a player that is already released.
            player.setOnCompletionListener(mp -> {
                mp.release();
                player = null;
            });
            player.start();
        }
    }
}
