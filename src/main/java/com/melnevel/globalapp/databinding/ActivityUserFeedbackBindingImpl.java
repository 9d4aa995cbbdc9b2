/*
 * Binds the user feedback screen to a UserFeedbackViewModel. Four observable string fields on the
 * view model supply the problem-type label, the problem text box and its length counter, a
 * photo-size label, and a contact text box. Text watchers on the two EditTexts write typed text
 * back into inputProblemField and emailOrPhoneField. setViewModel, the field callbacks and
 * invalidateAll set bits in mDirtyFlags. executeBindings takes and clears that mask under the
 * object lock, then refreshes only the views whose bits are set. The included title bar binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevel.globalapp.R;

public class ActivityUserFeedbackBindingImpl extends ActivityUserFeedbackBinding {

    /**
     * Slot 0, the root LinearLayout, includes common_title_bar into binding index 6. The capacity
     * of 14 matches the size of the bindings array that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {6},
            new int[] {R.layout.common_title_bar});
        // Views that have an id but no expression land at binding indices 7 to 13. The constructor
        // casts them by these indices, so the numbers here and there must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvImage, 7);
        sViewsWithIds.put(R.id.btnSubmit, 8);
        sViewsWithIds.put(R.id.reBottom, 9);
        sViewsWithIds.put(R.id.tip, 10);
        sViewsWithIds.put(R.id.global, 11);
        sViewsWithIds.put(R.id.mail, 12);
        sViewsWithIds.put(R.id.copy, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the length of the problem text as a string, written in executeBindings under the same
     * flag as etProblem.
     */
    @NonNull
    private final com.melnevel.globalapp.uic.MediumBoldTextView mboundView2;
    /**
     * Shows viewModel.selectPhotoSizeField and is refreshed when flag 0x4, 0x20 or 0x40 is set.
     */
    @NonNull
    private final com.melnevel.globalapp.uic.MediumBoldTextView mboundView4;
    /**
     * The contact EditText, bound both ways to viewModel.emailOrPhoneField.
     */
    @NonNull
    private final android.widget.EditText mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etProblemandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etProblem and copies the current text into
        // viewModel.inputProblemField. Setting the field fires case 3 of onFieldChange, which
        // schedules a rebind that writes the same text back. TextViewBindingAdapter.setText leaves
        // the view alone when the contents are unchanged, so the cursor is not reset.
        @Override
        public void onChange() {
            // Inverse of viewModel.getInputProblemField()
            //         is viewModel.getInputProblemField().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etProblem);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melnevel.globalapp.more.user_feedback.UserFeedbackViewModel viewModel = mViewModel;
            // viewModel.getInputProblemField()
            androidx.databinding.ObservableField<java.lang.String> viewModelInputProblemField = null;
            // viewModel.getInputProblemField() != null
            boolean viewModelInputProblemFieldJavaLangObjectNull = false;



            // With no view model, or a view model whose field is null, the typed text is simply
            // not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputProblemField = viewModel.getInputProblemField();

                viewModelInputProblemFieldJavaLangObjectNull = (viewModelInputProblemField) != (null);
                if (viewModelInputProblemFieldJavaLangObjectNull) {




                    viewModelInputProblemField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same job as the etProblem listener, but for mboundView5 and emailOrPhoneField.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmailOrPhoneField()
            //         is viewModel.getEmailOrPhoneField().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.melnevel.globalapp.more.user_feedback.UserFeedbackViewModel viewModel = mViewModel;
            // viewModel.getEmailOrPhoneField()
            androidx.databinding.ObservableField<java.lang.String> viewModelEmailOrPhoneField = null;
            // viewModel.getEmailOrPhoneField() != null
            boolean viewModelEmailOrPhoneFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailOrPhoneField = viewModel.getEmailOrPhoneField();

                viewModelEmailOrPhoneFieldJavaLangObjectNull = (viewModelEmailOrPhoneField) != (null);
                if (viewModelEmailOrPhoneFieldJavaLangObjectNull) {




                    viewModelEmailOrPhoneField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flags
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 14-slot array. Tagged bound views and
     * includes go to indices 0 to 6, and views with ids go to indices 7 to 13.
     */
    public ActivityUserFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUserFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 5, one slot for each of the four observable fields and one for
        // titleBar. These match the localFieldId cases 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[6]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags don't
        // remain on the views.
        this.etProblem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        // Makes titleBar a child binding, so that its rebind requests are routed through this
        // binding.
        setContainedBinding(this.titleBar);
        this.tvSelectProblemType.setTag(null);
        setRootTag(root);
        // mDirtyFlags already starts at -1, and this call also invalidates the title bar and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to 0x40, the flag mapped to null below. 0x40 is part of every mask
                // tested in executeBindings, so all texts are rebound and the text watchers are
                // installed. For example, 0x40 & 0x68 gives 0x40, which is not zero.
                mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included title bar also counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is the id that setViewModel notifies with. Any other id stores nothing
        // and returns false.
        if (12 == variableId) {
            setViewModel((com.melnevel.globalapp.more.user_feedback.UserFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. A null view model makes executeBindings unregister slots 0 to 3 and set null
     * or "0" text on every view.
     */
    @Override
    public void setViewModel(@Nullable com.melnevel.globalapp.more.user_feedback.UserFeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of each field mask (0x61, 0x62, 0x64 and 0x68). A new view model
            // therefore re-reads and re-registers all four fields, but it does not reinstall the
            // text watchers, which are gated by 0x40 alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
     * tells the base class to request a rebind. Unknown slots return false and are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProblemTypeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailOrPhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectPhotoSizeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInputProblemField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitleBar((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, which is what ObservableField.set reports. It marks bit 0x1 so
     * that the next pass re-reads the problem type.
     */
    private boolean onChangeViewModelProblemTypeField(androidx.databinding.ObservableField<java.lang.String> ViewModelProblemTypeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailOrPhoneField(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailOrPhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectPhotoSizeField(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectPhotoSizeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputProblemField(androidx.databinding.ObservableField<java.lang.String> ViewModelInputProblemField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is not part of any mask tested in executeBindings. It only makes hasPendingBindings
     * report true, while the title bar refreshes itself through executeBindingsOn.
     */
    private boolean onChangeTitleBar(com.melnevel.globalapp.databinding.CommonTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a copy and clearing the mask under the lock means a change that arrives during
        // binding sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProblemTypeFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputProblemField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProblemTypeField = null;
        com.melnevel.globalapp.more.user_feedback.UserFeedbackViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailOrPhoneField = null;
        java.lang.String viewModelEmailOrPhoneFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectPhotoSizeField = null;
        java.lang.String viewModelSelectPhotoSizeFieldGet = null;
        java.lang.String viewModelInputProblemFieldGet = null;
        java.lang.String viewModelInputProblemFieldLength = null;

        // 0x6f covers the four field bits plus 0x20 and 0x40. When only the title bar bit 0x10 is
        // set, every field read is skipped.
        if ((dirtyFlags & 0x6fL) != 0) {


                // 0x61 is 0x1 (problemTypeField) plus 0x20 (view model) plus 0x40 (full
                // invalidation). Any one of these causes the field to be read again.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getProblemTypeField()
                            viewModelProblemTypeField = viewModel.getProblemTypeField();
                        }
                        // Registers the field in slot 0 so that its changes come back as
                        // onFieldChange case 0. Passing null removes the earlier registration.
                        updateRegistration(0, viewModelProblemTypeField);


                        if (viewModelProblemTypeField != null) {
                            // read viewModel.getProblemTypeField().get()
                            viewModelProblemTypeFieldGet = viewModelProblemTypeField.get();
                        }
                }
                // 0x62 combines the emailOrPhoneField bit 0x2 with the view-model and
                // full-invalidation bits.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getEmailOrPhoneField()
                            viewModelEmailOrPhoneField = viewModel.getEmailOrPhoneField();
                        }
                        updateRegistration(1, viewModelEmailOrPhoneField);


                        if (viewModelEmailOrPhoneField != null) {
                            // read viewModel.getEmailOrPhoneField().get()
                            viewModelEmailOrPhoneFieldGet = viewModelEmailOrPhoneField.get();
                        }
                }
                // 0x64 combines the selectPhotoSizeField bit 0x4 with the view-model and
                // full-invalidation bits.
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getSelectPhotoSizeField()
                            viewModelSelectPhotoSizeField = viewModel.getSelectPhotoSizeField();
                        }
                        updateRegistration(2, viewModelSelectPhotoSizeField);


                        if (viewModelSelectPhotoSizeField != null) {
                            // read viewModel.getSelectPhotoSizeField().get()
                            viewModelSelectPhotoSizeFieldGet = viewModelSelectPhotoSizeField.get();
                        }
                }
                // 0x68 combines the inputProblemField bit 0x8 with the view-model and
                // full-invalidation bits. The length counter depends on the same field, so it
                // shares this mask.
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getInputProblemField()
                            viewModelInputProblemField = viewModel.getInputProblemField();
                        }
                        updateRegistration(3, viewModelInputProblemField);


                        if (viewModelInputProblemField != null) {
                            // read viewModel.getInputProblemField().get()
                            viewModelInputProblemFieldGet = viewModelInputProblemField.get();
                        }


                        // length of the entered text, 0 when there is none
                        viewModelInputProblemFieldLength = java.lang.String.valueOf(viewModelInputProblemFieldGet != null ? viewModelInputProblemFieldGet.length() : 0);
                }
        }
        // For example, the text "hello" sets etProblem to "hello" and the counter to "5". A null
        // text sets the counter to "0".
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etProblem, viewModelInputProblemFieldGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInputProblemFieldLength);
        }
        // The watchers are installed only on full invalidation. They read mViewModel each time
        // they fire, so a new view model needs no new watchers.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etProblem, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etProblemandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSelectPhotoSizeFieldGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelEmailOrPhoneFieldGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectProblemType, viewModelProblemTypeFieldGet);
        }
        // Runs the title bar's pending bindings after this binding's own views are updated.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.problemTypeField
        flag 1 (0x2L): viewModel.emailOrPhoneField
        flag 2 (0x4L): viewModel.selectPhotoSizeField
        flag 3 (0x8L): viewModel.inputProblemField
        flag 4 (0x10L): titleBar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
