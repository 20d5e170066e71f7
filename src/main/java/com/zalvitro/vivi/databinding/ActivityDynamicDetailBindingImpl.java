/*
 * Concrete binding for activity_dynamic_detail. A static table maps each view id to a slot in a
 * 44-entry array, mapBindings fills that array by walking the inflated tree, and the private
 * constructor hands the slots to the parent class's fields and then marks everything for a first
 * rebind. The only observed state is the included action bar binding. Whole-object changes it
 * reports set bit 0 of mDirtyFlags, invalidateAll sets bit 1, and executeBindings clears the flags
 * under the object's lock and then runs the included binding's own pending bindings.
 * executeBindings writes nothing to this layout's own views.
 */
package com.zalvitro.vivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.vivi.BR;

/**
 * Instances come from the public constructor, which maps the view tree before delegating to the
 * private one.
 */
public class ActivityDynamicDetailBindingImpl extends ActivityDynamicDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 44 slots: slot 0 holds the root ConstraintLayout, slot 1 the included action bar
        // binding, and slots 2 through 43 the views listed below; this count must equal the size
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        // Declares that the view in slot 0 contains one include of action_bar_main, whose binding
        // goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"action_bar_main"},
            new int[] {1},
            new int[] {com.zalvitro.vivi.R.layout.action_bar_main});
        // Keys are resource ids and values are slot numbers; for example R.id.tv_author maps to 5,
        // and the private constructor casts bindings[5] to AppCompatTextView and passes it as
        // tvAuthor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalvitro.vivi.R.id.cl_content, 2);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.circle_view, 3);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.svga_head, 4);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_author, 5);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.iv_sex, 6);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.ll_age, 7);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.iv_age, 8);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_age, 9);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_tag_zd, 10);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_time, 11);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_location, 12);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_room, 13);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_content, 14);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_all_article, 15);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.fl, 16);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.rl, 17);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.round_view, 18);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.rv_img, 19);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.frame, 20);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.preview, 21);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_tag, 22);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_love, 23);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.iv_love, 24);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_message, 25);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.iv_message, 26);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.iv_attention, 27);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.cl_gift_head, 28);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.text_gift_list, 29);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.icon_right_arrow, 30);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.text_give_gift, 31);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_give_gift, 32);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.text_hot, 33);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_hot, 34);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.rv_gift, 35);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.iv_give_gift, 36);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.line2, 37);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_all_comments, 38);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.tv_new, 39);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.iv_new, 40);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.view, 41);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.rv_all_comments, 42);
        sViewsWithIds.put(com.zalvitro.vivi.R.id.kjchat, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDynamicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 44-entry array indexed by the slots in the tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because head, at local field id 0, is the only
        // observed field; each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[20]
            , (com.zalvitro.vivi.databinding.ActionBarMainBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (android.widget.ImageView) bindings[6]
            , (com.zalvitro.vivi.widget.emoji.KJChatKeyboard) bindings[43]
            , (android.view.View) bindings[37]
            , (android.widget.LinearLayout) bindings[7]
            , (com.dueeeke.videoplayer.view.playView.PrepareView) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[41]
            );
        // Slot 0 is the layout root; its tag is cleared, and setRootTag then records this binding
        // on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set because it calls head.invalidateAll and requestRebind; the
        // mDirtyFlags initializer has already run once super returned, so its all-ones value is
        // replaced here by 0x2.
        invalidateAll();
    }

    /**
     * Resets this binding's flags to bit 1 alone, invalidates the included binding, then schedules
     * a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any pending bit 0 is replaced; the included layout
                // is invalidated separately two lines below.
                mDirtyFlags = 0x2L;
        }
        head.invalidateAll();
        // Schedules executeBindings; when a lifecycle owner is set, the rebind waits until that
        // owner is at least started.
        requestRebind();
    }

    /**
     * True when this binding has any flag set or the included binding reports pending work; the
     * lock covers only the read of this object's flags.
     */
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included binding's observation and rebind timing follow
        // the same lifecycle as this one.
        head.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is head, the one field counted by the constructor; any other id returns
     * false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.zalvitro.vivi.databinding.ActionBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.zalvitro.vivi.databinding.ActionBarMainBinding Head, int fieldId) {
        // Only a whole-object change (BR._all) on the included binding marks bit 0 and returns
        // true; a change to a single property of it returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, so changes that arrive during
     * binding set fresh bits for the next pass; then it runs the included binding's pending
     * bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(head);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id is accepted.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
