/*
 * Holds typed references to the thirty-two views with ids in the activity_year_report_share layout
 * and offers static factories that inflate that layout or bind to one already inflated. Each
 * public field is final and is assigned once in the constructor, which the implementation subclass
 * calls after the Data Binding library has placed each view in an indexed array. Several fields
 * are typed as app-specific text views or ConstraintLayout's ImageFilterView, so callers use them
 * without casting. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads that do the work.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.DINMediumTextView;
import com.melnevel.globalapp.uic.MediumBoldTextView;

public abstract class ActivityYearReportShareBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightImg1;

  /**
   * Typed as ImageFilterView, matching the cast of bindings[19] in the implementation.
   */
  @NonNull
  public final ImageFilterView ivRouteImg;

  @NonNull
  public final LinearLayout llCnShare;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llGlobalMore;

  @NonNull
  public final LinearLayout llGlobalSave;

  @NonNull
  public final LinearLayout llGlobalShare;

  @NonNull
  public final LinearLayout llMoments;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWeChatFriends;

  @NonNull
  public final ImageView markLeft;

  @NonNull
  public final ImageView markRight;

  @NonNull
  public final LinearLayout negativeButton;

  /**
   * Typed as ImageFilterView, matching the cast of bindings[11] in the implementation.
   */
  @NonNull
  public final ImageFilterView reportMarkIcon;

  /**
   * A LinearLayout filled from bindings[12], distinct from the tvMarket text view at bindings[14].
   */
  @NonNull
  public final LinearLayout reportMarket;

  @NonNull
  public final ImageView reportQrIc;

  @NonNull
  public final DINMediumTextView reportTitle;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlFunction1;

  /**
   * Typed as LinearLayout, matching the cast of bindings[1] in the implementation.
   */
  @NonNull
  public final LinearLayout rlTitleBar;

  @NonNull
  public final MediumBoldTextView tbTitle;

  @NonNull
  public final MediumBoldTextView tvAppHope;

  @NonNull
  public final MediumBoldTextView tvAppTheme;

  @NonNull
  public final DINMediumTextView tvDesc;

  @NonNull
  public final TextView tvFuncName;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final DINMediumTextView tvMarket;

  @NonNull
  public final MediumBoldTextView tvNickName;

  @NonNull
  public final DINMediumTextView tvTitle;

  /**
   * Parameters are sorted by field name, not by layout order; the implementation picks each
   * argument from the bindings array by index, for example cardView from bindings[8] and tvTitle
   * from bindings[16].
   */
  protected ActivityYearReportShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView ivBack, ImageView ivRightImg1,
      ImageFilterView ivRouteImg, LinearLayout llCnShare, LinearLayout llEnd,
      LinearLayout llGlobalMore, LinearLayout llGlobalSave, LinearLayout llGlobalShare,
      LinearLayout llMoments, LinearLayout llMore, LinearLayout llSave, LinearLayout llWeChatFriends,
      ImageView markLeft, ImageView markRight, LinearLayout negativeButton,
      ImageFilterView reportMarkIcon, LinearLayout reportMarket, ImageView reportQrIc,
      DINMediumTextView reportTitle, RelativeLayout rlCenter, RelativeLayout rlFunction1,
      LinearLayout rlTitleBar, MediumBoldTextView tbTitle, MediumBoldTextView tvAppHope,
      MediumBoldTextView tvAppTheme, DINMediumTextView tvDesc, TextView tvFuncName, TextView tvID,
      DINMediumTextView tvMarket, MediumBoldTextView tvNickName, DINMediumTextView tvTitle) {
    // The implementation passes 0 for _localFieldCount, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivBack = ivBack;
    this.ivRightImg1 = ivRightImg1;
    this.ivRouteImg = ivRouteImg;
    this.llCnShare = llCnShare;
    this.llEnd = llEnd;
    this.llGlobalMore = llGlobalMore;
    this.llGlobalSave = llGlobalSave;
    this.llGlobalShare = llGlobalShare;
    this.llMoments = llMoments;
    this.llMore = llMore;
    this.llSave = llSave;
    this.llWeChatFriends = llWeChatFriends;
    this.markLeft = markLeft;
    this.markRight = markRight;
    this.negativeButton = negativeButton;
    this.reportMarkIcon = reportMarkIcon;
    this.reportMarket = reportMarket;
    this.reportQrIc = reportQrIc;
    this.reportTitle = reportTitle;
    this.rlCenter = rlCenter;
    this.rlFunction1 = rlFunction1;
    this.rlTitleBar = rlTitleBar;
    this.tbTitle = tbTitle;
    this.tvAppHope = tvAppHope;
    this.tvAppTheme = tvAppTheme;
    this.tvDesc = tvDesc;
    this.tvFuncName = tvFuncName;
    this.tvID = tvID;
    this.tvMarket = tvMarket;
    this.tvNickName = tvNickName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityYearReportShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result is parentless, just as with the
    // two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYearReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload but with DataBindingUtil's default component
    // filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYearReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_year_report_share; with attachToRoot false, root only supplies layout
    // parameters and the caller adds the view itself.
    return ViewDataBinding.<ActivityYearReportShareBinding>inflateInternal(inflater, R.layout.activity_year_report_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityYearReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no parent and its own layout_
    // attributes are not resolved against any container.
    return ViewDataBinding.<ActivityYearReportShareBinding>inflateInternal(inflater, R.layout.activity_year_report_share, null, false, component);
  }

  public static ActivityYearReportShareBinding bind(@NonNull View view) {
    // Uses the default component so callers need not pass one for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYearReportShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a ViewDataBinding, so the result is cast to this type; the view is
    // expected to come from activity_year_report_share.
    return (ActivityYearReportShareBinding)bind(component, view, R.layout.activity_year_report_share);
  }
}
