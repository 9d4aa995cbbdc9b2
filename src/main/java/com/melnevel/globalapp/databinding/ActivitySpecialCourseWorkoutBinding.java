/*
 * Declares the typed fields of the special-course workout screen and the static ways to inflate or
 * attach its binding. The fields are two ComposeViews, a VpSwipeRefreshLayout, a RecyclerView and
 * a title bar include. The protected constructor stores whatever a subclass passes in. The
 * component-free inflate and bind overloads use the default component and delegate to deprecated
 * forms, which name activity_special_course_workout and cast the result to this type.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.personal.VpSwipeRefreshLayout;

/**
 * Stellt eine statische Bindung für Layouts mit <include> Tags bereit.
 */
public abstract class ActivitySpecialCourseWorkoutBinding extends ViewDataBinding {

    // Integrierte Bindungstypen
    @NonNull
    public final ComposeView dialogComposeView;
    @NonNull
    public final ComposeView networkErrorComposeView;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvWorkoutList;
    /**
     * The only include binding, declared nullable, unlike the view fields.
     */
    @Nullable
    public final CommonTitleBarBinding titleBar;

    /**
     * _localFieldCount goes to the base class; the five references are stored unchanged, with no
     * null checks.
     */
    protected ActivitySpecialCourseWorkoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ComposeView dialogComposeView, ComposeView networkErrorComposeView, VpSwipeRefreshLayout refreshLayout,
        RecyclerView rvWorkoutList, CommonTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogComposeView = dialogComposeView;
        this.networkErrorComposeView = networkErrorComposeView;
        this.refreshLayout = refreshLayout;
        this.rvWorkoutList = rvWorkoutList;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivitySpecialCourseWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpecialCourseWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySpecialCourseWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because this layout resource yields this binding class.
        return (ActivitySpecialCourseWorkoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_special_course_workout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivitySpecialCourseWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (ActivitySpecialCourseWorkoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_special_course_workout, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySpecialCourseWorkoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySpecialCourseWorkoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base bind which binding to build for the view.
        return (ActivitySpecialCourseWorkoutBinding)bind(bindingComponent, view, R.layout.activity_special_course_workout);
    }
}
