// Forward declaration for P14 (build/forward/README.md): only the signature that earlier parts call.
package com.melnevel.globalapp.activity

import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class SplashAdActivity : BaseActivity<BaseViewModel>() {
    override fun initViewModel() = BaseViewModel()
}
