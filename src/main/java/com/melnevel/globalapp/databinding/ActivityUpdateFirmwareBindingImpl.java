/*
 * Binds the firmware-update screen's views to typed fields and drives rebinding of the title bar
 * included in that screen. A static table assigns each id-bearing view a slot in the bindings
 * array, and the title bar's binding goes to slot 2. The public constructor fills 15 slots through
 * mapBindings and passes the views to the superclass in a fixed order, then queues a first pass.
 * One dirty-flag word, guarded by the instance monitor, is shared by the methods: invalidateAll
 * and the title-bar callback set bits, hasPendingBindings reads them, and executeBindings clears
 * them and hands the work to the title bar.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class ActivityUpdateFirmwareBindingImpl extends ActivityUpdateFirmwareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity 15 matches the slot count given to mapBindings; the include sits inside the
        // view in slot 0, and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {2},
            new int[] {R.layout.common_title_bar});
        // Slots 3 to 14 belong to id-bearing views; slots 0 and 1 are the id-less layouts kept
        // below, so every number here must match a cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llWarn, 3);
        sViewsWithIds.put(R.id.ivDevice, 4);
        sViewsWithIds.put(R.id.pb_download, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.tv_progress, 7);
        sViewsWithIds.put(R.id.rl_discover_new_version, 8);
        sViewsWithIds.put(R.id.tv_discover_new_version, 9);
        sViewsWithIds.put(R.id.tv_version, 10);
        sViewsWithIds.put(R.id.tv_update_log, 11);
        sViewsWithIds.put(R.id.llDownload, 12);
        sViewsWithIds.put(R.id.ivDetecting, 13);
        sViewsWithIds.put(R.id.tvDownloadStatus, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityUpdateFirmwareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must be the highest slot plus one, so adding a view means raising 15 here
        // and in IncludedLayouts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateFirmwareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included title bar is the only observed field,
        // with local id 0. The arguments follow the superclass parameter order, so slot 13
        // (ivDetecting) goes second and slot 4 (ivDevice) third.
        super(bindingComponent, root, 1
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view, which
        // leaves the view's tag free for app code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // This links the title bar to this binding, so a rebind that the title bar requests goes
        // through this parent.
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, which maps to no variable and only marks the binding as dirty.
                // Assigning instead of OR-ing drops a pending 0x1, which is harmless because a
                // full pass follows.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated in the same call, so both refresh in one pass.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here too.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // This reports success for any id and stores nothing, since the class holds no
            // variable fields.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This is forwarded so the included binding observes with the same lifecycle owner as this
        // one.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleBar((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.melnevel.globalapp.databinding.CommonTitleBarBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole title-bar object changed; this sets flag 0 (0x1) and
            // returns true, so a rebind is scheduled.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the work runs, so a change that arrives during the pass
            // sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own; the pass only runs the title bar's pending
        // bindings.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
