/*
 * Concrete binding for activity_my_union. mapBindings fills a ten-slot array from the inflated
 * tree. The constructor hands eight of those entries to the parent class in its parameter order
 * and keeps the root and inner ConstraintLayouts itself. A single dirty-flag word records that
 * work is owed; executeBindings clears it and forwards to the included action bar binding, which
 * also receives invalidation, pending checks and the lifecycle owner.
 */
package com.zalvitro.vivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityMyUnionBindingImpl extends ActivityMyUnionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include of action_bar_main_white sits in slot 1 and its binding takes slot 2. That
        // is why mboundView1 is a container and bindings[2] is cast to ActionBarMainWhiteBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"action_bar_main_white"},
            new int[] {2},
            new int[] {R.layout.action_bar_main_white});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 follow the order of these puts. For example, R.id.rv_union maps to 9, so
        // rvUnion receives bindings[9].
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.iv_thumb, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.tv_consume, 7);
        sViewsWithIds.put(R.id.text_member_list, 8);
        sViewsWithIds.put(R.id.rv_union, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * The all-ones start is overwritten when the constructor calls invalidateAll, which leaves
     * only bit 0x2 set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyUnionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyUnionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: head (2), ivThumb (4),
        // rvUnion (9), then the text views from 8 down to 5, and finally view (3).
        super(bindingComponent, root, 1
            , (com.zalvitro.vivi.databinding.ActionBarMainWhiteBinding) bindings[2]
            , (CircleImageView) bindings[4]
            , (RecyclerView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Both containers had tags that mapBindings used to find them, and those tags are cleared
        // here.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Placed after super so that head is non-null when invalidateAll forwards to it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 keeps hasPendingBindings true until executeBindings clears the word.
                // head is invalidated as well, so the included bar is marked for rebinding too.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe under one lifecycle.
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
                // Local field 0 is the only one, since super was given a count of 1. Any other id
                // falls through and is reported as unhandled.
                return onChangeHead((com.zalvitro.vivi.databinding.ActionBarMainWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.zalvitro.vivi.databinding.ActionBarMainWhiteBinding Head, int fieldId) {
        switch (fieldId) {
            // all properties changed
            case 0: {
                synchronized(this) {
                    // Bit 0x1 records the change coming from head, and returning true reports the
                    // change as handled.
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
            // Clearing under the lock means a change that arrives during the rebind sets a fresh
            // bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(head);
    }
}
