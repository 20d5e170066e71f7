/*
 * Holds the view references for the independent-room activity layout. The layout has no binding
 * variables or expressions, so this code only locates views and never pushes data into them. The
 * static table gives each view id a fixed slot. The public constructor has mapBindings fill a
 * 65-slot array from the inflated root, and the private constructor passes each slot, cast to its
 * view type, to the parent constructor. The dirty-flag word is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, each time under the object's lock.
 */
package com.zalvitro.vivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvitro.vivi.R;

public class ActivityIndependentRoomBindingImpl extends ActivityIndependentRoomBinding  {

    /**
     * No include tags need resolving, so mapBindings gets null here and every slot comes from the
     * id table or the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array; indexes run from 1 to 64 because
        // slot 0 is kept for the root. The private constructor reads these indexes, so a slot here
        // and its cast there must change together. For example, R.id.et_text goes to 63 and
        // bindings[63] is cast to ContentEditText, and R.id.webview goes to 59 and is cast to
        // CustomizeRefreshWebView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_room_bg, 1);
        sViewsWithIds.put(R.id.guide_bg, 2);
        sViewsWithIds.put(R.id.cl_content, 3);
        sViewsWithIds.put(R.id.ll_bar, 4);
        sViewsWithIds.put(R.id.iv_house_owner_volume, 5);
        sViewsWithIds.put(R.id.view_house_owner, 6);
        sViewsWithIds.put(R.id.iv_house_owner, 7);
        sViewsWithIds.put(R.id.cl_count_down, 8);
        sViewsWithIds.put(R.id.tv_count_down, 9);
        sViewsWithIds.put(R.id.svga_head, 10);
        sViewsWithIds.put(R.id.tv_house_owner_name, 11);
        sViewsWithIds.put(R.id.tv_room_id, 12);
        sViewsWithIds.put(R.id.tv_room_hot, 13);
        sViewsWithIds.put(R.id.tv_room_attention, 14);
        sViewsWithIds.put(R.id.space, 15);
        sViewsWithIds.put(R.id.tv_room_notice, 16);
        sViewsWithIds.put(R.id.tv_room_count, 17);
        sViewsWithIds.put(R.id.iv_room_lock, 18);
        sViewsWithIds.put(R.id.tv_network_state, 19);
        sViewsWithIds.put(R.id.fl_diyi, 20);
        sViewsWithIds.put(R.id.iv_room_diyi, 21);
        sViewsWithIds.put(R.id.fl_dier, 22);
        sViewsWithIds.put(R.id.iv_room_dier, 23);
        sViewsWithIds.put(R.id.fl_disan, 24);
        sViewsWithIds.put(R.id.iv_room_disan, 25);
        sViewsWithIds.put(R.id.iv_back, 26);
        sViewsWithIds.put(R.id.iv_room_music, 27);
        sViewsWithIds.put(R.id.cl_boss_seat, 28);
        sViewsWithIds.put(R.id.iv_boss_seat_volume, 29);
        sViewsWithIds.put(R.id.iv_boss_seat, 30);
        sViewsWithIds.put(R.id.tv_boss_leave, 31);
        sViewsWithIds.put(R.id.iv_boss_head, 32);
        sViewsWithIds.put(R.id.svga_boss_head, 33);
        sViewsWithIds.put(R.id.tv_boss_seat_name, 34);
        sViewsWithIds.put(R.id.tv_boss_id, 35);
        sViewsWithIds.put(R.id.rv_room_statement, 36);
        sViewsWithIds.put(R.id.tv_change_voice, 37);
        sViewsWithIds.put(R.id.tv_invite, 38);
        sViewsWithIds.put(R.id.cl_btn, 39);
        sViewsWithIds.put(R.id.iv_room_statement, 40);
        sViewsWithIds.put(R.id.iv_room_expression, 41);
        sViewsWithIds.put(R.id.iv_microphone, 42);
        sViewsWithIds.put(R.id.iv_room_voiced, 43);
        sViewsWithIds.put(R.id.iv_room_menu, 44);
        sViewsWithIds.put(R.id.cl_rongIm_message, 45);
        sViewsWithIds.put(R.id.iv_rongIm_message, 46);
        sViewsWithIds.put(R.id.iv_gift, 47);
        sViewsWithIds.put(R.id.gift_danmu, 48);
        sViewsWithIds.put(R.id.cl_animation, 49);
        sViewsWithIds.put(R.id.cl_vehicle, 50);
        sViewsWithIds.put(R.id.svga_vehicle, 51);
        sViewsWithIds.put(R.id.iv_vehicle_bg, 52);
        sViewsWithIds.put(R.id.iv_user_avatar, 53);
        sViewsWithIds.put(R.id.ll_sex, 54);
        sViewsWithIds.put(R.id.iv_sex, 55);
        sViewsWithIds.put(R.id.tv_sex, 56);
        sViewsWithIds.put(R.id.rv_tag, 57);
        sViewsWithIds.put(R.id.tv_vehicle, 58);
        sViewsWithIds.put(R.id.webview, 59);
        sViewsWithIds.put(R.id.cl_edit_text, 60);
        sViewsWithIds.put(R.id.ll_edit_text, 61);
        sViewsWithIds.put(R.id.iv_picture, 62);
        sViewsWithIds.put(R.id.et_text, 63);
        sViewsWithIds.put(R.id.iv_send, 64);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1; any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding from an already inflated root. The count 65 is one slot for the root plus
     * one for each of the 64 listed ids, so it must grow if an entry with a higher index is added.
     */
    public ActivityIndependentRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * The casts are positional, so their order has to match the parameter order of the
     * ActivityIndependentRoomBinding constructor. A slot holding a view of a different class than
     * its cast throws ClassCastException here. Passing 0 as the local field count means nothing is
     * observed for changes.
     */
    private ActivityIndependentRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (com.zalvitro.vivi.widget.contentEditText.ContentEditText) bindings[63]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[20]
            , (com.zalvitro.vivi.widget.danmu.GiftDanmuView) bindings[48]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (com.zalvitro.vivi.widget.roundedimageview.RoundedImageView) bindings[30]
            , (pl.droidsonroids.gif.GifImageView) bindings[29]
            , (android.widget.ImageView) bindings[47]
            , (com.zalvitro.vivi.widget.roundedimageview.RoundedImageView) bindings[7]
            , (pl.droidsonroids.gif.GifImageView) bindings[5]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[62]
            , (com.zalvitro.vivi.widget.roundedimageview.RoundedImageView) bindings[46]
            , (android.widget.ImageView) bindings[1]
            , (com.zalvitro.vivi.widget.roundedimageview.RoundedImageView) bindings[23]
            , (com.zalvitro.vivi.widget.roundedimageview.RoundedImageView) bindings[25]
            , (com.zalvitro.vivi.widget.roundedimageview.RoundedImageView) bindings[21]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[64]
            , (android.widget.ImageView) bindings[55]
            , (com.zalvitro.vivi.widget.roundedimageview.RoundedImageView) bindings[53]
            , (android.widget.ImageView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (android.view.View) bindings[15]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[33]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[10]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[51]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[56]
            , (com.zalvitro.vivi.widget.MarqueeTextView) bindings[58]
            , (android.view.View) bindings[6]
            , (com.zalvitro.vivi.widget.CustomizeRefreshWebView) bindings[59]
            );
        // clRoom is slot 0, the root; clearing its tag removes the marker mapBindings used to find
        // it.
        this.clRoom.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are overwritten rather than OR-ed, because with nothing to bind a single bit
        // is enough to mean "rebind everything". requestRebind then schedules a pass that ends in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from the first invalidateAll until executeBindings runs and clears the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This binding keeps no variables, so nothing is stored for any variableId and every call
     * reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0 there are no observed fields, so no change can mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll that runs afterwards
        // sets them again and is not lost. Nothing is written to the views because there are no
        // expressions to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
