/*
 * Shows three notification switches that mirror the view model's sysSetting LiveData and write
 * their changes back to it. onCreate binds the layout, sets the title, registers the observer and
 * listeners, and then calls getSysSetting_2 on the view model. The observer maps each 1/0 flag to
 * a switch, shows or hides the sub-panel to match the message push flag, and swaps the loading
 * view for the content. Each switch change writes 1 or 0 into the shared sysSetting object and
 * launches editMessageNotification in lifecycleScope.
 */
package com.melnevel.globalapp.more.notification

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityNotificationSettingsBinding
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import kotlinx.coroutines.launch

class MessageNotificationActivity : UIBaseActivity<MessageNotificationSettingViewModel>(){

    private lateinit var binding: ActivityNotificationSettingsBinding

    /**
     * viewModels() gives an activity-scoped instance that survives configuration changes, and
     * .value resolves it at once.
     */
    override fun initViewModel(): MessageNotificationSettingViewModel = viewModels<MessageNotificationSettingViewModel>().value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_settings)
        binding.include.tvTitle.text = getString(R.string.push_notification)
        initObserver()
        initListener()
        viewModel.getSysSetting_2()
    }

    private fun initListener(){
        // Needs sysSetting to already hold a value, because the !! throws otherwise. Turning the
        // switch on sets informationPush to 1 and shows llNotification, which matches what the
        // observer does for the same flag.
        binding.messagePushSwitch.setOnCheckedChangeListener { button, isChecked ->
            viewModel.sysSetting.value!!.informationPush = if(isChecked) 1 else 0
            binding.llNotification.visibility = if(isChecked) View.VISIBLE else View.GONE
            lifecycleScope.launch {
                viewModel.editMessageNotification()
            }
        }

        binding.systemNotificationSwitch.setOnCheckedChangeListener { button, isChecked ->
            viewModel.sysSetting.value!!.systemNotice = if(isChecked) 1 else 0
            lifecycleScope.launch {
                viewModel.editMessageNotification()
            }
        }

        binding.friendNotificationSwitch.setOnCheckedChangeListener { button, isChecked ->
            viewModel.sysSetting.value!!.privateLetter = if(isChecked) 1 else 0
            lifecycleScope.launch {
                    viewModel.editMessageNotification()
            }
        }

        binding.include.llBack.setOnClickListener { finish() }
    }

    private fun initObserver(){
        viewModel.sysSetting.observe(this) { setting ->
            if(setting != null){
                if(setting.informationPush == 1){
                    binding.messagePushSwitch.isChecked = true
                    binding.llNotification.visibility = View.VISIBLE
                }
                else{
                    binding.messagePushSwitch.isChecked = false
                    binding.llNotification.visibility = View.GONE
                }

                binding.systemNotificationSwitch.isChecked = setting.systemNotice == 1
                binding.friendNotificationSwitch.isChecked = setting.privateLetter == 1
                // The loading view is hidden only when a non-null setting arrives, so a null value
                // leaves the screen on the loader.
                binding.loadingView.visibility = View.GONE
                binding.llContent.visibility = View.VISIBLE
            }
        }
    }
}
