/*
 * Declares the typed binding for the activity_water_mark_img layout. It holds final references to
 * a share layout and title bar from included layouts, a TabLayout, a ViewPager2 and two text
 * views. It also offers static inflate and bind entry points that all use that layout resource.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melnevel.globalapp.R;

public abstract class ActivityWaterMarkImgBinding extends ViewDataBinding {
  @NonNull
  public final CommonShareLayoutBinding shareLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleBarBinding titleBar;

  @NonNull
  public final TextView tvReplaceBg;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view references
   * are fixed once set here.
   */
  protected ActivityWaterMarkImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonShareLayoutBinding shareLayout, TabLayout tabLayout, CommonTitleBarBinding titleBar,
      TextView tvReplaceBg, TextView tvReset, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareLayout = shareLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvReplaceBg = tvReplaceBg;
    this.tvReset = tvReset;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, so callers don't need to pass one.
   */
  @NonNull
  public static ActivityWaterMarkImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaterMarkImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal inflates R.layout.activity_water_mark_img and returns the
    // binding type chosen for it.
    return ViewDataBinding.<ActivityWaterMarkImgBinding>inflateInternal(inflater, R.layout.activity_water_mark_img, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWaterMarkImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaterMarkImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityWaterMarkImgBinding>inflateInternal(inflater, R.layout.activity_water_mark_img, null, false, component);
  }

  public static ActivityWaterMarkImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaterMarkImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from R.layout.activity_water_mark_img. The cast
    // assumes the view came from that layout.
    return (ActivityWaterMarkImgBinding)bind(component, view, R.layout.activity_water_mark_img);
  }
}
