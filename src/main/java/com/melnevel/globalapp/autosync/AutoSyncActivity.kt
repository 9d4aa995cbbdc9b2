/*
 * Activity whose only job is to supply its view model to UIBaseActivity; onCreate adds nothing
 * beyond the base class.
 */
package com.melnevel.globalapp.autosync

import android.os.Bundle
import androidx.activity.viewModels
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity

@Deprecated("不用了 删掉")
class AutoSyncActivity : UIBaseActivity<AutoSyncViewModel>() {

    override fun initViewModel(): AutoSyncViewModel {
        // The viewModels delegate scopes the instance to this activity and creates it on first
        // read.
        val viewModel: AutoSyncViewModel by viewModels()
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
