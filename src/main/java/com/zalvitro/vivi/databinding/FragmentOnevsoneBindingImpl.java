/*
 * Builds the fragment_onevsone binding. mapBindings fills a 10-slot array from the inflated tree,
 * and each typed view is passed to FragmentOnevsoneBinding from the slot that sViewsWithIds
 * assigned to its id. That table and the constructor's slot indexes must be kept in step.
 * Rebinding is tracked by a single dirty bit held in mDirtyFlags. invalidateAll sets it and
 * schedules a pass, hasPendingBindings reads it, and executeBindings clears it. All three work
 * under the instance lock, and no views are changed during a pass.
 */
package com.zalvitro.vivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

public class FragmentOnevsoneBindingImpl extends FragmentOnevsoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 9 in the order listed here; slot 0 always holds the root.
        sViewsWithIds.put(R.id.ll_head, 1);
        sViewsWithIds.put(R.id.btn_speed_dating, 2);
        sViewsWithIds.put(R.id.btn_city_broadcast, 3);
        sViewsWithIds.put(R.id.btn_chat_room, 4);
        sViewsWithIds.put(R.id.btn_speed_dating2, 5);
        sViewsWithIds.put(R.id.magic, 6);
        sViewsWithIds.put(R.id.tv_filter, 7);
        sViewsWithIds.put(R.id.btn_search, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOnevsoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus nine views with ids. mapBindings runs inside the argument
        // list because this(...) must be the first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOnevsoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must match the table above. For example, btnSearch comes from slot 8,
        // btnSpeedDating2 from slot 5 and viewPager from slot 9. Changing one side without the
        // other would pass the wrong view into a field or fail the cast. An empty slot gives a
        // null field.
        super(bindingComponent, root, 0
            , bindings[4]==null ? null : (android.widget.TextView) bindings[4]
            , bindings[3]==null ? null : (android.widget.TextView) bindings[3]
            , bindings[8]==null ? null : (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , bindings[2]==null ? null : (android.widget.TextView) bindings[2]
            , bindings[5]==null ? null : (android.widget.TextView) bindings[5]
            , bindings[1]==null ? null : (android.widget.LinearLayout) bindings[1]
            , bindings[6]==null ? null : (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , bindings[7]==null ? null : (android.widget.TextView) bindings[7]
            , bindings[9]==null ? null : (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Slot 0 is the root, which must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root, then setRootTag stores this binding there so
        // the root view can be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here; after construction mDirtyFlags is 0x1, so
                // hasPendingBindings returns true until executeBindings runs.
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
        // With a local field count of 0 nothing is observed, so this always reports that no rebind
        // is needed.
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
            // The flags are captured and zeroed in one locked step, so updates made during the
            // pass set new bits for the following pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
