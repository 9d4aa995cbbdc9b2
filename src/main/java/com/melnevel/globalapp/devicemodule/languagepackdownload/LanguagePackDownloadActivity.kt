/*
 * Drives a screen that shows whether the device's language pack is current and lets the user push
 * an update to it. onCreate binds the layout, asks the view model to read the device's pack and
 * observes three LiveData values: isNewest sets the button, downloadingStatus switches between
 * waiting, failure and finished views, and downloadingProgress fills the bar. A timer started in
 * onCreate clears isRequesting unless a non-null isNewest value disposes it first. The toolbar
 * back button and the hardware back key both refuse to leave while a download runs.
 */
package com.melnevel.globalapp.devicemodule.languagepackdownload

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityLanguagePackDownloadBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.util.ToastUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class LanguagePackDownloadActivity : BaseActivity<LanguagePackDownloadViewModel>() {

    companion object {
        const val NOT_DOWNLOADED = 0

        const val DOWNLOADING = 1

        const val DOWNLOADED = 2
    }

    private lateinit var binding: ActivityLanguagePackDownloadBinding

    override fun initViewModel(): LanguagePackDownloadViewModel {
        return ViewModelProvider(this, BaseViewModelFactory())[LanguagePackDownloadViewModel::class.java]
    }

    /**
     * Holds the timeout timer, which is disposed by the first non-null isNewest value and again in
     * onDestroy.
     */
    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_language_pack_download)
        binding.include.tvTitle.text = getString(R.string.language_pack_download)
        viewModel.isNewest.observe(this) {
            if (it != null) {
                // Any non-null answer, true or false, means the device replied, so the pending
                // timeout is cancelled before the button is set.
                subscription?.dispose()
                if (it) {
                    binding.btnUpdate.text = getString(R.string.already_the_latest)
                    binding.btnUpdate.isEnabled = false
                } else {
                    binding.btnUpdate.text = getString(R.string.update)
                    binding.btnUpdate.isEnabled = true
                }
            }
        }
        binding.btnUpdate.setOnClickListener {
            lifecycleScope.launch {
                viewModel.addLanguagePackToDevice()
            }

        }
        viewModel.downloadingStatus.observe(this) {
            if (it != null) {
                when (it) {
                    // Disabling the button blocks repeated taps during a transfer, and backClick
                    // reads this same status to block leaving.
                    LanguagePackDownloadViewModel.DownloadStatus.Downloading -> {
                        binding.btnUpdate.isEnabled = false
                        binding.btnUpdate.text = binding.btnUpdate.context.getString(R.string.pls_waiting)
                    }
                    LanguagePackDownloadViewModel.DownloadStatus.DownloadSuccess -> {
                        binding.llContent.visibility = View.GONE
                        binding.llDownloadFinish.visibility = View.VISIBLE
                        Handler().postDelayed({
                            binding.tvUpdateSuccess.visibility = View.VISIBLE
                        }, 200)
                    }
                    LanguagePackDownloadViewModel.DownloadStatus.DownloadFail -> {
                        // Failure turns the button into a retry and resets the bar to 0, so the
                        // next attempt starts from empty progress.
                        binding.btnUpdate.isEnabled = true
                        binding.btnUpdate.text = binding.btnUpdate.context.getString(R.string.retry)
                        binding.pbProgress.progress = 0
                        ToastUtil.show(this,R.string.fail)
                    }

                    else -> {}
                }
            }
        }

        viewModel.downloadingProgress.observe(this) {
            if (it != null) {
                binding.pbProgress.progress = it
            }
        }
        // Stop waiting for the device's answer after 10 seconds
        subscription = Observable.timer(10, TimeUnit.SECONDS)
            .subscribe {
                LogUtils.d("超时")
                // postValue is used because Observable.timer fires on an RxJava background
                // scheduler, not the main thread.
                viewModel.isRequesting.postValue(false)
            }
        binding.include.llBack.setOnClickListener {
            backClick()
        }
        viewModel.readDeviceLanguagePack()
    }

    private fun backClick() {
        // A null status, meaning nothing has been reported yet, counts as not downloading and lets
        // the screen close.
        if (viewModel.downloadingStatus.value == LanguagePackDownloadViewModel.DownloadStatus.Downloading) {
            getString(R.string.upgrading_no_return).toast()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first event of a press is handled, so holding the key shows no repeated toast,
        // and returning true stops the default back handling from finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            backClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
