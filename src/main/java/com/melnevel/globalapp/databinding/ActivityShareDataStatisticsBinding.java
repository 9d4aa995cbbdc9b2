/*
 * Holds typed references to the views of the activity_share_data_statistics layout, together with
 * two included layout bindings: a CommonTitleBarBinding and a CommonShareLayoutBinding. A subclass
 * pulls the views and the include bindings out of the view tree and passes them to the protected
 * constructor, which stores each in a final field. The static inflate and bind methods create an
 * instance or attach one to an existing view. The overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated ones that take a layout id.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityShareDataStatisticsBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView cvAvatar;

  @NonNull
  public final CommonTitleBarBinding include;

  @NonNull
  public final CommonShareLayoutBinding includeShare;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView statisticsBitmap;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final MediumBoldTextView tvSharedAppName;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * _localFieldCount is forwarded to ViewDataBinding. The views and both include bindings are
   * stored as given.
   */
  protected ActivityShareDataStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView cvAvatar, CommonTitleBarBinding include,
      CommonShareLayoutBinding includeShare, LinearLayout llContent, ImageView statisticsBitmap,
      TextView tvNickName, MediumBoldTextView tvSharedAppName, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAvatar = cvAvatar;
    this.include = include;
    this.includeShare = includeShare;
    this.llContent = llContent;
    this.statisticsBitmap = statisticsBitmap;
    this.tvNickName = tvNickName;
    this.tvSharedAppName = tvSharedAppName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Deprecated
  public static ActivityShareDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added under root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityShareDataStatisticsBinding>inflateInternal(inflater, R.layout.activity_share_data_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivityShareDataStatisticsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the result has no parent and is not attached.
    return ActivityShareDataStatisticsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityShareDataStatisticsBinding>inflateInternal(inflater, R.layout.activity_share_data_statistics, null, false, component);
  }

  public static ActivityShareDataStatisticsBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return ActivityShareDataStatisticsBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareDataStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id to the base bind and casts the result to this type.
    return (ActivityShareDataStatisticsBinding)bind(component, view, R.layout.activity_share_data_statistics);
  }
}
