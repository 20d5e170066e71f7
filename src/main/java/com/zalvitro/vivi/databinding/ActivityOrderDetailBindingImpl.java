/*
 * Concrete binding for activity_order_detail. mapBindings fills a 26-slot array from the inflated
 * tree. The constructor passes 25 of those entries to the parent class in its parameter order and
 * keeps only the root ConstraintLayout. A dirty-flag word tracks whether a rebind is owed.
 * Rebinding, invalidation, pending checks and the lifecycle owner are all forwarded to the
 * included ActionBarMainBinding, because the layout binds no variables of its own.
 */
package com.zalvitro.vivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.widget.roundedimageview.RoundedImageView;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits directly in the root (slot 0), and its binding takes slot 1. Unlike the
        // other activity bindings, there is no inner container field, and 26 slots cover indices 0
        // to 25.
        sIncludes = new IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_main"},
            new int[] {1},
            new int[] {R.layout.action_bar_main});
        sViewsWithIds = new SparseIntArray();
        // The 24 id-only views fill slots 2 to 25 in this order. For example, R.id.btn_negative
        // gets 24 and btn_positive gets 25, and those are the first two arguments to super.
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_username, 4);
        sViewsWithIds.put(R.id.btn_send_message, 5);
        sViewsWithIds.put(R.id.cl_status, 6);
        sViewsWithIds.put(R.id.tv_order_status, 7);
        sViewsWithIds.put(R.id.tv_countdown, 8);
        sViewsWithIds.put(R.id.cl_hint, 9);
        sViewsWithIds.put(R.id.tv_hint, 10);
        sViewsWithIds.put(R.id.cl_detail, 11);
        sViewsWithIds.put(R.id.text_type, 12);
        sViewsWithIds.put(R.id.text_create_time, 13);
        sViewsWithIds.put(R.id.text_cost, 14);
        sViewsWithIds.put(R.id.text_discount, 15);
        sViewsWithIds.put(R.id.text_order_no, 16);
        sViewsWithIds.put(R.id.tv_type, 17);
        sViewsWithIds.put(R.id.tv_create_time, 18);
        sViewsWithIds.put(R.id.tv_cost, 19);
        sViewsWithIds.put(R.id.tv_discount, 20);
        sViewsWithIds.put(R.id.iv_copy, 21);
        sViewsWithIds.put(R.id.tv_order_no, 22);
        sViewsWithIds.put(R.id.tv_income, 23);
        sViewsWithIds.put(R.id.btn_negative, 24);
        sViewsWithIds.put(R.id.btn_positive, 25);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The all-ones start is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter list. head is bindings[1], the slot
        // given to the include above.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[5]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (ActionBarMainBinding) bindings[1]
            , (RoundedImageView) bindings[3]
            , (AppCompatImageView) bindings[21]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tag was only needed by mapBindings to find the root, so it is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This must follow super so that head is assigned before invalidateAll forwards to it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stays set until executeBindings clears it, and head is invalidated as
                // well so the included bar is marked too.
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
        // Work pending in the included action bar makes this binding report pending even when its
        // own flags are zero.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe under the same lifecycle as this
        // layout.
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
                // The cast is to ActionBarMainBinding, matching the action_bar_main include rather
                // than the white variant used by the other activity bindings.
                return onChangeHead((ActionBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(ActionBarMainBinding Head, int fieldId) {
        switch (fieldId) {
            // all properties changed
            case 0: {
                synchronized(this) {
                    // Bit 0x1 records a change from head, and returning true reports the change as
                    // handled.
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
            // Reading and clearing in one locked step means a bit set during the rebind is kept
            // for the next check instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(head);
    }
}
