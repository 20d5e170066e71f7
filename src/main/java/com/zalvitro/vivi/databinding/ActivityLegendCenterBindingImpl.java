/*
 * Implements the legend center binding: it locates the layout's views and keeps the included white
 * action bar in step, with no expressions of its own. mapBindings fills a 22-slot array. Slot 0 is
 * the root ConstraintLayout, slot 1 is the inner ConstraintLayout that holds the include, slot 2
 * is the included binding, and slots 3 to 21 come from the id table. In the dirty bits, 0x2 comes
 * from invalidateAll and 0x1 from a whole-binding change of the head. executeBindings clears both
 * and then runs the head's pending bindings.
 */
package com.zalvitro.vivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvitro.vivi.BR;
import com.zalvitro.vivi.R;

public class ActivityLegendCenterBindingImpl extends ActivityLegendCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The include sits inside the view at index 1, not the root; its binding goes to slot 2
        // with layout action_bar_main_white.
        sIncludes.setIncludes(1, 
            new String[] {"action_bar_main_white"},
            new int[] {2},
            new int[] {com.zalvitro.vivi.R.layout.action_bar_main_white});
        // Slots start at 3 because 0 to 2 are taken by the root, the inner layout and the include.
        // For example, R.id.tv_talent_num goes to 19 and bindings[19] becomes tvTalentNum, the
        // last constructor argument. Likewise R.id.iv_jiantou goes to 20 and becomes ivJiantou.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_my_order, 3);
        sViewsWithIds.put(R.id.text_my_order, 4);
        sViewsWithIds.put(R.id.line_horizon, 5);
        sViewsWithIds.put(R.id.cl_order_num, 6);
        sViewsWithIds.put(R.id.tv_order_num, 7);
        sViewsWithIds.put(R.id.text_order_num, 8);
        sViewsWithIds.put(R.id.sep1, 9);
        sViewsWithIds.put(R.id.cl_order_income, 10);
        sViewsWithIds.put(R.id.tv_income_month, 11);
        sViewsWithIds.put(R.id.text_income_month, 12);
        sViewsWithIds.put(R.id.sep2, 13);
        sViewsWithIds.put(R.id.cl_order_sum_income, 14);
        sViewsWithIds.put(R.id.tv_sum_month, 15);
        sViewsWithIds.put(R.id.text_sum_month, 16);
        sViewsWithIds.put(R.id.cl_my_talent, 17);
        sViewsWithIds.put(R.id.text_my_talent, 18);
        sViewsWithIds.put(R.id.tv_talent_num, 19);
        sViewsWithIds.put(R.id.iv_jiantou, 20);
        sViewsWithIds.put(R.id.text_open_talent, 21);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityLegendCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 slots cover indexes 0 to 21, and 21 is the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLegendCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the head binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.zalvitro.vivi.databinding.ActionBarMainWhiteBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Both unexposed layouts lose the tags mapBindings used to find them by index.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The head is invalidated as well, so a full refresh of the parent reaches the included
        // action bar.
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
        // Pending work in the head keeps the parent pending even when the parent's own flags are
        // zero.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner.
        this.head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.zalvitro.vivi.databinding.ActionBarMainWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.zalvitro.vivi.databinding.ActionBarMainWhiteBinding HeadObj, int fieldId) {
        // Only BR._all sets bit 0x1; any other field id from the head leaves this binding
        // unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // The head's bindings run right away, after the parent's flags are cleared.
        executeBindingsOn(head);
    }
}
