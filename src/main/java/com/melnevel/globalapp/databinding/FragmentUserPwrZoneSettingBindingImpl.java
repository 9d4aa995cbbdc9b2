/*
 * Locates the views of the power-zone setting layout, fills a FragmentUserPwrZoneSettingBinding
 * with them, and drives the included title bar. Two static tables place the include and the views
 * with ids into a 24-entry array, which mapBindings fills from the root. The private constructor
 * then casts each entry into the parent's fields. The title bar is observed as local field 0, and
 * a full change in it sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings resets
 * the flags and executes the title bar's pending bindings.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.BR;
import com.melnevel.globalapp.R;

public class FragmentUserPwrZoneSettingBindingImpl extends FragmentUserPwrZoneSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root LinearLayout is slot 0 and holds the common_title_bar include, whose binding is
        // stored in slot 1 of the 24.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {R.layout.common_title_bar});
        // Slots 2 to 23 hold the views with ids. calculateFTPZone at 23 is the first view argument
        // of the private constructor, so the numbers here and the indices there must change
        // together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ftpLayout, 2);
        sViewsWithIds.put(R.id.ftpText, 3);
        sViewsWithIds.put(R.id.iv_enter1, 4);
        sViewsWithIds.put(R.id.powerZone1High, 5);
        sViewsWithIds.put(R.id.powerZone2Layout, 6);
        sViewsWithIds.put(R.id.powerZone2Low, 7);
        sViewsWithIds.put(R.id.powerZone2High, 8);
        sViewsWithIds.put(R.id.powerZone3Layout, 9);
        sViewsWithIds.put(R.id.powerZone3Low, 10);
        sViewsWithIds.put(R.id.powerZone3High, 11);
        sViewsWithIds.put(R.id.powerZone4Layout, 12);
        sViewsWithIds.put(R.id.powerZone4Low, 13);
        sViewsWithIds.put(R.id.powerZone4High, 14);
        sViewsWithIds.put(R.id.powerZone5Layout, 15);
        sViewsWithIds.put(R.id.powerZone5Low, 16);
        sViewsWithIds.put(R.id.powerZone5High, 17);
        sViewsWithIds.put(R.id.powerZone6Layout, 18);
        sViewsWithIds.put(R.id.powerZone6Low, 19);
        sViewsWithIds.put(R.id.powerZone6High, 20);
        sViewsWithIds.put(R.id.powerZone7Layout, 21);
        sViewsWithIds.put(R.id.powerZone7Low, 22);
        sViewsWithIds.put(R.id.calculateFTPZone, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserPwrZoneSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root into an array of 24 entries, exactly enough
        // for slots 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentUserPwrZoneSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed child, the title bar; a slot cast to a mismatched type fails here
        // with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[23]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Registers this binding as the container of include, so the title bar's rebind requests
        // go through it.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag tags the root with this binding so it can be
        // retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing; the initial all-ones value, for example, becomes
                // 0x2 during construction. The title bar's flags are reset separately by the next
                // line.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when a bit is set here or when the title bar still has bindings to
        // run.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the title bar so its observers follow the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables exist in this layout, so any id yields true and nothing is kept.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is watched; other ids return false and request no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
        // A change to the whole child, signalled by BR._all, sets bit 0x1; a change to a single
        // property returns false.
        if (fieldId == BR._all) {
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
            // Clearing before the child executes means a title-bar change during that run sets a
            // bit again and is handled on the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
