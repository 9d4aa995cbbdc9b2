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
 * Binding class for layout {@code R.layout.header_my_activity_list}.
 * <p>
 * Views containing IDs have direct field references here.
 */
public abstract class HeaderMyActivityListBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout llRideDistance;
    /**
     * Both rows are LinearLayouts, so callers can hide or show a whole ride or run block through
     * these fields.
     */
    @NonNull
    public final android.widget.LinearLayout llRunDistance;
    /**
     * tvDistanceUnit belongs to the ride row. The run row has its own unit view,
     * tvRunDistanceUnit.
     */
    @NonNull
    public final android.widget.TextView tvDistanceUnit;
    @NonNull
    public final com.melnevel.globalapp.uic.DINMediumTextView tvRideDistance;
    @NonNull
    public final com.melnevel.globalapp.uic.DINMediumTextView tvRunDistance;
    @NonNull
    public final android.widget.TextView tvRunDistanceUnit;
    /**
     * viewFill is held as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewFill;

    /**
     * This constructor will be called by {@code ViewDataBinding} subclasses.
     * @param bindingComponent The binding components to be used
     * @param view The view root
     * @param localFieldCount The number of local variables to be tracked
     * @param llRideDistance The view with id {@code llRideDistance}
     * @param llRunDistance The view with id {@code llRunDistance}
     * @param tvDistanceUnit The view with id {@code tvDistanceUnit}
     * @param tvRideDistance The view with id {@code tvRideDistance}
     * @param tvRunDistance The view with id {@code tvRunDistance}
     * @param tvRunDistanceUnit The view with id {@code tvRunDistanceUnit}
     * @param viewFill The view with id {@code viewFill}
     */
    protected HeaderMyActivityListBinding(@Nullable Object bindingComponent, @NonNull View view,
        int localFieldCount, @NonNull android.widget.LinearLayout llRideDistance, @NonNull
        android.widget.LinearLayout llRunDistance, @NonNull android.widget.TextView tvDistanceUnit,
        @NonNull com.melnevel.globalapp.uic.DINMediumTextView tvRideDistance, @NonNull
        com.melnevel.globalapp.uic.DINMediumTextView tvRunDistance, @NonNull
        android.widget.TextView tvRunDistanceUnit, @NonNull View viewFill) {
        // localFieldCount counts tracked observable fields. HeaderMyActivityListBindingImpl passes
        // 0, so no field listeners are registered.
        super(bindingComponent, view, localFieldCount);
        // Assignment order does not matter, but each argument must be the view with the matching
        // id or later casts by field type fail.
        this.llRideDistance = llRideDistance;
        this.llRunDistance = llRunDistance;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvRideDistance = tvRideDistance;
        this.tvRunDistance = tvRunDistance;
        this.tvRunDistanceUnit = tvRunDistanceUnit;
        this.viewFill = viewFill;
    }

    /**
     * Binds the given view using the default component returned from
     * {@link DataBindingUtil#getDefaultComponent()}.
     * @param view The root of the inflated hierarchy that contains the view with data binding.
     * @return The {@link HeaderMyActivityListBinding} that was bound to {@code view}.
     */
    @NonNull
    public static HeaderMyActivityListBinding bind(@NonNull View view) {
        // Uses the default component, which stays null unless set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given view using the given binding component.
     * @param view The root of the inflated hierarchy that contains the view with data binding.
     * @param bindingComponent The binding component to be used
     * @return The {@link HeaderMyActivityListBinding} that was bound to {@code view}.
     * @deprecated Use {@link DataBindingUtil#getDefaultComponent()} and {@link #bind(View)}.
     */
    @Deprecated
    @Nullable
    public static HeaderMyActivityListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects this binding type for the view. The cast narrows the general
        // result to HeaderMyActivityListBinding.
        return (HeaderMyActivityListBinding) bind(bindingComponent, view, R.layout.header_my_activity_list);
    }

    /**
     * Inflate and bind a view hierarchy without a parent. The {@code bindingComponent} will be
     * the default component returned from {@link DataBindingUtil#getDefaultComponent()}.
     * @param layoutInflater The LayoutInflater used to inflate the views.
     * @return The new view hierarchy with bindings that has not yet been attached to anything.
     */
    @NonNull
    public static HeaderMyActivityListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with the default component and no parent.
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
    public static HeaderMyActivityListBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the hierarchy detached. Layout params from
        // the root tag are not resolved against any parent.
        return (HeaderMyActivityListBinding) ViewDataBinding.inflateInternal(layoutInflater,
            R.layout.header_my_activity_list, null, false, bindingComponent);
    }

    /**
     * Inflate and bind a view hierarchy.
     * @param layoutInflater The LayoutInflater used to inflate the views.
     * @param root The root view to attach to.
     * @param attachToRoot {@code true} if the inflated hierarchy should be attached to the root view.
     * @return The new view hierarchy with bindings.
     */
    @NonNull
    public static HeaderMyActivityListBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component while keeping the caller's parent and attach
        // choice.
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
    public static HeaderMyActivityListBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root with attachToRoot false only lends layout params. With true, the
        // hierarchy is added to root as well.
        return (HeaderMyActivityListBinding) ViewDataBinding.inflateInternal(layoutInflater,
            R.layout.header_my_activity_list, root, attachToRoot, bindingComponent);
    }
}
