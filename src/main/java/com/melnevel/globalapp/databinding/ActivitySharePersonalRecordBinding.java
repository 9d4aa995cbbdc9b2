/*
 * Declares the typed view fields of the personal-record share screen and the static ways to obtain
 * them, either by inflating the layout or by binding an existing view. The constructor only stores
 * what a subclass hands it, so each field holds whatever view the subclass picked out. The two
 * include fields hold the bindings of the title bar and the share panel. The shorter inflate and
 * bind overloads supply the default binding component and delegate to the deprecated forms, which
 * name the layout resource and cast the result.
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
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.uic.MediumBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Stellt eine statische Bindung für Layouts mit <include> Tags bereit.
 */
public abstract class ActivitySharePersonalRecordBinding extends ViewDataBinding {

    // Integrierte Bindungstypen
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout cnSharedBottom;
    @NonNull
    public final CircleImageView cvAvatar;
    @NonNull
    public final RelativeLayout gloSharedBottom;
    @NonNull
    public final ImageView personalRecordBitmap;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final MediumBoldTextView tvNickName;
    @NonNull
    public final MediumBoldTextView tvTitle;
    /**
     * Unlike the view fields above, both include bindings are declared nullable.
     */
    @Nullable
    public final CommonTitleBarBinding include;
    @Nullable
    public final CommonShareLayoutBinding includeShare;

    /**
     * _localFieldCount goes to the base class as the number of observed fields the subclass
     * tracks; every other argument is stored as given, with no null check.
     */
    protected ActivitySharePersonalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, LinearLayout cnSharedBottom, CircleImageView cvAvatar, RelativeLayout gloSharedBottom,
        CommonTitleBarBinding include, CommonShareLayoutBinding includeShare, ImageView personalRecordBitmap,
        TextView tvAppName, MediumBoldTextView tvNickName, MediumBoldTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.cnSharedBottom = cnSharedBottom;
        this.cvAvatar = cvAvatar;
        this.gloSharedBottom = gloSharedBottom;
        this.include = include;
        this.includeShare = includeShare;
        this.personalRecordBitmap = personalRecordBitmap;
        this.tvAppName = tvAppName;
        this.tvNickName = tvNickName;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates detached, with no parent and the default binding component.
     */
    @NonNull
    public static ActivitySharePersonalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySharePersonalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySharePersonalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the base type; the cast relies on this layout resource producing
        // this binding class.
        return (ActivitySharePersonalRecordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_personal_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivitySharePersonalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with no parent and attachToRoot false.
        return (ActivitySharePersonalRecordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_personal_record, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySharePersonalRecordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySharePersonalRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base bind which binding to build for the view.
        return (ActivitySharePersonalRecordBinding)bind(bindingComponent, view, R.layout.activity_share_personal_record);
    }
}
