/*
 * Finds every view of activity_check_out once, passes them to the parent constructor, and then
 * observes only the included head binding. Two static tables drive the lookup. sIncludes says the
 * view in slot 1 contains action_bar_main_white, whose binding goes in slot 2. sViewsWithIds maps
 * each other view id to its slot in the bindings array. Construction ends with invalidateAll,
 * which marks the binding dirty and requests a rebind. A later executeBindings clears the flags
 * and runs head's pending bindings. The layout declares no variables, so setVariable accepts any
 * id without storing anything.
 */
package com.zalvitro.vivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.BR;
import com.zalvitro.vivi.R;

public class ActivityCheckOutBindingImpl extends ActivityCheckOutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 is the size of the bindings array. Slot 0 is the root, slots 1 and 2 hold the
        // include, and slots 3 to 25 hold the 23 views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"action_bar_main_white"},
            new int[] {2},
            new int[] {R.layout.action_bar_main_white});
        // Keys are view resource ids and values are slots. For example, R.id.btn_submit goes to
        // slot 25, which the private constructor then passes on as btnSubmit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.ll_head, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.tv_nickname, 6);
        sViewsWithIds.put(R.id.rl_wx_account, 7);
        sViewsWithIds.put(R.id.tv_wx, 8);
        sViewsWithIds.put(R.id.btn_bind, 9);
        sViewsWithIds.put(R.id.rl_alipay_account, 10);
        sViewsWithIds.put(R.id.tv_alipay, 11);
        sViewsWithIds.put(R.id.btn_bind_alipay, 12);
        sViewsWithIds.put(R.id.rl_bank_account, 13);
        sViewsWithIds.put(R.id.tv_bank, 14);
        sViewsWithIds.put(R.id.btn_bind_bank, 15);
        sViewsWithIds.put(R.id.view_split1, 16);
        sViewsWithIds.put(R.id.cl_checkout_money, 17);
        sViewsWithIds.put(R.id.text_cashout_money, 18);
        sViewsWithIds.put(R.id.text_hint, 19);
        sViewsWithIds.put(R.id.edt_fun, 20);
        sViewsWithIds.put(R.id.text_allow_cash, 21);
        sViewsWithIds.put(R.id.tv_allow_cash_num, 22);
        sViewsWithIds.put(R.id.text_change, 23);
        sViewsWithIds.put(R.id.view_split2, 24);
        sViewsWithIds.put(R.id.btn_submit, 25);
    }
    /**
     * This is the root ConstraintLayout in slot 0, kept privately because the parent class has no
     * field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCheckOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 26-slot array by id and by include index. It
        // must run before the private constructor, because that constructor only casts entries out
        // of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCheckOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for head, which matches flag 0 in mDirtyFlags. The casts
        // must follow the parent constructor's parameter order rather than slot order. A slot
        // swapped here would give a ClassCastException or put the wrong view in a field.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zalvitro.vivi.databinding.ActionBarMainWhiteBinding) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[24]
            );
        // The tags on fitHead and on the root are cleared after mapping. setRootTag then stores
        // this binding on root so the base can find it from the view later.
        this.fitHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any older bit is replaced by flag 1.
                // The mapping below ties flag 1 to no variable; its only role is to keep the value
                // nonzero so hasPendingBindings reports true.
                mDirtyFlags = 0x2L;
        }
        // head keeps its own flags, so it has to be invalidated separately before this binding
        // schedules its rebind.
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is read under the same lock that onChangeHead and executeBindings use to
        // change it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock. A pending pass in head alone is enough to report true.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to head as well, since the base call only sets the owner of this
        // binding.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is head, the only observed field. Any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.zalvitro.vivi.databinding.ActionBarMainWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.zalvitro.vivi.databinding.ActionBarMainWhiteBinding Head, int fieldId) {
        // Only a change of the whole head object (BR._all) sets flag 0. A change to a single field
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, and the work runs outside it. A change
        // that arrives during the run therefore sets a fresh flag for the next pass. The copy is
        // never read, because the only step, rebinding head, runs regardless of which bit was set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn returns early when head has nothing pending, so calling it on every
        // pass costs little.
        executeBindingsOn(head);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
