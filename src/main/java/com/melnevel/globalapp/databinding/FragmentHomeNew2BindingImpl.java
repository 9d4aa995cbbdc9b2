/*
 * Links the views of the fragment_home_new2 layout to a FragmentHomeNew2Binding, with no
 * expressions or variables to evaluate. A static table assigns each of the 45 view ids an array
 * slot. mapBindings fills a 46-slot array from the inflated tree, and the private constructor
 * casts each slot and passes it to the parent in the parent's parameter order. A dirty-flag word,
 * read and written only while synchronized on the instance, records whether a pass is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings resets it.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.R;

public class FragmentHomeNew2BindingImpl extends FragmentHomeNew2Binding {

    /**
     * There are no included layouts, so only the ids in sViewsWithIds are resolved.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run 1 to 45 with 0 kept for the root. They follow the table's own order,
        // not the order of the parent's fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.coordinatorLayout, 2);
        sViewsWithIds.put(R.id.skinBg, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 5);
        sViewsWithIds.put(R.id.llHeader, 6);
        sViewsWithIds.put(R.id.rlDevice, 7);
        sViewsWithIds.put(R.id.progressSyncCard, 8);
        sViewsWithIds.put(R.id.ivDeviceImgCard, 9);
        sViewsWithIds.put(R.id.tvConnectStatus, 10);
        sViewsWithIds.put(R.id.ivSync, 11);
        sViewsWithIds.put(R.id.tvNicknameOrDescribe, 12);
        sViewsWithIds.put(R.id.rlMonthlyCyclingTarget, 13);
        sViewsWithIds.put(R.id.progressMonthlyRidingCard, 14);
        sViewsWithIds.put(R.id.tvMonthRidingPercentCard, 15);
        sViewsWithIds.put(R.id.tvCurMonthRiding, 16);
        sViewsWithIds.put(R.id.tvMonthTarget, 17);
        sViewsWithIds.put(R.id.toolbarInner, 18);
        sViewsWithIds.put(R.id.rlTitleBarInner, 19);
        sViewsWithIds.put(R.id.flAvatarInner, 20);
        sViewsWithIds.put(R.id.ivAvatarInner, 21);
        sViewsWithIds.put(R.id.skinHeadBg, 22);
        sViewsWithIds.put(R.id.tvNickNameInner, 23);
        sViewsWithIds.put(R.id.ivMsgNotificationInner, 24);
        sViewsWithIds.put(R.id.tvMsgNumInner, 25);
        sViewsWithIds.put(R.id.ivAddFriendInner, 26);
        sViewsWithIds.put(R.id.viewAddFriendReaDotInner, 27);
        sViewsWithIds.put(R.id.tabLayout, 28);
        sViewsWithIds.put(R.id.viewPager, 29);
        sViewsWithIds.put(R.id.toolbar, 30);
        sViewsWithIds.put(R.id.rlTitleBar, 31);
        sViewsWithIds.put(R.id.ivAvatar, 32);
        sViewsWithIds.put(R.id.deviceBg, 33);
        sViewsWithIds.put(R.id.progressSyncTitle, 34);
        sViewsWithIds.put(R.id.ivDeviceImgTitle, 35);
        sViewsWithIds.put(R.id.progressMonthlyRidingTitle, 36);
        sViewsWithIds.put(R.id.tvMonthRidingPercentTitle, 37);
        sViewsWithIds.put(R.id.vTitleBarForNickname, 38);
        sViewsWithIds.put(R.id.ivMsgNotification, 39);
        sViewsWithIds.put(R.id.tvMsgNum, 40);
        sViewsWithIds.put(R.id.ivAddFriend, 41);
        sViewsWithIds.put(R.id.viewAddFriendReaDot, 42);
        sViewsWithIds.put(R.id.cardViewPostUpdates, 43);
        sViewsWithIds.put(R.id.ivPostUpdates, 44);
        sViewsWithIds.put(R.id.networkStatusView, 45);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The array size 46 is the 45 mapped ids plus the root slot. A new id mapped to index 46 would
     * need this size raised.
     */
    public FragmentHomeNew2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentHomeNew2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes its slot from the id table. For example, appBarLayout, the first
        // parameter, comes from slot 4, and cardViewPostUpdates from slot 43. Swapping two
        // same-typed slots, such as the DonutProgress ones at 14, 36, 8 and 34, would compile and
        // silently bind the wrong views. A cast that does not match the view found throws
        // ClassCastException. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[43]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[26]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[32]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[45]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[14]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[36]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[8]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[34]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (com.google.android.material.tabs.TabLayout) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[30]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[10]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[25]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[23]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[12]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[27]
            , (androidx.viewpager2.widget.ViewPager2) bindings[29]
            );
        // The root here is a FrameLayout taken from slot 0. Its plain tag is cleared after
        // mapping.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Leaves the binding with one pass pending as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 replaces the all-ones start value. Any non-zero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until a binding pass has reset the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a pass only clears the flag. Pending work then shows as
            // none until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
