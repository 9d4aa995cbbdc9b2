/*
 * Connects the views of one inflated layout to typed fields and keeps its one included title bar
 * binding in step with it. The static tables fix the slots: slot 0 is the root RelativeLayout,
 * slot 1 is the included title bar, and slots 2 to 35 are the views with ids. The public
 * constructor has mapBindings fill a 36-slot array from the view tree. The private constructor
 * hands each slot to the superclass and then calls invalidateAll. invalidateAll, onChangeInclude,
 * hasPendingBindings and executeBindings share the dirty flags under this object's lock. A rebind
 * only clears them and runs the title bar's pending bindings.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySegmentRankShareBindingImpl extends ActivitySegmentRankShareBinding {

    /**
     * Size 36 matches the slot count given to mapBindings. setIncludes(0, ...) says the root in
     * slot 0 holds one common_title_bar include, whose binding is stored in slot 1.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot where mapBindings stores that view, for example R.id.cardView
     * to slot 2 and R.id.llGlobalMore to slot 35.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {com.melnevel.globalapp.R.layout.common_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melnevel.globalapp.R.id.cardView, 2);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llTop, 3);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivRouteImg, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvAppTitle, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvDevice, 6);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvTitle, 7);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llDistance, 8);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvDistance, 9);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvDistanceUnit, 10);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llTime, 11);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvTime, 12);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llSpeed, 13);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvSpeed, 14);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvSpeedUnit, 15);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llAvgPower, 16);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvAvgPower, 17);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvAvgPowerUnit, 18);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivCollectStatus, 19);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rlCenter, 20);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvKing, 21);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.ivKingIcon, 22);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvComplete, 23);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvDate, 24);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llEnd, 25);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvAppTheme, 26);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvAppHope, 27);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llCnShare, 28);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llSave, 29);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llMoments, 30);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llWeChatFriends, 31);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llMore, 32);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llGlobalShare, 33);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llGlobalSave, 34);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.llGlobalMore, 35);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Walks the root's view tree once through mapBindings to fill the 36-slot array, then hands
     * the array to the private constructor.
     */
    public ActivitySegmentRankShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivitySegmentRankShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and field id 0 is the included title bar,
        // which matches onFieldChange. Each slot is cast to the type and position the superclass
        // constructor expects, so these slot numbers must agree with sViewsWithIds. For example,
        // bindings[4] is ivRouteImg as an ImageFilterView.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[26]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[5]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[23]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.melnevel.globalapp.uic.DINMediumTextView) bindings[12]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[7]
            );
        // Links the included title bar binding to this one as its container.
        setContainedBinding(include);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read to find the root view, leaving the tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns it.
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind. It comes last because every field
        // above must be set first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so flag 0x1 from onChangeInclude is replaced by flag 1.
                // Either way the value is nonzero and counts as pending.
                mDirtyFlags = 0x2L;
        }
        // The title bar keeps its own dirty state, so it is invalidated separately.
        include.invalidateAll();
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. If they are clear, the answer falls
        // to the included title bar.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This class has no variable fields, so nothing is stored and true is returned for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the title bar binding uses it too.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included title bar, is the only one; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0x1 only when fieldId is 0, meaning all properties changed. A change to a single
     * property returns false and leaves the flags alone.
     */
    private boolean onChangeInclude(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
        // 0 is the id for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the flush below, so a title bar change raised during it
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // No view here takes a bound value, so the only work is flushing the title bar's pending
        // bindings.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
