/*
 * Adapts an optional extras producer into the non-null producer shape that activity-scoped view
 * model lookup expects.
 */
package com.melnevel.globalapp.features.community.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/*
回调返回为空时， 使用 ComponentActivity.getDefaultViewModelCreationExtras()
 */
internal class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) :
    (() -> CreationExtras) {

    override fun invoke(): CreationExtras {
        // Both null cases fall through to the defaults: either no producer was given, or the
        // producer returned null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
