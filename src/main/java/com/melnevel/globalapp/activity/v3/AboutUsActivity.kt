/*
 * Shows the About screen: the installed version, contact rows that differ between OEM and regular
 * builds, and a record link only when Util.isCN() holds. onCreate sets the inflated layout, colors
 * the status and title bars, then fills the views in initView before initListener attaches click
 * handlers. The update row runs a version lookup in lifecycleScope, sets viewModel.isRequesting
 * around it, and passes any returned url to CommonUtils.toUpdateApp. Tapping a contact row copies
 * the text currently shown in it.
 */
package com.melnevel.globalapp.activity.v3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.ActivityAboutUsBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.CommonUtils
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class AboutUsActivity :
    BaseActivity<BaseViewModel>() {
    /**
     * Inflated on first access, which is setContentView in onCreate; later view lookups reuse that
     * same tree.
     */
    private val binding: ActivityAboutUsBinding by lazy {
        ActivityAboutUsBinding.inflate(layoutInflater)
    }
    /**
     * NONE skips locking, which holds only while reads stay on one thread; initView reads it on
     * the main thread.
     */
    private val localVerName: String by lazy(LazyThreadSafetyMode.NONE) {
        Util.getVersionName(this)
    }
    private val localVerCode: Int by lazy(LazyThreadSafetyMode.NONE) {
        Util.getVersionCode(this)
    }

    override fun initViewModel(): BaseViewModel {
        return viewModels<BaseViewModel>().value
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, which writes into views of this layout.
        setContentView(binding.root)
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_f7f7f7))
        StatusBarUtils.StatusBarLightMode(this)
        binding.include.rlTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f7f7f7))
        initView()
        initListener()
    }

    private fun initListener() {
        binding.include.llBack.setOnClickListener {
            finish()
        }
        binding.rlUpdate.setOnClickListener {
            lifecycleScope.launch {
                // Set before the request and cleared after it; since runCatching absorbs failures,
                // the reset below runs on both success and failure.
                viewModel.isRequesting.value = true
                // A null data field becomes an exception, so onSuccess only ever sees non-null
                // info. Every failure is logged and shown to the user as a short message.
                runCatching {
                    NewApiService.create().getAppNewVersionInfo().data
                        ?: throw Exception("获取版本信息失败")
                }.onSuccess {
                    LogUtils.d("获取版本信息->" +
                            " onSuccess $it")
                    // A null url ends the success path after logging, with no prompt or message.
                    it.url?.let { url ->
                        CommonUtils.toUpdateApp(this@AboutUsActivity, url)
                    }
                }.onFailure {
                    LogUtils.d("获取版本信息->" +
                            " onFailure $it")
                    ToastUtils.showShort(R.string.request_failed)
                }
                viewModel.isRequesting.value = false
            }
        }
        binding.tvOfficialWebsite.setOnClickListener {
            // The text is read at click time, so it copies whatever initView wrote into the view.
            CommonUtils.copyToClipboard(this,binding.tvOfficialWebsite.text.toString())
            ToastUtils.showShort(R.string.copy_success)
        }
        binding.tvAfterSalesPhone.setOnClickListener {
            CommonUtils.copyToClipboard(this,binding.tvAfterSalesPhone.text.toString())
            ToastUtils.showShort(R.string.copy_success)
        }
        binding.tvCompanyMail.setOnClickListener {
            CommonUtils.copyToClipboard(this,binding.tvCompanyMail.text.toString())
            ToastUtils.showShort(R.string.copy_success)
        }
    }

    private fun initView() {
        binding.include.tvTitle.text = getString(R.string.about_us)

        // With a version name of 1.2.3 this shows the current_version string followed by v1.2.3,
        // with no space added.
        binding.tvLocalVersion.text = getString(R.string.current_version) + "v$localVerName"

        if (Util.isOEM()) {
            //OEM场景下，不显示logo,官网,售后电话，仅显示email邮箱
            binding.vSpaceForOem.visibility = View.VISIBLE
            binding.ivLogoIgp.visibility = View.GONE
            binding.tvLogoGpsBike.visibility = View.VISIBLE
            // Website and phone texts are never set in this branch, so their rows stay hidden
            // rather than showing layout defaults.
            binding.rlOfficialWebsite.visibility = View.GONE
            binding.rlAfterSalesPhone.visibility = View.GONE

            binding.tvCompanyMailTitle.text = getString(R.string.email)
            binding.tvCompanyMail.text = "support@oem-partner.example"
        } else {
            binding.tvOfficialWebsite.text = Constants.OFFICIAL_WEBSITE
            binding.tvAfterSalesPhone.text = Constants.AFTER_SALES_PHONE
            binding.tvCompanyMail.text = "service@vendor.example"
        }

        // Checked independently of isOEM, so OEM builds can also show the record link; otherwise
        // tvIcp gets no listener and keeps the visibility the layout gives it.
        if (Util.isCN()) {
            binding.tvIcp.visibility = View.VISIBLE
            binding.tvIcp.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://beian.miit.gov.cn/")
                startActivity(intent)
            }
        }
    }
}
