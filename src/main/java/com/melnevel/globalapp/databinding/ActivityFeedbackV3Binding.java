/*
 * Declares typed handles for the views of the activity_feedback_v3 layout, plus static entry
 * points that inflate that layout or attach to an existing view of it. Each overload without a
 * component delegates to its deprecated twin using DataBindingUtil's default component. That twin
 * calls ViewDataBinding.inflateInternal or bind with R.layout.activity_feedback_v3 and casts the
 * result to this type. A subclass supplies every view through the protected constructor, and the
 * final fields never change after that.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityFeedbackV3Binding extends ViewDataBinding {

    @NonNull
    public final RecyclerView chatList;

    @NonNull
    public final CircleImageView cvAvatar;

    /**
     * Held as a plain View rather than a nested binding, so the include's children are not
     * reachable through typed fields here.
     */
    @NonNull
    public final View includeReply;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRightImg;

    @NonNull
    public final LinearLayout llBack;

    /**
     * Pull-to-refresh container from the SmartRefreshLayout library.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlFunction;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvFuncName;

    /**
     * A MediumBoldTextView from the app's own uic package rather than a plain TextView.
     */
    @NonNull
    public final MediumBoldTextView tvTitle;

    @NonNull
    public final View viewMask;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. It is
     * passed to super before any view is assigned.
     */
    protected ActivityFeedbackV3Binding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView chatList, CircleImageView cvAvatar,
            View includeReply, ImageView ivBack, ImageView ivRightImg, LinearLayout llBack,
            SmartRefreshLayout refreshLayout, RelativeLayout rlFunction, RelativeLayout rlTitleBar,
            TextView tvFuncName, MediumBoldTextView tvTitle, View viewMask) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatList = chatList;
        this.cvAvatar = cvAvatar;
        this.includeReply = includeReply;
        this.ivBack = ivBack;
        this.ivRightImg = ivRightImg;
        this.llBack = llBack;
        this.refreshLayout = refreshLayout;
        this.rlFunction = rlFunction;
        this.rlTitleBar = rlTitleBar;
        this.tvFuncName = tvFuncName;
        this.tvTitle = tvTitle;
        this.viewMask = viewMask;
    }

    /**
     * root supplies the layout parameters; when attachToRoot is true, the inflated view is also
     * added to root.
     */
    @NonNull
    public static ActivityFeedbackV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ActivityFeedbackV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the binding mapper returning a binding of this type for
        // R.layout.activity_feedback_v3. A different layout id here would fail at the cast.
        return (ActivityFeedbackV3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback_v3, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument overload, but with a null root and attachToRoot false.
        return (ActivityFeedbackV3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback_v3, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static ActivityFeedbackV3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedbackV3Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_feedback_v3, because the layout id passed here decides
        // which binding is built.
        return (ActivityFeedbackV3Binding)bind(component, view, R.layout.activity_feedback_v3);
    }
}
