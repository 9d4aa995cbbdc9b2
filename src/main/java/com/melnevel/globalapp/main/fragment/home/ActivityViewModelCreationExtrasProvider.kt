/*
 * Supplies CreationExtras for an activity-scoped ViewModel, preferring a given producer over the
 * host activity's defaults.
 */
package com.melnevel.globalapp.main.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 获取Activity的ViewModel创建抽象信息对象调用创建函数
 *
 * @see CreationExtras
 */
internal class ActivityViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is detached, so call this only while attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
