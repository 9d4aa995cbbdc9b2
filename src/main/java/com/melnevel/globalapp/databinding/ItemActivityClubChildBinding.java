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
 * Binding class for layout {@code R.layout.item_activity_club_child}.
 * <p>
 * Views containing IDs have direct field references here.
 */
public abstract class ItemActivityClubChildBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView ivActivityState;
    /**
     * Both images are ImageFilterViews from ConstraintLayout utils, not plain ImageViews.
     */
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView ivRideMap;
    /**
     * totalAscentUnit lacks the tv prefix but is still a TextView. Code must use this exact name.
     */
    @NonNull
    public final android.widget.TextView totalAscentUnit;
    @NonNull
    public final android.widget.TextView tvDistanceUnit;
    /**
     * tvJoined is a plain TextView, while the title, time and location use MediumBoldTextView.
     */
    @NonNull
    public final android.widget.TextView tvJoined;
    @NonNull
    public final com.melnevel.globalapp.uic.MediumBoldTextView tvLocation;
    /**
     * The two number fields, tvRideDistance and tvTotalAscent, are DINMediumTextView, and each has
     * a separate unit TextView.
     */
    @NonNull
    public final com.melnevel.globalapp.uic.DINMediumTextView tvRideDistance;
    @NonNull
    public final com.melnevel.globalapp.uic.MediumBoldTextView tvStartTime;
    @NonNull
    public final com.melnevel.globalapp.uic.MediumBoldTextView tvTitle;
    @NonNull
    public final com.melnevel.globalapp.uic.DINMediumTextView tvTotalAscent;

    /**
     * This constructor will be called by {@code ViewDataBinding} subclasses.
     * @param bindingComponent The binding components to be used
     * @param view The view root
     * @param localFieldCount The number of local variables to be tracked
     * @param ivActivityState The view with id {@code ivActivityState}
     * @param ivRideMap The view with id {@code ivRideMap}
     * @param totalAscentUnit The view with id {@code totalAscentUnit}
     * @param tvDistanceUnit The view with id {@code tvDistanceUnit}
     * @param tvJoined The view with id {@code tvJoined}
     * @param tvLocation The view with id {@code tvLocation}
     * @param tvRideDistance The view with id {@code tvRideDistance}
     * @param tvStartTime The view with id {@code tvStartTime}
     * @param tvTitle The view with id {@code tvTitle}
     * @param tvTotalAscent The view with id {@code tvTotalAscent}
     */
    protected ItemActivityClubChildBinding(@Nullable Object bindingComponent, @NonNull View view,
        int localFieldCount, @NonNull
        androidx.constraintlayout.utils.widget.ImageFilterView ivActivityState, @NonNull
        androidx.constraintlayout.utils.widget.ImageFilterView ivRideMap, @NonNull
        android.widget.TextView totalAscentUnit, @NonNull android.widget.TextView tvDistanceUnit,
        @NonNull android.widget.TextView tvJoined,
        @NonNull com.melnevel.globalapp.uic.MediumBoldTextView tvLocation,
        @NonNull com.melnevel.globalapp.uic.DINMediumTextView tvRideDistance,
        @NonNull com.melnevel.globalapp.uic.MediumBoldTextView tvStartTime,
        @NonNull com.melnevel.globalapp.uic.MediumBoldTextView tvTitle,
        @NonNull com.melnevel.globalapp.uic.DINMediumTextView tvTotalAscent) {
        // localFieldCount is the number of observable fields tracked.
        // ItemActivityClubChildBindingImpl passes 0, so no field change callbacks occur.
        super(bindingComponent, view, localFieldCount);
        // Parameters are in alphabetical id order, so ivActivityState comes first even though it
        // is the last slot (10).
        this.ivActivityState = ivActivityState;
        this.ivRideMap = ivRideMap;
        this.totalAscentUnit = totalAscentUnit;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvJoined = tvJoined;
        this.tvLocation = tvLocation;
        this.tvRideDistance = tvRideDistance;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
        // All ten fields are final and set only here. Replacing a view needs a new binding
        // instance.
        this.tvTotalAscent = tvTotalAscent;
    }

    /**
     * Binds the given view using the default component returned from
     * {@link DataBindingUtil#getDefaultComponent()}.
     * @param view The root of the inflated hierarchy that contains the view with data binding.
     * @return The {@link ItemActivityClubChildBinding} that was bound to {@code view}.
     */
    @NonNull
    public static ItemActivityClubChildBinding bind(@NonNull View view) {
        // Delegates with the default component, which stays null unless set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given view using the given binding component.
     * @param view The root of the inflated hierarchy that contains the view with data binding.
     * @param bindingComponent The binding component to be used
     * @return The {@link ItemActivityClubChildBinding} that was bound to {@code view}.
     * @deprecated Use {@link DataBindingUtil#getDefaultComponent()} and {@link #bind(View)}.
     */
    @Deprecated
    @Nullable
    public static ItemActivityClubChildBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id tells the binder the view must root item_activity_club_child. The cast
        // narrows the general binding.
        return (ItemActivityClubChildBinding) bind(bindingComponent, view, R.layout.item_activity_club_child);
    }

    /**
     * Inflate and bind a view hierarchy without a parent. The {@code bindingComponent} will be
     * the default component returned from {@link DataBindingUtil#getDefaultComponent()}.
     * @param layoutInflater The LayoutInflater used to inflate the views.
     * @return The new view hierarchy with bindings that has not yet been attached to anything.
     */
    @NonNull
    public static ItemActivityClubChildBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
    public static ItemActivityClubChildBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false return the item unattached. The caller, such as an
        // adapter, must add it.
        return (ItemActivityClubChildBinding) ViewDataBinding.inflateInternal(layoutInflater,
            R.layout.item_activity_club_child, null, false, bindingComponent);
    }

    /**
     * Inflate and bind a view hierarchy.
     * @param layoutInflater The LayoutInflater used to inflate the views.
     * @param root The root view to attach to.
     * @param attachToRoot {@code true} if the inflated hierarchy should be attached to the root view.
     * @return The new view hierarchy with bindings.
     */
    @NonNull
    public static ItemActivityClubChildBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. Pass the list parent so layout_ attributes resolve
        // against it.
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
    public static ItemActivityClubChildBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root with attachToRoot false lends only layout params. With true, the item is
        // added to root too.
        return (ItemActivityClubChildBinding) ViewDataBinding.inflateInternal(layoutInflater,
            R.layout.item_activity_club_child, root, attachToRoot, bindingComponent);
    }
}
