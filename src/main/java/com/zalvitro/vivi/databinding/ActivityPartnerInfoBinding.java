/*
 * Holds typed references to the views of the activity_partner_info layout and offers static entry
 * points that either inflate that layout or attach to a view already inflated from it. Every
 * inflate or bind path ends in a ViewDataBinding helper, which builds the binding for the layout,
 * supplies the constructor's view arguments and returns it cast to this type. The included action
 * bar is exposed as its own binding in head rather than as a view, so callers reach its views
 * through that object. All fields are final and set once in the constructor, so one binding object
 * always refers to one view tree.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.widget.roundedimageview.RoundedImageView;

public abstract class ActivityPartnerInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final AppCompatTextView btnChat;
    @NonNull
    public final AppCompatTextView btnOrder;
    @NonNull
    public final AppCompatImageView btnPlay;
    @NonNull
    public final ConstraintLayout clFoot;
    @NonNull
    public final ConstraintLayout clUserInfo;
    @NonNull
    public final CollapsingToolbarLayout colla;
    @NonNull
    public final ConstraintLayout constraint;
    @NonNull
    public final CoordinatorLayout coordinator;
    /**
     * Binding of the included action_bar_main layout, not a View; the action bar's own views are
     * reached through this object.
     */
    @NonNull
    public final ActionBarMainBinding head;
    @NonNull
    public final RoundedImageView ivAvatar;
    @NonNull
    public final RoundedImageView ivPhoto;
    @NonNull
    public final AppCompatImageView ivVoiceSlice;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llAudio;
    @NonNull
    public final RecyclerView rvRecommend;
    @NonNull
    public final AppCompatTextView textRecommend;
    @NonNull
    public final AppCompatTextView textSlzs;
    @NonNull
    public final AppCompatTextView tvCost;
    @NonNull
    public final AppCompatTextView tvDuration;
    @NonNull
    public final AppCompatTextView tvFav;
    @NonNull
    public final AppCompatTextView tvGameName;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvOnlineTime;
    @NonNull
    public final AppCompatTextView tvOrderNum;
    @NonNull
    public final AppCompatTextView tvScore;
    @NonNull
    public final AppCompatTextView tvSummary;

    /**
     * Stores each view the caller already resolved. The parameter order must match the argument
     * order the subclass passes, because thirteen parameters share the AppCompatTextView type and
     * a swap would still compile but wire the wrong view to a field.
     */
    protected ActivityPartnerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbar, AppCompatTextView btnChat, AppCompatTextView btnOrder,
        AppCompatImageView btnPlay, ConstraintLayout clFoot, ConstraintLayout clUserInfo,
        CollapsingToolbarLayout colla, ConstraintLayout constraint, CoordinatorLayout coordinator,
        ActionBarMainBinding head, RoundedImageView ivAvatar, RoundedImageView ivPhoto,
        AppCompatImageView ivVoiceSlice, View line, LinearLayout llAudio, RecyclerView rvRecommend,
        AppCompatTextView textRecommend, AppCompatTextView textSlzs, AppCompatTextView tvCost,
        AppCompatTextView tvDuration, AppCompatTextView tvFav, AppCompatTextView tvGameName,
        AppCompatTextView tvName, AppCompatTextView tvOnlineTime, AppCompatTextView tvOrderNum,
        AppCompatTextView tvScore, AppCompatTextView tvSummary) {
        // _localFieldCount tells the base class how many observed slots to reserve; the subclass
        // passes 1, the slot that head uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.btnChat = btnChat;
        this.btnOrder = btnOrder;
        this.btnPlay = btnPlay;
        this.clFoot = clFoot;
        this.clUserInfo = clUserInfo;
        this.colla = colla;
        this.constraint = constraint;
        this.coordinator = coordinator;
        this.head = head;
        // Registers head as contained in this binding, so a rebind the action bar requests is
        // routed through this binding rather than scheduled separately.
        setContainedBinding(this.head);
        this.ivAvatar = ivAvatar;
        this.ivPhoto = ivPhoto;
        this.ivVoiceSlice = ivVoiceSlice;
        this.line = line;
        this.llAudio = llAudio;
        this.rvRecommend = rvRecommend;
        this.textRecommend = textRecommend;
        this.textSlzs = textSlzs;
        this.tvCost = tvCost;
        this.tvDuration = tvDuration;
        this.tvFav = tvFav;
        this.tvGameName = tvGameName;
        this.tvName = tvName;
        this.tvOnlineTime = tvOnlineTime;
        this.tvOrderNum = tvOrderNum;
        this.tvScore = tvScore;
        this.tvSummary = tvSummary;
    }

    /**
     * Uses the default component; with attachToRoot true the new tree is added to root, with false
     * root only supplies layout parameters.
     */
    @NonNull
    public static ActivityPartnerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the activity_partner_info layout id to inflateInternal, which inflates it and returns
     * the binding built for it; component is passed on unchanged and may be null.
     */
    @NonNull
    @Deprecated
    public static ActivityPartnerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPartnerInfoBinding>inflateInternal(inflater, R.layout.activity_partner_info, root, attachToRoot, component);
    }

    /**
     * For a tree that has no parent yet, such as a whole screen's content; delegates with the
     * default component.
     */
    @NonNull
    public static ActivityPartnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPartnerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root view gets no parent-derived
        // layout parameters until it is added somewhere.
        return ViewDataBinding.<ActivityPartnerInfoBinding>inflateInternal(inflater, R.layout.activity_partner_info, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_partner_info, using the default
     * component.
     */
    public static ActivityPartnerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPartnerInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up or creates the binding for view under this layout id; the cast
        // assumes view came from this layout.
        return (ActivityPartnerInfoBinding)bind(component, view, R.layout.activity_partner_info);
    }
}
