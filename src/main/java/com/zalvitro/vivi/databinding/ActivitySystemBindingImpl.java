/*
 * Binds the system-settings layout and keeps its state tied to the included head binding.
 * mapBindings fills a 33-slot array: slot 0 is the root ConstraintLayout, slot 1 is head from the
 * include table, and slots 2 to 32 hold the 31 id'd views in layout order. The private constructor
 * passes those slots to the parent in parameter order instead, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to head. Dirty bit 0x2
 * means a full invalidate, and bit 0x1 records a whole-object change reported by head.
 */
package com.zalvitro.vivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.R;

public class ActivitySystemBindingImpl extends ActivitySystemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 33 matches the bindings array length. setIncludes(0, ...) says the root in slot 0
        // contains one include, action_bar_main, whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_main"},
            new int[] {1},
            new int[] {R.layout.action_bar_main});
        // Slots 2 to 32 follow the include. Each id'd view needs a distinct slot below 33.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_account, 2);
        sViewsWithIds.put(R.id.rl_login, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.rl_teenage, 5);
        sViewsWithIds.put(R.id.rl_blacklist, 6);
        sViewsWithIds.put(R.id.rl_remind, 7);
        sViewsWithIds.put(R.id.rl_follow, 8);
        sViewsWithIds.put(R.id.switch_room, 9);
        sViewsWithIds.put(R.id.rl_location, 10);
        sViewsWithIds.put(R.id.switch_location, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.rl_refuse, 13);
        sViewsWithIds.put(R.id.switch_refuse, 14);
        sViewsWithIds.put(R.id.rl_strikeup, 15);
        sViewsWithIds.put(R.id.switch_strikeup, 16);
        sViewsWithIds.put(R.id.rl_visit, 17);
        sViewsWithIds.put(R.id.switch_visit, 18);
        sViewsWithIds.put(R.id.view3, 19);
        sViewsWithIds.put(R.id.rl_feedback, 20);
        sViewsWithIds.put(R.id.rl_standard, 21);
        sViewsWithIds.put(R.id.rl_agreement, 22);
        sViewsWithIds.put(R.id.rl_privacy, 23);
        sViewsWithIds.put(R.id.rl_clear, 24);
        sViewsWithIds.put(R.id.tv_size, 25);
        sViewsWithIds.put(R.id.rl_update, 26);
        sViewsWithIds.put(R.id.tv_update, 27);
        sViewsWithIds.put(R.id.rl_cancellation, 28);
        sViewsWithIds.put(R.id.tv_cancellation, 29);
        sViewsWithIds.put(R.id.view4, 30);
        sViewsWithIds.put(R.id.rl_login_out, 31);
        sViewsWithIds.put(R.id.view5, 32);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 covers the root, head and the 31 ids in the table, so it must change whenever the
        // table grows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivitySystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are mapped by parameter, not by position. For example, rlAgreement is the third
        // argument but reads slot 22, because R.id.rl_agreement was mapped to 22.
        super(bindingComponent, root, 1
            , (com.zalvitro.vivi.databinding.ActionBarMainBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.Switch) bindings[11]
            , (android.widget.Switch) bindings[14]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[16]
            , (android.widget.Switch) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[32]
            );
        // The root ConstraintLayout, from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root so a
        // later lookup by view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the invalidate-all bit 0x2. Bit 0x1 is
                // kept for head changes.
                mDirtyFlags = 0x2L;
        }
        // head keeps its own dirty flags, so a full invalidate must reach it too.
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
        // A pending pass in the action bar keeps this binding pending as well.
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
        // head receives the same owner, so parent and child follow one lifecycle.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is head. Other ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.zalvitro.vivi.databinding.ActionBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.zalvitro.vivi.databinding.ActionBarMainBinding Head, int fieldId) {
        // Only fieldId 0, the whole-object id, sets bit 0x1 and returns true to request a rebind.
        // Other field ids are ignored.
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
        // The flags are swapped to zero under the lock, so an invalidate from another thread lands
        // before the reset or leaves a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the pass only runs head's pending
        // bindings.
        executeBindingsOn(head);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
