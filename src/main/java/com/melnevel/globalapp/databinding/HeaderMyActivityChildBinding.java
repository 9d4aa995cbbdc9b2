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
 * Binding class for layout {@code R.layout.header_my_activity_child}.
 * <p>
 * Views containing IDs have direct field references here.
 */
public abstract class HeaderMyActivityChildBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView tvDistanceUnit;
    /**
     * Every field is final and assigned once in the constructor. Subclasses supply them in
     * alphabetical id order, not layout order.
     */
    @NonNull
    public final android.widget.TextView tvFrequency;
    @NonNull
    public final android.widget.TextView tvRideDistance;
    @NonNull
    public final android.widget.TextView tvRidingTime;

    /**
     * This constructor will be called by {@code ViewDataBinding} subclasses.
     * @param bindingComponent The binding components to be used
     * @param view The view root
     * @param localFieldCount The number of local variables to be tracked
     * @param tvDistanceUnit The view with id {@code tvDistanceUnit}
     * @param tvFrequency The view with id {@code tvFrequency}
     * @param tvRideDistance The view with id {@code tvRideDistance}
     * @param tvRidingTime The view with id {@code tvRidingTime}
     */
    protected HeaderMyActivityChildBinding(@Nullable Object bindingComponent, @NonNull View view,
        int localFieldCount, @NonNull android.widget.TextView tvDistanceUnit, @NonNull
        android.widget.TextView tvFrequency, @NonNull android.widget.TextView tvRideDistance,
        @NonNull android.widget.TextView tvRidingTime) {
        // localFieldCount is the number of observable fields to track.
        // HeaderMyActivityChildBindingImpl passes 0.
        super(bindingComponent, view, localFieldCount);
        // Nothing here checks for null. The @NonNull holds only while every id exists in the
        // inflated layout.
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvFrequency = tvFrequency;
        this.tvRideDistance = tvRideDistance;
        this.tvRidingTime = tvRidingTime;
    }

    /**
     * Binds the given view using the default component returned from
     * {@link DataBindingUtil#getDefaultComponent()}.
     * @param view The root of the inflated hierarchy that contains the view with data binding.
     * @return The {@link HeaderMyActivityChildBinding} that was bound to {@code view}.
     */
    @NonNull
    public static HeaderMyActivityChildBinding bind(@NonNull View view) {
        // Same as the two-argument bind with the default component, which stays null unless one
        // was set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given view using the given binding component.
     * @param view The root of the inflated hierarchy that contains the view with data binding.
     * @param bindingComponent The binding component to be used
     * @return The {@link HeaderMyActivityChildBinding} that was bound to {@code view}.
     * @deprecated Use {@link DataBindingUtil#getDefaultComponent()} and {@link #bind(View)}.
     */
    @Deprecated
    @Nullable
    public static HeaderMyActivityChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the binder which layout the view must root. The cast then narrows
        // the general binding to this type.
        return (HeaderMyActivityChildBinding) bind(bindingComponent, view, R.layout.header_my_activity_child);
    }

    /**
     * Inflate and bind a view hierarchy without a parent. The {@code bindingComponent} will be
     * the default component returned from {@link DataBindingUtil#getDefaultComponent()}.
     * @param layoutInflater The LayoutInflater used to inflate the views.
     * @return The new view hierarchy with bindings that has not yet been attached to anything.
     */
    @NonNull
    public static HeaderMyActivityChildBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with the default component. The result has no parent, so the root's layout_
        // attributes are not yet applied.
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
    public static HeaderMyActivityChildBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the hierarchy unattached, and the caller
        // must add it to a parent itself.
        return (HeaderMyActivityChildBinding) ViewDataBinding.inflateInternal(layoutInflater,
            R.layout.header_my_activity_child, null, false, bindingComponent);
    }

    /**
     * Inflate and bind a view hierarchy.
     * @param layoutInflater The LayoutInflater used to inflate the views.
     * @param root The root view to attach to.
     * @param attachToRoot {@code true} if the inflated hierarchy should be attached to the root view.
     * @return The new view hierarchy with bindings.
     */
    @NonNull
    public static HeaderMyActivityChildBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. This is the overload to use when a parent is
        // known.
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
    public static HeaderMyActivityChildBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If root is non-null and attachToRoot is false, root only supplies layout params. If
        // attachToRoot is true, the hierarchy is also added to root.
        return (HeaderMyActivityChildBinding) ViewDataBinding.inflateInternal(layoutInflater,
            R.layout.header_my_activity_child, root, attachToRoot, bindingComponent);
    }
}
