/*
 * Concrete binding for window_photo_picker that locates the id-bearing views in one pass over the
 * inflated tree and passes them to the parent constructor. The root itself becomes rlLayout.
 * Nothing is bound to variables or observable fields, so the dirty flag only records a pending
 * rebind, and executeBindings resets it without touching any view.
 */
package com.zalvitro.vivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

public class WindowPhotoPickerBindingImpl extends WindowPhotoPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the four ids fill slots 1 to 4; for example,
        // R.id.cancel_tv maps to bindings[4] and becomes cancelTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uiLayout, 1);
        sViewsWithIds.put(R.id.camera_tv, 2);
        sViewsWithIds.put(R.id.photo_tv, 3);
        sViewsWithIds.put(R.id.cancel_tv, 4);
    }

    public WindowPhotoPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WindowPhotoPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because bindings[0] is the root, rlLayout and root refer to the same view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Drops the layout tag from the root after mapping, before setRootTag records this binding
        // on it.
        this.rlLayout.setTag(null);
        setRootTag(root);
        // Starts with one pending rebind, so hasPendingBindings is true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Any variable id yields true and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flag under the lock that invalidateAll also takes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
