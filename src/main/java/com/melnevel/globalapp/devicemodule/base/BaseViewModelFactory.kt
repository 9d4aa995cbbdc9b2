package com.melnevel.globalapp.devicemodule.base

import androidx.lifecycle.ViewModelProvider

/**
 * @description: ViewModel存在的意义是为activity和fragment提供数据，同时支持数据在配置更改时存活。
 */
@Deprecated("废弃")
class BaseViewModelFactory : ViewModelProvider.NewInstanceFactory()
