/*
 * Gives typed access to the fragment_device_language_pack_config layout, which embeds two other
 * layouts. include1 and include2 are themselves bindings, CommonTitleBarInUserConfigBinding and
 * CommonNextStepLayoutBinding, so their views are reached through them rather than through fields
 * here. rvLanguagePack is a plain view. bind wraps an existing tree and inflate builds one, and
 * the short overloads forward with DataBindingUtil's default component to overloads that cast the
 * ViewDataBinding result.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Generated class for fragment_device_language_pack_config.xml layout
 */
public abstract class FragmentDeviceLanguagePackConfigBinding extends ViewDataBinding {

    // Included layouts and views with ids
    public final com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding include1;
    /**
     * The Impl observes both included bindings as local fields, so a whole-object change reported
     * by either one marks this binding dirty too.
     */
    public final com.melnevel.globalapp.databinding.CommonNextStepLayoutBinding include2;
    public final androidx.recyclerview.widget.RecyclerView rvLanguagePack;

    protected FragmentDeviceLanguagePackConfigBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBinding include1,
            com.melnevel.globalapp.databinding.CommonNextStepLayoutBinding include2,
            androidx.recyclerview.widget.RecyclerView rvLanguagePack
    ) {
        // _localFieldCount arrives as 2 from the Impl, one per included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.include1 = include1;
        this.include2 = include2;
        this.rvLanguagePack = rvLanguagePack;
    }

    public static FragmentDeviceLanguagePackConfigBinding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceLanguagePackConfigBinding bind(View root, Object bindingComponent) {
        // The cast is needed because the inherited bind returns a ViewDataBinding.
        return (FragmentDeviceLanguagePackConfigBinding)bind(bindingComponent, root, com.melnevel.globalapp.R.layout.fragment_device_language_pack_config);
    }

    public static FragmentDeviceLanguagePackConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDeviceLanguagePackConfigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceLanguagePackConfigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentDeviceLanguagePackConfigBinding)ViewDataBinding.<FragmentDeviceLanguagePackConfigBinding>inflateInternal(inflater, com.melnevel.globalapp.R.layout.fragment_device_language_pack_config, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static FragmentDeviceLanguagePackConfigBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and false leave the inflated tree detached from any hierarchy.
        return (FragmentDeviceLanguagePackConfigBinding)ViewDataBinding.<FragmentDeviceLanguagePackConfigBinding>inflateInternal(inflater, com.melnevel.globalapp.R.layout.fragment_device_language_pack_config, null, false, bindingComponent);
    }
}
