/*
 * Wraps a Measurer as a function object, so it can be passed wherever a ConstraintLayout semantics
 * block is expected.
 */
package com.melnevel.globalapp.segment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/** ConstraintLayout semantics 回调：把 measurer 设为 DesignInfoProvider 的 Wrapper 类。 */
class DesignInfoProviderSetter(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Exposes the measurer as the layout's design info provider.
        semantics.designInfoProvider = measurer
    }
}
