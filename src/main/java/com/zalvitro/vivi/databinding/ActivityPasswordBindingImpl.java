/*
 * Builds the concrete binding for activity_password by mapping the inflated tree into a 28-slot
 * array and passing the found views to the abstract constructor. The root is slot 0, an inner
 * ConstraintLayout that holds the include is slot 1, the white action bar binding is slot 2 and
 * the 25 views with ids fill slots 3 to 27. Only head is observed, so mDirtyFlags uses two bits
 * per the closing mapping: 0x1 when head changes as a whole and 0x2 for a full invalidation. The
 * flags start all set, change only under synchronized(this) and are cleared when executeBindings
 * forwards to head.
 */
package com.zalvitro.vivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

public class ActivityPasswordBindingImpl extends ActivityPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 slots: root 0, inner layout 1, include 2 and ids 3 to 27; mapBindings must be given
        // the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The include lives inside the view at slot 1, not the root, and its binding, built from
        // action_bar_main_white, lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"action_bar_main_white"},
            new int[] {2},
            new int[] {R.layout.action_bar_main_white});
        // The slot given to each id is the bindings index the private constructor reads; tv_title
        // goes to 3, so bindings[3] becomes tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_left, 4);
        sViewsWithIds.put(R.id.iv_left, 5);
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.tv_login_hint, 7);
        sViewsWithIds.put(R.id.text_code, 8);
        sViewsWithIds.put(R.id.rl_phone, 9);
        sViewsWithIds.put(R.id.tv_phone_code, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.edit, 12);
        sViewsWithIds.put(R.id.rl_code, 13);
        sViewsWithIds.put(R.id.edit_code, 14);
        sViewsWithIds.put(R.id.btn_pw_visible, 15);
        sViewsWithIds.put(R.id.btn_login, 16);
        sViewsWithIds.put(R.id.tv_wx_login, 17);
        sViewsWithIds.put(R.id.tv_qq_login, 18);
        sViewsWithIds.put(R.id.login_button, 19);
        sViewsWithIds.put(R.id.ll, 20);
        sViewsWithIds.put(R.id.ck_login, 21);
        sViewsWithIds.put(R.id.tv_agree, 22);
        sViewsWithIds.put(R.id.tv_user_agreement, 23);
        sViewsWithIds.put(R.id.tv_privacy_policy, 24);
        sViewsWithIds.put(R.id.btn_forget, 25);
        sViewsWithIds.put(R.id.ll_line2, 26);
        sViewsWithIds.put(R.id.tv_line2, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The view at slot 1 has no id of its own; it is kept because it holds the include, and its
     * tag is cleared like the root's.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Entry after inflation: mapBindings walks root once and returns the array for the private
     * constructor.
     */
    public ActivityPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for head. Arguments follow the abstract constructor's
        // parameter order, so each index must point at a view of the cast type or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.EditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (com.zalvitro.vivi.databinding.ActionBarMainWhiteBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (com.google.android.gms.common.SignInButton) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag the layout put on the root for binding, leaving the tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Same for the inner layout at slot 1, which the layout also tagged because it contains
        // the include.
        this.mboundView1.setTag(null);
        // Stores this binding on root, so binding that view again yields this object.
        setRootTag(root);
        // Last step because it calls head.invalidateAll, which needs head set by the super call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1 with 0x2; head is still covered because
                // executeBindings always forwards to it.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so the white action bar also rebinds.
        head.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending while any own bit is set; the all-ones start value means a fresh object
        // reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work left in the included action bar also counts as pending.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing; there are no variable fields in this binding.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same owner so both observe under one lifecycle.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, holding head; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.zalvitro.vivi.databinding.ActionBarMainWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.zalvitro.vivi.databinding.ActionBarMainWhiteBinding HeadOne, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1; from flags 0 this gives 1, so hasPendingBindings stays true
                    // until executeBindings runs.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single field of head is left to head's own binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so changes arriving during the pass set new
        // bits and cause another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions of its own; the pass consists of running head's pending bindings.
        executeBindingsOn(head);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
