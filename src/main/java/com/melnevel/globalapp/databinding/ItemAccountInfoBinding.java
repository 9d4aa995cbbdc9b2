package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Binding class for layout {@code R.layout.item_account_info}.
 * <p>
 * Views containing IDs have direct field references here.
 */
public abstract class ItemAccountInfoBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView cvImage;
    /**
     * ivCheckStatus is declared as ImageView, so only ImageView behaviour is assumed for it.
     */
    @NonNull
    public final android.widget.ImageView ivCheckStatus;
    /**
     * rlContent is the layout root in ItemAccountInfoBindingImpl, so it is the same view getRoot
     * returns.
     */
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    /**
     * tvAccount uses MediumBoldTextView, while tvActivityCount and tvUserId are plain TextViews.
     */
    @NonNull
    public final com.melnevel.globalapp.uic.MediumBoldTextView tvAccount;
    @NonNull
    public final android.widget.TextView tvActivityCount;
    @NonNull
    public final android.widget.TextView tvUserId;

    /**
     * This constructor will be called by {@code ViewDataBinding} subclasses.
     * @param bindingComponent The binding components to be used
     * @param view The view root
     * @param localFieldCount The number of local variables to be tracked
     * @param cvImage The view with id {@code cvImage}
     * @param ivCheckStatus The view with id {@code ivCheckStatus}
     * @param rlContent The view with id {@code rlContent}
     * @param tvAccount The view with id {@code tvAccount}
     * @param tvActivityCount The view with id {@code tvActivityCount}
     * @param tvUserId The view with id {@code tvUserId}
     */
    protected ItemAccountInfoBinding(@Nullable Object bindingComponent, @NonNull View view,
        int localFieldCount, @NonNull de.hdodenhof.circleimageview.CircleImageView cvImage,
        @NonNull android.widget.ImageView ivCheckStatus,
        @NonNull android.widget.RelativeLayout rlContent,
        @NonNull com.melnevel.globalapp.uic.MediumBoldTextView tvAccount,
        @NonNull android.widget.TextView tvActivityCount, @NonNull android.widget.TextView tvUserId) {
        // localFieldCount is the number of tracked observable fields. ItemAccountInfoBindingImpl
        // passes 0.
        super(bindingComponent, view, localFieldCount);
        // No null checks are made. Each argument must be the view for the matching id, because the
        // subclass casts by slot.
        this.cvImage = cvImage;
        this.ivCheckStatus = ivCheckStatus;
        this.rlContent = rlContent;
        this.tvAccount = tvAccount;
        this.tvActivityCount = tvActivityCount;
        this.tvUserId = tvUserId;
    }

    /**
     * Binds the given view using the default component returned from
     * {@link DataBindingUtil#getDefaultComponent()}.
     * @param view The root of the inflated hierarchy that contains the view with data binding.
     * @return The {@link ItemAccountInfoBinding} that was bound to {@code view}.
     */
    @NonNull
    public static ItemAccountInfoBinding bind(@NonNull View view) {
        // Uses the default component, null unless one was set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given view using the given binding component.
     * @param view The root of the inflated hierarchy that contains the view with data binding.
     * @param bindingComponent The binding component to be used
     * @return The {@link ItemAccountInfoBinding} that was bound to {@code view}.
     * @deprecated Use {@link DataBindingUtil#getDefaultComponent()} and {@link #bind(View)}.
     */
    @Deprecated
    @Nullable
    public static ItemAccountInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id ties the view to item_account_info. The cast narrows the general binding
        // to ItemAccountInfoBinding.
        return (ItemAccountInfoBinding) bind(bindingComponent, view, R.layout.item_account_info);
    }

    /**
     * Inflate and bind a view hierarchy without a parent. The {@code bindingComponent} will be
     * the default component returned from {@link DataBindingUtil#getDefaultComponent()}.
     * @param layoutInflater The LayoutInflater used to inflate the views.
     * @return The new view hierarchy with bindings that has not yet been attached to anything.
     */
    @NonNull
    public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with the default component and no parent. This suits holders that attach the
        // view later.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate and bind a view hierarchy without a parent.
     * @param layoutInflater The LayoutInflater used to inflate the views.
     * @param bindingComponent The binding component to be used.
     * @return The new view hierarchy with bindings that has not yet been attached to anything.
     */
    @Deprecated
    @NonNull
    public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false return a detached hierarchy, and the caller must
        // add it to a parent.
        return (ItemAccountInfoBinding) ViewDataBinding.inflateInternal(layoutInflater,
            R.layout.item_account_info, null, false, bindingComponent);
    }

    /**
     * Inflate and bind a view hierarchy.
     * @param layoutInflater The LayoutInflater used to inflate the views.
     * @param root The root view to attach to.
     * @param attachToRoot {@code true} if the inflated hierarchy should be attached to the root view.
     * @return The new view hierarchy with bindings.
     */
    @NonNull
    public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. Passing the list parent here lets the root's
        // layout_ attributes resolve.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate and bind a view hierarchy.
     * @param layoutInflater The LayoutInflater used to inflate the views.
     * @param root The root view to attach to.
     * @param attachToRoot {@code true} if the inflated hierarchy should be attached to the root view.
     * @param bindingComponent The binding component to be used
     * @return The new view hierarchy with bindings.
     * @deprecated Use {@link DataBindingUtil#getDefaultComponent()} and {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root with attachToRoot false only supplies layout params. With true, the item
        // is also added to root.
        return (ItemAccountInfoBinding) ViewDataBinding.inflateInternal(layoutInflater,
            R.layout.item_account_info, root, attachToRoot, bindingComponent);
    }
}
