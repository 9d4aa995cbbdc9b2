/*
 * Concrete binding for activity_dynamic_track. A static table assigns 43 view ids to slots 1
 * through 43, and mapBindings fills a 44-slot array by walking the root. The private constructor
 * then casts each slot into the matching parent field, and slot 0 holds the root FrameLayout. The
 * layout has no variables and no observables, so the dirty-flag cycle only ever holds bit 0:
 * invalidateAll sets it and executeBindings clears it. Construction ends with invalidateAll, so
 * exactly one empty rebind is scheduled before first use.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.R;

public class ActivityDynamicTrackBindingImpl extends ActivityDynamicTrackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no <include> layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Each value is an index into the bindings array. Slot 0 is kept for the root, so the
        // count given to mapBindings (44) must be one more than the highest slot used (43), or the
        // last view would not fit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapContainer, 1);
        sViewsWithIds.put(R.id.llHeader, 2);
        sViewsWithIds.put(R.id.llTitle, 3);
        sViewsWithIds.put(R.id.llBack, 4);
        sViewsWithIds.put(R.id.ifvAvatar, 5);
        sViewsWithIds.put(R.id.tvNickname, 6);
        sViewsWithIds.put(R.id.tvRidingTime, 7);
        sViewsWithIds.put(R.id.tvCity, 8);
        sViewsWithIds.put(R.id.llDownload, 9);
        sViewsWithIds.put(R.id.llBottom, 10);
        sViewsWithIds.put(R.id.llBottomContent, 11);
        sViewsWithIds.put(R.id.tvDistance, 12);
        sViewsWithIds.put(R.id.tvDistUnit, 13);
        sViewsWithIds.put(R.id.rePoint, 14);
        sViewsWithIds.put(R.id.speed_tip, 15);
        sViewsWithIds.put(R.id.im_speed, 16);
        sViewsWithIds.put(R.id.speed_tip_tv, 17);
        sViewsWithIds.put(R.id.heart_tip, 18);
        sViewsWithIds.put(R.id.im_heart, 19);
        sViewsWithIds.put(R.id.heart_tip_tv, 20);
        sViewsWithIds.put(R.id.altitude_tip, 21);
        sViewsWithIds.put(R.id.im_altitude, 22);
        sViewsWithIds.put(R.id.altitude_tip_tv, 23);
        sViewsWithIds.put(R.id.tvMovingTime, 24);
        sViewsWithIds.put(R.id.speed_title, 25);
        sViewsWithIds.put(R.id.tvAvgSpd, 26);
        sViewsWithIds.put(R.id.tvSpdUnit, 27);
        sViewsWithIds.put(R.id.llAscent, 28);
        sViewsWithIds.put(R.id.ascent_title, 29);
        sViewsWithIds.put(R.id.tvTotalAscent, 30);
        sViewsWithIds.put(R.id.tvAscentUnit, 31);
        sViewsWithIds.put(R.id.fr_chart, 32);
        sViewsWithIds.put(R.id.bgaltChart, 33);
        sViewsWithIds.put(R.id.altChart, 34);
        sViewsWithIds.put(R.id.tvChartTip, 35);
        sViewsWithIds.put(R.id.llPlay, 36);
        sViewsWithIds.put(R.id.ivPlay, 37);
        sViewsWithIds.put(R.id.llReplay, 38);
        sViewsWithIds.put(R.id.ivReplay, 39);
        sViewsWithIds.put(R.id.llCnShare, 40);
        sViewsWithIds.put(R.id.llSave, 41);
        sViewsWithIds.put(R.id.llMoments, 42);
        sViewsWithIds.put(R.id.llWeChatFriends, 43);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityDynamicTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and stores each view whose id appears in
        // sViewsWithIds at its slot. The filled array then goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. Each cast must match both the view
        // type in the layout and the parent's parameter position. For example, the first
        // parameter, altChart, comes from bindings[34], the slot R.id.altChart maps to, and the
        // second, altitudeTip, comes from slot 21.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[34]
            , (android.widget.LinearLayout) bindings[21]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (com.github.mikephil.charting.charts.LineChart) bindings[33]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[18]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[43]
            , (com.melnevel.globalapp.uic.InterceptTouchFrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[35]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            );
        // Slot 0 is the root view. Its tag is cleared once mapping is done, and setRootTag then
        // records this binding on the root so a later lookup from that view finds this instance.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind, so the first frame or executePendingBindings call runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this instance's lock, by invalidateAll,
        // hasPendingBindings and executeBindings, which may be called from different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true only between an invalidateAll and the next executeBindings. This layout has
        // no contained bindings that could also report pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored for every id and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because localFieldCount is 0, so no change
        // notification can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write into the views, so a bind pass only resets the flags to zero.
        // After that, hasPendingBindings reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
