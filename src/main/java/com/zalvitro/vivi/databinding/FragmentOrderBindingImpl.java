/*
 * Creates the fragment_order binding. mapBindings places every view of the inflated tree that has
 * an id into a 12-slot array, and the constructor reads fixed slot indexes back out as typed
 * arguments for FragmentOrderBinding. The slot numbers come from the static sViewsWithIds table,
 * so that table and the constructor must stay in agreement. A single dirty bit drives the rebind
 * cycle. The constructor sets it through invalidateAll, requestRebind schedules executeBindings,
 * and executeBindings resets it to 0 without updating any view. All reads and writes of the bit
 * happen under the instance lock.
 */
package com.zalvitro.vivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

public class FragmentOrderBindingImpl extends FragmentOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The eleven ids take slots 1 to 11 in the order listed here; slot 0 belongs to the root.
        sViewsWithIds.put(R.id.cl_support, 1);
        sViewsWithIds.put(R.id.rv_support, 2);
        sViewsWithIds.put(R.id.btn_other_games, 3);
        sViewsWithIds.put(R.id.rv_all_cat, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.cl_filters, 6);
        sViewsWithIds.put(R.id.ll_sort, 7);
        sViewsWithIds.put(R.id.tv_sort, 8);
        sViewsWithIds.put(R.id.ll_sex, 9);
        sViewsWithIds.put(R.id.tv_sex, 10);
        sViewsWithIds.put(R.id.rv_partners, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id received above. For example, rvPartners reads slot
        // 11, tvSex slot 10 and clSupport slot 1. Adding or removing an id means renumbering here
        // as well, or the fields will hold the wrong views or the casts will fail. A slot left
        // empty by mapBindings yields a null field.
        super(bindingComponent, root, 0
            , bindings[3]==null ? null : (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , bindings[6]==null ? null : (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , bindings[1]==null ? null : (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , bindings[5]==null ? null : (android.view.View) bindings[5]
            , bindings[9]==null ? null : (android.widget.LinearLayout) bindings[9]
            , bindings[7]==null ? null : (android.widget.LinearLayout) bindings[7]
            , bindings[4]==null ? null : (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , bindings[11]==null ? null : (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , bindings[2]==null ? null : (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , bindings[10]==null ? null : (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , bindings[8]==null ? null : (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // The root is also a ConstraintLayout, but it is kept privately in slot 0 and is not
        // exposed like clFilters or clSupport.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later lookups of that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; it makes hasPendingBindings true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The binding registers no observed fields (count 0), so every change notification is
        // answered with false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked block ensures that a change arriving during the
            // pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
