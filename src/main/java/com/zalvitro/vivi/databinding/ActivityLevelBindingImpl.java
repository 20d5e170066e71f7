/*
 * Concrete binding for the level screen layout. It finds views by id in the inflated tree, passes
 * them to ActivityLevelBinding's constructor, and attaches itself to the root view. It keeps no
 * bindable variables and observes no fields, so each dirty-flag cycle updates no view:
 * invalidateAll sets a flag and executeBindings clears it. Every read and write of the flags is
 * guarded by the instance lock.
 */
package com.zalvitro.vivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

public class ActivityLevelBindingImpl extends ActivityLevelBinding {

    /**
     * Null tells mapBindings that there are no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots in the bindings array. Slot 0 is the root, so ids start
        // at slot 1, and the highest slot, 16, fits the 17-slot array the public constructor asks
        // for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constant, 1);
        sViewsWithIds.put(R.id.ll_left, 2);
        sViewsWithIds.put(R.id.bar_left_img, 3);
        sViewsWithIds.put(R.id.tv_center, 4);
        sViewsWithIds.put(R.id.tv_wealth, 5);
        sViewsWithIds.put(R.id.iv_wealth, 6);
        sViewsWithIds.put(R.id.tv_wealth_level, 7);
        sViewsWithIds.put(R.id.seek_wealth, 8);
        sViewsWithIds.put(R.id.tv_wealth_level_up, 9);
        sViewsWithIds.put(R.id.tv_wealth_up, 10);
        sViewsWithIds.put(R.id.tv_charm, 11);
        sViewsWithIds.put(R.id.iv_charm, 12);
        sViewsWithIds.put(R.id.tv_charm_level, 13);
        sViewsWithIds.put(R.id.seek_charm, 14);
        sViewsWithIds.put(R.id.tv_charm_level_up, 15);
        sViewsWithIds.put(R.id.tv_charm_up, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree and fills a 17-element array, placing each view at
     * the slot sViewsWithIds gives its id; the private constructor then unpacks that array.
     */
    public ActivityLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of index order to follow the superclass parameter order. For example,
        // seek_wealth maps to slot 8, so bindings[8] is cast to LevelProgressBar and passed as
        // seekWealth, the seventh view argument. The 0 is the local field count, which matches
        // onFieldChange having no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zalvitro.vivi.widget.LevelProgressBar) bindings[14]
            , (com.zalvitro.vivi.widget.LevelProgressBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Slot 0 holds the root ConstraintLayout itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's existing tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change is ever reported and nothing is rebound from
        // one.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. The copied value is not read afterwards, so
        // this call only ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
