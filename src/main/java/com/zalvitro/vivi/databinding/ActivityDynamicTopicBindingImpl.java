/*
 * Concrete binding for activity_dynamic_topic. mapBindings fills a 13-slot array using the static
 * include and id tables, and the private constructor passes those slots to the parent's fields in
 * parameter order. The included action bar binding is the only observed field. Its whole-object
 * changes set bit 0 of mDirtyFlags, invalidateAll sets bit 1, and executeBindings clears the flags
 * and then runs only the included binding's pending work.
 */
package com.zalvitro.vivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.BR;

public class ActivityDynamicTopicBindingImpl extends ActivityDynamicTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root ConstraintLayout, 1 the included action bar binding, and 2
        // through 12 the views listed below; mapBindings is called with the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_main"},
            new int[] {1},
            new int[] {com.zalvitro.vivi.R.layout.action_bar_main});
        // Maps view ids to slots; for example R.id.magic goes to 11, which the private constructor
        // casts to MagicIndicator and passes as magic.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_topic, 2);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.cl_statistic, 3);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_count, 4);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.text_count, 5);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_read, 6);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.text_read, 7);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_income, 8);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.text_income, 9);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.line, 10);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.magic, 11);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.viewpager, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDynamicTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers head at local field id 0; a slot whose view type differs
        // from its cast throws ClassCastException here.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zalvitro.vivi.databinding.ActionBarMainBinding) bindings[1]
            , (android.view.View) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view after the root's own tag has been cleared.
        setRootTag(root);
        // By now the all-ones initializer of mDirtyFlags has run, and this call replaces it with
        // 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending bit 0 is dropped; head is invalidated
                // separately just after.
                mDirtyFlags = 0x2L;
        }
        head.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding's flags are non-zero or the included binding has its own pending
     * bindings.
     */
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

    /**
     * Only local field 0, the included head binding, is handled; other ids return false and
     * trigger nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.zalvitro.vivi.databinding.ActionBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.zalvitro.vivi.databinding.ActionBarMainBinding Head, int fieldId) {
        // Only BR._all, a whole-object change, marks bit 0 and asks for a rebind.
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
        // Reading and zeroing the flags under one lock means a change made during binding leaves a
        // bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Delegates to the included binding; no view of this layout is written here.
        executeBindingsOn(head);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id is accepted.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
