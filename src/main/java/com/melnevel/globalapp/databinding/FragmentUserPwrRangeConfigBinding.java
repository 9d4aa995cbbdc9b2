/*
 * Gives typed, non-null references to the views of the fragment_user_pwr_range_config layout: next
 * and reset buttons, an FTP row with its text and an arrow image, an included title-bar binding,
 * and the low and high labels of seven power zones. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The abstract class only stores what its constructor
 * receives, and FragmentUserPwrRangeConfigBindingImpl locates the views and passes them in.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public abstract class FragmentUserPwrRangeConfigBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final RelativeLayout ftpLayout;

  @NonNull
  public final TextView ftpText;

  /**
   * Holds the binding object of the included title bar rather than a view, so its views are
   * reached through it and its updates are driven by this binding's subclass.
   */
  @NonNull
  public final CommonTitleBarInUserConfigBinding include1;

  @NonNull
  public final ImageView ivEnter1;

  /**
   * Zone 1 has only an upper-bound label and zone 7 only a lower-bound label, while zones 2 to 6
   * each have a low label, a high label and a row layout.
   */
  @NonNull
  public final TextView powerZone1High;

  @NonNull
  public final TextView powerZone2High;

  @NonNull
  public final RelativeLayout powerZone2Layout;

  @NonNull
  public final TextView powerZone2Low;

  @NonNull
  public final TextView powerZone3High;

  @NonNull
  public final RelativeLayout powerZone3Layout;

  @NonNull
  public final TextView powerZone3Low;

  @NonNull
  public final TextView powerZone4High;

  @NonNull
  public final RelativeLayout powerZone4Layout;

  @NonNull
  public final TextView powerZone4Low;

  @NonNull
  public final TextView powerZone5High;

  @NonNull
  public final RelativeLayout powerZone5Layout;

  @NonNull
  public final TextView powerZone5Low;

  @NonNull
  public final TextView powerZone6High;

  @NonNull
  public final RelativeLayout powerZone6Layout;

  @NonNull
  public final TextView powerZone6Low;

  @NonNull
  public final RelativeLayout powerZone7Layout;

  @NonNull
  public final TextView powerZone7Low;

  /**
   * Parameters are assigned to fields by position. Many neighbours share the TextView type, so
   * reordering them here without matching the subclass's call would silently swap labels instead
   * of failing to compile. _localFieldCount is the number of observed children the subclass
   * tracks.
   */
  protected FragmentUserPwrRangeConfigBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button btnNext, Button btnReset, RelativeLayout ftpLayout,
      TextView ftpText, CommonTitleBarInUserConfigBinding include1, ImageView ivEnter1,
      TextView powerZone1High, TextView powerZone2High, RelativeLayout powerZone2Layout,
      TextView powerZone2Low, TextView powerZone3High, RelativeLayout powerZone3Layout,
      TextView powerZone3Low, TextView powerZone4High, RelativeLayout powerZone4Layout,
      TextView powerZone4Low, TextView powerZone5High, RelativeLayout powerZone5Layout,
      TextView powerZone5Low, TextView powerZone6High, RelativeLayout powerZone6Layout,
      TextView powerZone6Low, RelativeLayout powerZone7Layout, TextView powerZone7Low) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnReset = btnReset;
    this.ftpLayout = ftpLayout;
    this.ftpText = ftpText;
    this.include1 = include1;
    this.ivEnter1 = ivEnter1;
    this.powerZone1High = powerZone1High;
    this.powerZone2High = powerZone2High;
    this.powerZone2Layout = powerZone2Layout;
    this.powerZone2Low = powerZone2Low;
    this.powerZone3High = powerZone3High;
    this.powerZone3Layout = powerZone3Layout;
    this.powerZone3Low = powerZone3Low;
    this.powerZone4High = powerZone4High;
    this.powerZone4Layout = powerZone4Layout;
    this.powerZone4Low = powerZone4Low;
    this.powerZone5High = powerZone5High;
    this.powerZone5Layout = powerZone5Layout;
    this.powerZone5Low = powerZone5Low;
    this.powerZone6High = powerZone6High;
    this.powerZone6Layout = powerZone6Layout;
    this.powerZone6Low = powerZone6Low;
    this.powerZone7Layout = powerZone7Layout;
    this.powerZone7Low = powerZone7Low;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters, and it may be null.
   */
  @NonNull
  public static FragmentUserPwrRangeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserPwrRangeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding built for it, cast to this
    // type.
    return ViewDataBinding.<FragmentUserPwrRangeConfigBinding>inflateInternal(inflater, R.layout.fragment_user_pwr_range_config, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent and attachToRoot false, through the component overload it calls.
   */
  @NonNull
  public static FragmentUserPwrRangeConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserPwrRangeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserPwrRangeConfigBinding>inflateInternal(inflater, R.layout.fragment_user_pwr_range_config, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout; the cast in the overload below holds
   * only if that layout resolves to this binding class.
   */
  public static FragmentUserPwrRangeConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserPwrRangeConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUserPwrRangeConfigBinding)bind(component, view, R.layout.fragment_user_pwr_range_config);
  }
}
