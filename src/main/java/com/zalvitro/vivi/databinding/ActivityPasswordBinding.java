/*
 * Holds typed references to the views of the activity_password layout and offers static ways to
 * inflate that layout or to wrap a view already inflated from it. Each entry point reaches a
 * ViewDataBinding helper that builds the binding for this layout id and returns it cast to this
 * type. The included white action bar is kept as its own binding in head, so its views are reached
 * through that object rather than through fields here. Fields are final and assigned once in the
 * constructor, tying the object to a single view tree.
 */
package com.zalvitro.vivi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;
import com.zalvitro.vivi.R;

public abstract class ActivityPasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnForget;
    @NonNull
    public final AppCompatButton btnLogin;
    @NonNull
    public final AppCompatImageView btnPwVisible;
    @NonNull
    public final CheckBox ckLogin;
    @NonNull
    public final EditText edit;
    @NonNull
    public final AppCompatEditText editCode;
    /**
     * Binding of the included action_bar_main_white layout rather than a View.
     */
    @NonNull
    public final ActionBarMainWhiteBinding head;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llLine2;
    /**
     * A Google Play services sign-in button held like any other view; this binding only stores the
     * reference.
     */
    @NonNull
    public final SignInButton loginButton;
    @NonNull
    public final RelativeLayout rlCode;
    @NonNull
    public final RelativeLayout rlLeft;
    @NonNull
    public final ConstraintLayout rlPhone;
    @NonNull
    public final AppCompatTextView textCode;
    @NonNull
    public final AppCompatTextView tvAgree;
    @NonNull
    public final AppCompatTextView tvLine2;
    @NonNull
    public final TextView tvLoginHint;
    @NonNull
    public final TextView tvPhoneCode;
    @NonNull
    public final AppCompatTextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvQqLogin;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvUserAgreement;
    @NonNull
    public final TextView tvWxLogin;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Stores each view the caller resolved. Seven parameters are AppCompatTextView and four are
     * TextView, so the order must match the subclass's argument order exactly; a swap among
     * same-typed ones compiles but binds the wrong view.
     */
    protected ActivityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView btnForget, AppCompatButton btnLogin, AppCompatImageView btnPwVisible,
        CheckBox ckLogin, EditText edit, AppCompatEditText editCode,
        ActionBarMainWhiteBinding head, ImageView ivLeft, ImageView ivLogo, LinearLayout ll,
        LinearLayout llLine2, SignInButton loginButton, RelativeLayout rlCode, RelativeLayout rlLeft,
        ConstraintLayout rlPhone, AppCompatTextView textCode, AppCompatTextView tvAgree,
        AppCompatTextView tvLine2, TextView tvLoginHint, TextView tvPhoneCode,
        AppCompatTextView tvPrivacyPolicy, TextView tvQqLogin, AppCompatTextView tvTitle,
        AppCompatTextView tvUserAgreement, TextView tvWxLogin, View view) {
        // The subclass passes 1 here, reserving the single observed slot for head.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForget = btnForget;
        this.btnLogin = btnLogin;
        this.btnPwVisible = btnPwVisible;
        this.ckLogin = ckLogin;
        this.edit = edit;
        this.editCode = editCode;
        this.head = head;
        // Registers head as contained in this binding, so the action bar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.head);
        this.ivLeft = ivLeft;
        this.ivLogo = ivLogo;
        this.ll = ll;
        this.llLine2 = llLine2;
        this.loginButton = loginButton;
        this.rlCode = rlCode;
        this.rlLeft = rlLeft;
        this.rlPhone = rlPhone;
        this.textCode = textCode;
        this.tvAgree = tvAgree;
        this.tvLine2 = tvLine2;
        this.tvLoginHint = tvLoginHint;
        this.tvPhoneCode = tvPhoneCode;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvQqLogin = tvQqLogin;
        this.tvTitle = tvTitle;
        this.tvUserAgreement = tvUserAgreement;
        this.tvWxLogin = tvWxLogin;
        this.view = view;
    }

    /**
     * Uses the default component; attachToRoot true adds the tree to root, false uses root only
     * for layout parameters.
     */
    @NonNull
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Hands the activity_password layout id to inflateInternal, which inflates it and returns
        // the matching binding; component may be null and is passed on as is.
        return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, root, attachToRoot, component);
    }

    /**
     * For a tree with no parent yet; delegates with the default component.
     */
    @NonNull
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the root view has no parent-derived layout
        // parameters until it is placed.
        return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_password, using the default component.
     */
    public static ActivityPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind finds or creates the binding for view under this layout id; the cast
        // assumes view came from this layout.
        return (ActivityPasswordBinding)bind(component, view, R.layout.activity_password);
    }
}
