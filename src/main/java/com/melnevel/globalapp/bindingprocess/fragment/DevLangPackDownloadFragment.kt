/*
 * Shows a language-pack download step of the binding flow and forwards its back and next taps to
 * the hosting activity through a listener. It shares its view model with the host, a
 * BindingProcessActivity. Once the view exists, it raises the view model's requesting flag and
 * starts a ten-second RxJava timer that lowers the flag again. Detaching cancels a timer that has
 * not fired and lowers the flag itself. onCreateView must run before onViewCreated or onDetach
 * touch the view model.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.bindingprocess.activity.OnBindingProcessModuleListener
import com.melnevel.globalapp.bindingprocess.model.BindingProcessViewModel
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentDeviceLanguagePackConfigBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

@Deprecated("废弃了 以后可以删了")
class DevLangPackDownloadFragment:Fragment() {
    private lateinit var deviceLanguagePackConfigBinding:FragmentDeviceLanguagePackConfigBinding
    private var listener: OnBindingProcessModuleListener? = null
    private lateinit var bindingProcessViewModel: BindingProcessViewModel
    private var subscription: Disposable? = null
    companion object {
        fun newInstance() = DevLangPackDownloadFragment()
        const val TAG = "DevLangPackDownloadFragment"
    }

    /**
     * Fails fast if the host does not implement the listener, so the later null-safe calls can
     * only find the listener null after detach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBindingProcessModuleListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnBindingProcessModuleListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        deviceLanguagePackConfigBinding = FragmentDeviceLanguagePackConfigBinding.inflate(inflater, container, false)
        // The cast throws if the host is any other activity.
        bindingProcessViewModel = (activity as BindingProcessActivity).initViewModel()
        deviceLanguagePackConfigBinding.lifecycleOwner = this
        return deviceLanguagePackConfigBinding.root
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
        // Cancels a pending timeout so it cannot change the view model after the fragment leaves
        // its activity, and clears the requesting flag that the timeout would have cleared.
        if (subscription?.isDisposed == false) {
            // A null subscription, when the view was never created, skips this, so the flag is
            // only lowered here while a timer is still pending.
            bindingProcessViewModel.isRequesting.postValue(false)
        }
        subscription?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceLanguagePackConfigBinding.include1.llBack.setOnClickListener {
            listener?.onBackClicked()
        }
        deviceLanguagePackConfigBinding.include2.btnNext.setOnClickListener {
            // Passes this page's name so the activity knows which step the tap came from.
            listener?.onBtnNextClicked(BindingProcessActivity.Companion.PageName.PageLanguagePackDownload)
        }
        // The requesting flag is raised here and cleared by the timeout below, or at detach.
        bindingProcessViewModel.isRequesting.postValue(true)
        val observable = Observable.timer(10, TimeUnit.SECONDS)
        // Observable.timer emits once on RxJava's computation scheduler, so the callback is off
        // the main thread and must use postValue rather than setValue.
        subscription = observable.subscribe {
            // 在这里处理超时逻辑
            LogUtils.d("超时")
            bindingProcessViewModel.isRequesting.postValue(false)
        }
    }
}
