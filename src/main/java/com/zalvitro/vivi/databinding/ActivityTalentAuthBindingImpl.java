/*
 * Builds the talent-auth binding by mapping a 16-slot view array, and handles the included step
 * layout's pending work as part of its own. Slot 0 is the root layout, slot 1 is an inner layout
 * hosting the include at slot 2, and slots 3 to 15 are found through view ids. A bit mask guarded
 * by the instance lock records whether a rebind is due. Bit 0x1 is set when the step binding
 * reports a whole-object change, and 0x2 after a full invalidation. No values of its own are
 * bound, so each rebind only clears the mask and runs the step binding.
 */
package com.zalvitro.vivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

public class ActivityTalentAuthBindingImpl extends ActivityTalentAuthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 1, the inner layout, rather than the root. Its binding is
        // stored at slot 2, which is why the id map starts at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_step"},
            new int[] {2},
            new int[] {R.layout.layout_step});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.cl_photo, 5);
        sViewsWithIds.put(R.id.text_photo_title, 6);
        sViewsWithIds.put(R.id.text_photo_hint, 7);
        sViewsWithIds.put(R.id.iv_take_photo, 8);
        sViewsWithIds.put(R.id.tv_upload, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.cl_example, 11);
        sViewsWithIds.put(R.id.text_example_title, 12);
        sViewsWithIds.put(R.id.text_example_hint, 13);
        sViewsWithIds.put(R.id.iv_example, 14);
        sViewsWithIds.put(R.id.btn_next, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityTalentAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 must exceed the highest index used here, 15 for the next button, or
        // mapBindings could not fill that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTalentAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes views in alphabetical field order, so the indices below
        // jump around; btnNext comes first even though it is slot 15.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[10]
            , (android.widget.ScrollView) bindings[3]
            , (com.zalvitro.vivi.databinding.LayoutStepBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tags on both unnamed layouts now that mapBindings has used them to find their
        // slots.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, which also invalidates the step binding and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too; otherwise its views would keep stale values after a full
        // refresh of this binding.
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
        // Pending work in the step binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (step.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed by the included step layout follows the same lifecycle
        // owner as this binding.
        step.setLifecycleOwner(lifecycleOwner);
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
                // Observed field 0 is the step binding, the only one allowed by the local field
                // count of 1.
                return onChangeStep((com.zalvitro.vivi.databinding.LayoutStepBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStep(com.zalvitro.vivi.databinding.LayoutStepBinding Step, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask under the lock lets a change that lands mid-bind set a
            // new bit rather than be lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(step);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step
        flag 1 (0x2L): null
    flag mapping end*/
}
