/*
 * Concrete binding for activity_year_report_share that only gathers views: it finds the root plus
 * thirty-two views with ids, stores them in a 33-slot array and passes them to the abstract
 * parent's constructor. The layout has no includes and no variables, so no field is observed and
 * executeBindings has nothing to evaluate. A single dirty bit, set by invalidateAll and cleared by
 * executeBindings while holding the lock on this, is the only state kept beyond the view
 * references.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class ActivityYearReportShareBindingImpl extends ActivityYearReportShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets no include table.
        sIncludes = null;
        // Ids take indices 1 to 32; index 0 stays free for the root view.
        sViewsWithIds = new SparseIntArray();
        // For example R.id.rlTitleBar maps to 1, so bindings[1] is cast to LinearLayout and
        // becomes the rlTitleBar field.
        sViewsWithIds.put(R.id.rlTitleBar, 1);
        sViewsWithIds.put(R.id.negative_button, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tb_title, 4);
        sViewsWithIds.put(R.id.rl_function1, 5);
        sViewsWithIds.put(R.id.ivRightImg1, 6);
        sViewsWithIds.put(R.id.tvFuncName, 7);
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.rlCenter, 9);
        sViewsWithIds.put(R.id.report_title, 10);
        sViewsWithIds.put(R.id.reportMarkIcon, 11);
        sViewsWithIds.put(R.id.report_market, 12);
        sViewsWithIds.put(R.id.mark_left, 13);
        sViewsWithIds.put(R.id.tv_market, 14);
        sViewsWithIds.put(R.id.mark_right, 15);
        sViewsWithIds.put(R.id.tvTitle, 16);
        sViewsWithIds.put(R.id.tvDesc, 17);
        sViewsWithIds.put(R.id.llEnd, 18);
        sViewsWithIds.put(R.id.ivRouteImg, 19);
        sViewsWithIds.put(R.id.tvNickName, 20);
        sViewsWithIds.put(R.id.tvID, 21);
        sViewsWithIds.put(R.id.tvAppTheme, 22);
        sViewsWithIds.put(R.id.tvAppHope, 23);
        sViewsWithIds.put(R.id.reportQrIc, 24);
        sViewsWithIds.put(R.id.llCnShare, 25);
        sViewsWithIds.put(R.id.llSave, 26);
        sViewsWithIds.put(R.id.llMoments, 27);
        sViewsWithIds.put(R.id.llWeChatFriends, 28);
        sViewsWithIds.put(R.id.llMore, 29);
        sViewsWithIds.put(R.id.llGlobalShare, 30);
        sViewsWithIds.put(R.id.llGlobalSave, 31);
        sViewsWithIds.put(R.id.llGlobalMore, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityYearReportShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one slot for the root plus the thirty-two ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityYearReportShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing here is observable; because arguments follow the
        // parent's name order, the indices jump, with cardView from slot 8 first and llGlobalMore
        // from slot 32 seventh.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[4]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[23]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[22]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[14]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[20]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[16]
            );
        // The root RelativeLayout sits at slot 0 with no id entry, so it is kept in this private
        // field rather than as a public one.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is only needed while mapBindings finds the views, so it is reset to null
        // afterwards.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can return
        // it.
        setRootTag(root);
        // Schedules a first pass even though that pass only clears the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and has no variable behind it; it just marks that a pass is
                // due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No included bindings exist, so the dirty bit alone decides the answer.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored; every id is answered with true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is all a pass does, since the layout has no binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
