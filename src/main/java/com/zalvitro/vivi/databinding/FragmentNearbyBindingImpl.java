/*
 * Creates the fragment_nearby binding by letting mapBindings scan the inflated tree into an array
 * of 8 slots, then passing the typed views in those slots to FragmentNearbyBinding. The static
 * sViewsWithIds table decides which slot each id lands in, and the constructor reads those same
 * slot numbers. Both places must change together. The rebind cycle uses one dirty bit. It is set
 * by invalidateAll, reported by hasPendingBindings and cleared by executeBindings, all under the
 * instance lock, and no view values are written during a pass.
 */
package com.zalvitro.vivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

public class FragmentNearbyBindingImpl extends FragmentNearbyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order in which the ids are listed here, from 1 to 7; slot 0 is reserved
        // for the root ConstraintLayout.
        sViewsWithIds.put(R.id.ll_head, 1);
        sViewsWithIds.put(R.id.btn_speed_dating, 2);
        sViewsWithIds.put(R.id.btn_city_broadcast, 3);
        sViewsWithIds.put(R.id.btn_chat_room, 4);
        sViewsWithIds.put(R.id.smart, 5);
        sViewsWithIds.put(R.id.rv_top_list, 6);
        sViewsWithIds.put(R.id.btn_onekey_strikeup, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNearbyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots in total: the root at 0 plus seven views with ids at 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNearbyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument comes from the slot its id was given above. For example, btnChatRoom comes
        // from slot 4 (R.id.btn_chat_room) and btnOnekeyStrikeup from slot 7. A slot that
        // mapBindings left empty produces a null field.
        super(bindingComponent, root, 0
            , bindings[4]==null ? null : (android.widget.TextView) bindings[4]
            , bindings[3]==null ? null : (android.widget.TextView) bindings[3]
            , bindings[7]==null ? null : (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , bindings[2]==null ? null : (android.widget.TextView) bindings[2]
            , bindings[1]==null ? null : (android.widget.LinearLayout) bindings[1]
            , bindings[6]==null ? null : (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , bindings[5]==null ? null : (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            );
        // Slot 0 is the root, and this cast requires the layout's root element to be a
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups of that view return the same
        // binding instead of creating a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 is enough to make hasPendingBindings return true until the next
                // executeBindings pass.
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
        // No observable fields are registered (the local field count is 0), so no field change
        // ever asks for a rebind.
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
            // Zeroing the flags while the lock is held means a change made during the pass marks a
            // new pass rather than being cleared.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
