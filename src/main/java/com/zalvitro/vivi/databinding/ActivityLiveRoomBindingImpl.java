/*
 * Connects the live-room screen's inflated view tree to the typed view fields of
 * ActivityLiveRoomBinding. A static table gives each view id a slot number. The public constructor
 * has mapBindings fill a 95-slot array from the root view, and the private constructor casts each
 * slot and passes it to the superclass. After that, the rebind cycle runs on one dirty flag
 * guarded by this object's lock: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it. No variables or observable fields are bound, so
 * the cycle writes no values to views.
 */
package com.zalvitro.vivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

/**
 * The unchecked-warning suppression covers the whole class; the casts below are plain reference
 * casts of Object slots, and each one fails with ClassCastException if a view in the layout has a
 * different type than its cast expects.
 */
@SuppressWarnings("unchecked")
public class ActivityLiveRoomBindingImpl extends ActivityLiveRoomBinding {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to bind separately.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps an Android view id to the index that the view must occupy in the array built by
     * mapBindings; the private constructor reads views back by these same indices.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table is filled once, when the class loads, and only read afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id iv_room_bg lands in slot 1, and the constructor later passes
        // bindings[1] cast to ImageView. Renumbering an entry here without changing the matching
        // index in the constructor would hand the wrong view to a field.
        sViewsWithIds.put(R.id.iv_room_bg, 1);
        sViewsWithIds.put(R.id.guide_bg, 2);
        sViewsWithIds.put(R.id.cl_content, 3);
        sViewsWithIds.put(R.id.seat_house_owner, 4);
        sViewsWithIds.put(R.id.iv_room_music, 5);
        sViewsWithIds.put(R.id.fl_diyi, 6);
        sViewsWithIds.put(R.id.iv_room_diyi, 7);
        sViewsWithIds.put(R.id.fl_dier, 8);
        sViewsWithIds.put(R.id.iv_room_dier, 9);
        sViewsWithIds.put(R.id.fl_disan, 10);
        sViewsWithIds.put(R.id.iv_room_disan, 11);
        sViewsWithIds.put(R.id.iv_room_example, 12);
        sViewsWithIds.put(R.id.cl_ready_bar, 13);
        sViewsWithIds.put(R.id.text_ready, 14);
        sViewsWithIds.put(R.id.btn_start, 15);
        sViewsWithIds.put(R.id.btn_setting, 16);
        sViewsWithIds.put(R.id.btn_end, 17);
        sViewsWithIds.put(R.id.ll_room_seats, 18);
        sViewsWithIds.put(R.id.iv_vs, 19);
        sViewsWithIds.put(R.id.cl_score, 20);
        sViewsWithIds.put(R.id.bar_pink, 21);
        sViewsWithIds.put(R.id.tv_left_score, 22);
        sViewsWithIds.put(R.id.bar_blue, 23);
        sViewsWithIds.put(R.id.tv_right_score, 24);
        sViewsWithIds.put(R.id.iv_light, 25);
        sViewsWithIds.put(R.id.cl_flower, 26);
        sViewsWithIds.put(R.id.room_danmu, 27);
        sViewsWithIds.put(R.id.tv_room_notice, 28);
        sViewsWithIds.put(R.id.tv_room_count, 29);
        sViewsWithIds.put(R.id.tv_day_heart, 30);
        sViewsWithIds.put(R.id.ll_bar, 31);
        sViewsWithIds.put(R.id.iv_back, 32);
        sViewsWithIds.put(R.id.tv_room_title, 33);
        sViewsWithIds.put(R.id.tv_room_theme, 34);
        sViewsWithIds.put(R.id.iv_room_lock, 35);
        sViewsWithIds.put(R.id.tv_room_attention, 36);
        sViewsWithIds.put(R.id.tv_room_id, 37);
        sViewsWithIds.put(R.id.tv_room_hot, 38);
        sViewsWithIds.put(R.id.tv_network_state, 39);
        sViewsWithIds.put(R.id.iv_room_setting, 40);
        sViewsWithIds.put(R.id.iv_room_more, 41);
        sViewsWithIds.put(R.id.guide_top_bar, 42);
        sViewsWithIds.put(R.id.guide_tv_room_attention, 43);
        sViewsWithIds.put(R.id.guide_attention, 44);
        sViewsWithIds.put(R.id.rv_room_statement, 45);
        sViewsWithIds.put(R.id.tv_change_voice, 46);
        sViewsWithIds.put(R.id.tv_invite, 47);
        sViewsWithIds.put(R.id.cocos_game_viewpager, 48);
        sViewsWithIds.put(R.id.game_viewpager, 49);
        sViewsWithIds.put(R.id.cl_btn, 50);
        sViewsWithIds.put(R.id.iv_microphone, 51);
        sViewsWithIds.put(R.id.tv_microphone, 52);
        sViewsWithIds.put(R.id.iv_room_statement, 53);
        sViewsWithIds.put(R.id.iv_room_voiced, 54);
        sViewsWithIds.put(R.id.iv_room_expression, 55);
        sViewsWithIds.put(R.id.iv_room_menu, 56);
        sViewsWithIds.put(R.id.cl_rongIm_message, 57);
        sViewsWithIds.put(R.id.iv_rongIm_message, 58);
        sViewsWithIds.put(R.id.iv_red_packet, 59);
        sViewsWithIds.put(R.id.iv_gift, 60);
        sViewsWithIds.put(R.id.guide_btn, 61);
        sViewsWithIds.put(R.id.guide_danmu, 62);
        sViewsWithIds.put(R.id.guide_statement, 63);
        sViewsWithIds.put(R.id.guide_give_gift, 64);
        sViewsWithIds.put(R.id.guide_gift, 65);
        sViewsWithIds.put(R.id.gift_danmu, 66);
        sViewsWithIds.put(R.id.cl_animation, 67);
        sViewsWithIds.put(R.id.ll_gift_notice, 68);
        sViewsWithIds.put(R.id.tv_gift_notice, 69);
        sViewsWithIds.put(R.id.iv_gift_notice, 70);
        sViewsWithIds.put(R.id.cl_vehicle, 71);
        sViewsWithIds.put(R.id.svga_vehicle, 72);
        sViewsWithIds.put(R.id.iv_vehicle_bg, 73);
        sViewsWithIds.put(R.id.iv_user_avatar, 74);
        sViewsWithIds.put(R.id.ll_sex, 75);
        sViewsWithIds.put(R.id.iv_sex, 76);
        sViewsWithIds.put(R.id.tv_sex, 77);
        sViewsWithIds.put(R.id.rv_tag, 78);
        sViewsWithIds.put(R.id.tv_vehicle, 79);
        sViewsWithIds.put(R.id.webview, 80);
        sViewsWithIds.put(R.id.guide_notice, 81);
        sViewsWithIds.put(R.id.guide_tv_room_notice, 82);
        sViewsWithIds.put(R.id.guide_iv_notice, 83);
        sViewsWithIds.put(R.id.guide_seat, 84);
        sViewsWithIds.put(R.id.guide_chat, 85);
        sViewsWithIds.put(R.id.guide_view, 86);
        sViewsWithIds.put(R.id.cl_edit_text, 87);
        sViewsWithIds.put(R.id.ll_edit_text, 88);
        sViewsWithIds.put(R.id.iv_danmu, 89);
        sViewsWithIds.put(R.id.iv_picture, 90);
        sViewsWithIds.put(R.id.et_text, 91);
        sViewsWithIds.put(R.id.iv_send, 92);
        sViewsWithIds.put(R.id.guide_cl, 93);
        // The highest slot is 94, so the array needs 95 entries; slot 0 is never assigned in this
        // table.
        sViewsWithIds.put(R.id.guide_know, 94);
    }

    /**
     * Inflation entry point. It turns the root view into the slot array and then delegates to the
     * private constructor.
     */
    public ActivityLiveRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 95 is the highest table index (94) plus one for slot 0; if a new id were put at
        // 95 without raising this count, its index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 95, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array, so each view lookup is a simple index instead of a tree
     * search.
     */
    private ActivityLiveRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observable fields, which is why onFieldChange never has
        // anything to handle. The casts follow the superclass constructor's parameter order, not
        // slot order. For example, the first argument is bindings[23], which the table assigns to
        // bar_blue. Slot 0, missing from the table, is passed as a ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[87]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.viewpager.widget.ViewPager) bindings[48]
            , (com.zalvitro.vivi.widget.contentEditText.ContentEditText) bindings[91]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[49]
            , (com.zalvitro.vivi.widget.danmu.GiftDanmuView) bindings[66]
            , (android.widget.ImageView) bindings[44]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[61]
            , (android.widget.ImageView) bindings[85]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[93]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[94]
            , (android.view.View) bindings[81]
            , (android.widget.FrameLayout) bindings[84]
            , (android.widget.ImageView) bindings[63]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[82]
            , (android.view.View) bindings[86]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[70]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[59]
            , (com.zalvitro.vivi.widget.roundedimageview.RoundedImageView) bindings[58]
            , (android.widget.ImageView) bindings[1]
            , (com.zalvitro.vivi.widget.roundedimageview.RoundedImageView) bindings[9]
            , (com.zalvitro.vivi.widget.roundedimageview.RoundedImageView) bindings[11]
            , (com.zalvitro.vivi.widget.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[92]
            , (android.widget.ImageView) bindings[76]
            , (com.zalvitro.vivi.widget.roundedimageview.RoundedImageView) bindings[74]
            , (android.widget.ImageView) bindings[73]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.GridLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[75]
            , (com.zalvitro.vivi.widget.danmu.DanmuView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[78]
            , (com.zalvitro.vivi.widget.seatView.SeatView) bindings[4]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[72]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[77]
            , (com.zalvitro.vivi.widget.MarqueeTextView) bindings[79]
            , (com.zalvitro.vivi.widget.CustomizeRefreshWebView) bindings[80]
            );
        // The data binding library tags bound views so that mapBindings can find them; clearing
        // the tag afterwards leaves it free for other use.
        this.clRoom.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, so a new binding starts
        // with a pending rebind.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag this class uses, because there are no variables or fields that
     * would need their own bits.
     */
    @Override
    public void invalidateAll() {
        // The lock makes the flag write atomic with respect to executeBindings and
        // hasPendingBindings, which may run on other threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the rebind scheduling never runs while this object is held.
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has run once, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No value is stored for any variable id, and true is returned for every id, including ones
     * that are unknown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero local fields registered, no observable can call back here; returning false means
     * no rebind is ever requested from this path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, so an invalidateAll that
     * arrives afterwards sets the flag again and is not lost. No view is updated from the
     * snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
