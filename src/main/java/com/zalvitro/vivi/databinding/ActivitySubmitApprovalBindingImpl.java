/*
 * Binds the submit-approval layout and keeps its state in step with the included step binding.
 * mapBindings fills a five-slot array: slot 0 is the root, slot 1 is the step binding built from
 * the include table, and slots 2 to 4 hold the id'd views. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on step as well, so parent and child are
 * invalidated, queried, given the same owner and run together. Dirty bit 0x2 means everything is
 * invalid, and bit 0x1 records a change reported by step.
 */
package com.zalvitro.vivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

public class ActivitySubmitApprovalBindingImpl extends ActivitySubmitApprovalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 matches the bindings array length. setIncludes(0, ...) declares that the root (slot 0)
        // contains one include, layout_step, whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_step"},
            new int[] {1},
            new int[] {R.layout.layout_step});
        // The id'd views take slots 2 to 4, after the include in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.text_success, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySubmitApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySubmitApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field; onFieldChange treats its id 0 as step.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[2]
            , (com.zalvitro.vivi.databinding.LayoutStepBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and 0x1 stays reserved for changes reported by
                // step.
                mDirtyFlags = 0x2L;
        }
        // step keeps its own dirty flags, so a full invalidate must reach it separately.
        step.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included layout counts as pending here, so callers waiting on this
        // binding also wait on step.
        if (step.hasPendingBindings()) {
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
        // step gets the same owner, so both bindings follow one lifecycle.
        step.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is step. Any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStep((com.zalvitro.vivi.databinding.LayoutStepBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStep(com.zalvitro.vivi.databinding.LayoutStepBinding Step, int fieldId) {
        // fieldId 0 is the data binding id for "whole object changed". Only that id sets bit 0x1
        // and returns true to ask for a rebind.
        if (fieldId == 0) {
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
        // The flags are swapped to zero under the lock, so a change reported during the pass
        // leaves a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass, because the parent binds no
        // expressions of its own.
        executeBindingsOn(step);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
