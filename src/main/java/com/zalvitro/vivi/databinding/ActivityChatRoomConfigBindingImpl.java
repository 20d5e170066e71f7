/*
 * Concrete binding for activity_chat_room_config. Two static tables tell mapBindings where each
 * view lands in a 48-slot array, and the private constructor hands those slots to the parent
 * constructor. The rest of the class manages one dirty-flag word, mDirtyFlags. The only observed
 * field is the included action bar binding, head: a whole-object change to it sets bit 0,
 * invalidateAll writes 0x2, and executeBindings clears the word and runs head's bindings. Every
 * read and write of mDirtyFlags happens inside synchronized(this), so a flag update cannot
 * interleave with the read-and-clear in executeBindings.
 */
package com.zalvitro.vivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.BR;
import com.zalvitro.vivi.R;

public class ActivityChatRoomConfigBindingImpl extends ActivityChatRoomConfigBinding {

    /**
     * IncludedLayouts is sized 48 to match the slot count. Its one entry says the view in slot 0
     * (the root) contains an include of action_bar_main, whose binding is placed in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_main"},
            new int[] {1},
            new int[] {R.layout.action_bar_main});
        // Maps each view id to its slot. Slots 2 to 47 cover 46 ids, so with slot 0 for the root
        // and slot 1 for head, all 48 slots are filled. Example: R.id.btn_dismiss_quit_grouop
        // lands in slot 46, which the constructor casts to AppCompatTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_level, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_level, 4);
        sViewsWithIds.put(R.id.text_popularity, 5);
        sViewsWithIds.put(R.id.tv_popularity_rank, 6);
        sViewsWithIds.put(R.id.progress_bg, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.ll_exp, 9);
        sViewsWithIds.put(R.id.tv_exp, 10);
        sViewsWithIds.put(R.id.text_exp, 11);
        sViewsWithIds.put(R.id.ll_exp_below, 12);
        sViewsWithIds.put(R.id.tv_exp_below, 13);
        sViewsWithIds.put(R.id.rl_group_level, 14);
        sViewsWithIds.put(R.id.text_group_level, 15);
        sViewsWithIds.put(R.id.tv_member_count, 16);
        sViewsWithIds.put(R.id.rv_group_user, 17);
        sViewsWithIds.put(R.id.rl_apply_list, 18);
        sViewsWithIds.put(R.id.text_apply_list, 19);
        sViewsWithIds.put(R.id.iv_red_tips, 20);
        sViewsWithIds.put(R.id.rl_group_avatar, 21);
        sViewsWithIds.put(R.id.text_group_avatar, 22);
        sViewsWithIds.put(R.id.iv_avatar_logo, 23);
        sViewsWithIds.put(R.id.tv_judging_avatar, 24);
        sViewsWithIds.put(R.id.rl_group_nickname, 25);
        sViewsWithIds.put(R.id.text_group_nickname, 26);
        sViewsWithIds.put(R.id.tv_group_name, 27);
        sViewsWithIds.put(R.id.tv_judging_name, 28);
        sViewsWithIds.put(R.id.rl_group_notice, 29);
        sViewsWithIds.put(R.id.text_group_notice, 30);
        sViewsWithIds.put(R.id.tv_group_notice, 31);
        sViewsWithIds.put(R.id.rl_group_limit, 32);
        sViewsWithIds.put(R.id.text_group_limit, 33);
        sViewsWithIds.put(R.id.text_group_limit_hint, 34);
        sViewsWithIds.put(R.id.rl_group_id, 35);
        sViewsWithIds.put(R.id.text_group_id, 36);
        sViewsWithIds.put(R.id.tv_group_id, 37);
        sViewsWithIds.put(R.id.rl_no_disturb, 38);
        sViewsWithIds.put(R.id.text_no_disturb, 39);
        sViewsWithIds.put(R.id.switch_disturb, 40);
        sViewsWithIds.put(R.id.rl_need_apply, 41);
        sViewsWithIds.put(R.id.text_need_apply, 42);
        sViewsWithIds.put(R.id.switch_need_apply, 43);
        sViewsWithIds.put(R.id.rl_group_proxy, 44);
        sViewsWithIds.put(R.id.text_group_proxy, 45);
        sViewsWithIds.put(R.id.btn_dismiss_quit_grouop, 46);
        sViewsWithIds.put(R.id.btn_join_grouop, 47);
    }
    /**
     * The root ConstraintLayout from slot 0, kept privately because no public field exposes it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root's view tree using sIncludes and sViewsWithIds and returns the filled
     * 48-element array that the private constructor unpacks.
     */
    public ActivityChatRoomConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityChatRoomConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the first argument is slot 46 and the third is slot 2, so each cast must match its
        // parameter's type. The 1 reserves one observed field, index 0, for head.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zalvitro.vivi.databinding.ActionBarMainBinding) bindings[1]
            , (com.zalvitro.vivi.widget.roundedimageview.RoundedImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.Switch) bindings[40]
            , (android.widget.Switch) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's ordinary tag, so no layout marker is left on it after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later bind of the same view finds this instance
        // instead of building another.
        setRootTag(root);
        // Schedules the first binding pass; without it, head's bindings would not run until
        // something marked them dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.zalvitro.vivi.databinding.ActionBarMainBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0 (0x1) and returns true, which makes
     * ViewDataBinding request a rebind. A change reported for any single property id returns
     * false.
     */
    private boolean onChangeHead(com.zalvitro.vivi.databinding.ActionBarMainBinding Head, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(head);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
    flag mapping end*/
}
