/*
 * Declares typed handles for the views of the activity_generic_page_setting layout, together with
 * static entry points to inflate it or bind to an existing view of it. Overloads without a
 * component call the deprecated ones with DataBindingUtil's default component. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_generic_page_setting and cast the
 * result to this type. All 21 view fields are final and are set once, through the protected
 * constructor, by a subclass.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

public abstract class ActivityGenericPageSettingBinding extends ViewDataBinding {

    /**
     * btnFunc1 and btnFunc2 are both framework Buttons; neither this class nor its constructor
     * attaches a click listener.
     */
    @NonNull
    public final Button btnFunc1;

    @NonNull
    public final Button btnFunc2;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivStyle1;

    @NonNull
    public final ImageView ivStyle2;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llChangePlan;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llStyle1;

    @NonNull
    public final LinearLayout llStyle2;

    /**
     * A separate LinearLayout from llStyle1 and llStyle2, each held in its own field.
     */
    @NonNull
    public final LinearLayout llStyleContent;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RelativeLayout rlFunc;

    @NonNull
    public final RelativeLayout rlSort;

    @NonNull
    public final RelativeLayout rlTitleBar;

    /**
     * A RecyclerView handle only; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView rvGuide;

    /**
     * tvCurrentPlanName and tvTitle use the custom MediumBoldTextView, while every other
     * text-bearing view here is a Button.
     */
    @NonNull
    public final MediumBoldTextView tvCurrentPlanName;

    @NonNull
    public final MediumBoldTextView tvTitle;

    /**
     * ViewPager2 from AndroidX; its adapter must be set by the caller.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * A plain View with no narrower type.
     */
    @NonNull
    public final View viewUnderscore;

    /**
     * _localFieldCount goes to ViewDataBinding, and the 21 views are stored in parameter order. A
     * subclass must pass them in exactly this order, or a view will land in the wrong field of the
     * same type.
     */
    protected ActivityGenericPageSettingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnFunc1, Button btnFunc2, ImageView ivBack,
            ImageView ivEdit, ImageView ivStyle1, ImageView ivStyle2, LinearLayout llBack,
            LinearLayout llChangePlan, LinearLayout llEdit, LinearLayout llStyle1,
            LinearLayout llStyle2, LinearLayout llStyleContent, LinearLayout llTitle,
            RelativeLayout rlFunc, RelativeLayout rlSort, RelativeLayout rlTitleBar,
            RecyclerView rvGuide, MediumBoldTextView tvCurrentPlanName, MediumBoldTextView tvTitle,
            ViewPager2 viewPager, View viewUnderscore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFunc1 = btnFunc1;
        this.btnFunc2 = btnFunc2;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivStyle1 = ivStyle1;
        this.ivStyle2 = ivStyle2;
        this.llBack = llBack;
        this.llChangePlan = llChangePlan;
        this.llEdit = llEdit;
        this.llStyle1 = llStyle1;
        this.llStyle2 = llStyle2;
        this.llStyleContent = llStyleContent;
        this.llTitle = llTitle;
        this.rlFunc = rlFunc;
        this.rlSort = rlSort;
        this.rlTitleBar = rlTitleBar;
        this.rvGuide = rvGuide;
        this.tvCurrentPlanName = tvCurrentPlanName;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
        this.viewUnderscore = viewUnderscore;
    }

    /**
     * root supplies the layout parameters; with attachToRoot true, the inflated view is also added
     * to root.
     */
    @NonNull
    public static ActivityGenericPageSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ActivityGenericPageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGenericPageSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding mapper returns this type for
        // R.layout.activity_generic_page_setting.
        return (ActivityGenericPageSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_generic_page_setting, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGenericPageSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument overload with a null root and attachToRoot false.
        return (ActivityGenericPageSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_generic_page_setting, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout.
     */
    public static ActivityGenericPageSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGenericPageSettingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id chooses the binding, so the view must come from
        // activity_generic_page_setting.
        return (ActivityGenericPageSettingBinding)bind(component, view, R.layout.activity_generic_page_setting);
    }
}
