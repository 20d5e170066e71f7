/*
 * Concrete binding for activity_personal_info that walks the inflated view tree once, collects 36
 * entries into an array and hands them to the parent constructor in field order. The layout
 * declares no variables and binds no expressions, so its only tracked state is one dirty-flag
 * word. Bit 0 marks a change reported by the included action bar binding, and bit 1 marks a full
 * invalidation. invalidateAll, onFieldChange and hasPendingBindings set or read those bits under
 * the object's lock, and executeBindings clears them and forwards the pass to the included
 * binding. invalidateAll and setLifecycleOwner also reach the nested head binding, so the two stay
 * in step.
 */
package com.zalvitro.vivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.BR;
import com.zalvitro.vivi.R;

public class ActivityPersonalInfoBindingImpl extends ActivityPersonalInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 36 is the number of slots mapBindings fills: slot 0 for the root, slot 1 for the include
        // and slots 2 to 35 for the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The include sits directly inside the view at slot 0, its binding is stored in slot 1,
        // and it is inflated from R.layout.action_bar_main.
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_main"},
            new int[] {1},
            new int[] {R.layout.action_bar_main});
        // Maps each view id to the array slot it is stored in. For example, R.id.edit goes to slot
        // 35, which the constructor passes on as the edit field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_head, 2);
        sViewsWithIds.put(R.id.circle_view, 3);
        sViewsWithIds.put(R.id.rl_nickname, 4);
        sViewsWithIds.put(R.id.tv_nickname, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.rl_sex, 7);
        sViewsWithIds.put(R.id.tv_sex_name, 8);
        sViewsWithIds.put(R.id.tv_sex, 9);
        sViewsWithIds.put(R.id.rl_invitation_code, 10);
        sViewsWithIds.put(R.id.tv_invitation_code_name, 11);
        sViewsWithIds.put(R.id.tv_invitation_code, 12);
        sViewsWithIds.put(R.id.iv_copy, 13);
        sViewsWithIds.put(R.id.rl_age, 14);
        sViewsWithIds.put(R.id.tv_age_name, 15);
        sViewsWithIds.put(R.id.tv_age, 16);
        sViewsWithIds.put(R.id.rl_height, 17);
        sViewsWithIds.put(R.id.tv_height_name, 18);
        sViewsWithIds.put(R.id.tv_height_right, 19);
        sViewsWithIds.put(R.id.rl_weight, 20);
        sViewsWithIds.put(R.id.tv_weight_name, 21);
        sViewsWithIds.put(R.id.tv_weight_right, 22);
        sViewsWithIds.put(R.id.rl_location, 23);
        sViewsWithIds.put(R.id.tv_location_name, 24);
        sViewsWithIds.put(R.id.tv_location_right, 25);
        sViewsWithIds.put(R.id.rl_yl_setting, 26);
        sViewsWithIds.put(R.id.tv_yl_name, 27);
        sViewsWithIds.put(R.id.tv_yl_setting, 28);
        sViewsWithIds.put(R.id.rl_play, 29);
        sViewsWithIds.put(R.id.iv_play, 30);
        sViewsWithIds.put(R.id.tv_media_duration, 31);
        sViewsWithIds.put(R.id.rl_signature, 32);
        sViewsWithIds.put(R.id.tv_signature, 33);
        sViewsWithIds.put(R.id.iv_right, 34);
        sViewsWithIds.put(R.id.edit, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built before delegating, because the parent constructor needs the views as
        // arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observed object, head, which is
        // local field id 0 in onFieldChange. The casts follow the parent's parameter order rather
        // than slot order; for example, slot 35 comes second and slot 1 third.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (com.zalvitro.vivi.databinding.ActionBarMainBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root during mapping; setRootTag then stores this binding
        // on the root so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass for a freshly built instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 1 (0x2) replaces any pending bits; after the
                // constructor the word is 0x2 instead of its all-ones start value.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, since it binds its own views in its own
        // pass.
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock and head is checked afterwards, so pending work in
        // either binding counts. For example, flags of 0 with head still pending give true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes under the same lifecycle as this one.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the head binding, is observed; any other id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.zalvitro.vivi.databinding.ActionBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.zalvitro.vivi.databinding.ActionBarMainBinding Head, int fieldId) {
        // Reacts only to BR._all, meaning the whole included binding changed; a change reported
        // for a single property id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORs the bit in so pending work is kept; for example, 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked block, so a change that arrives while the pass
        // runs sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass consists only of running the included binding's
        // pending work.
        executeBindingsOn(head);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
