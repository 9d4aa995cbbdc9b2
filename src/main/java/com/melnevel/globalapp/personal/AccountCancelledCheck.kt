/*
 * Sets the Compose flag true only when accountStatus equals 2; a null member sets it false.
 */
package com.melnevel.globalapp.personal

import androidx.compose.runtime.MutableState
import com.melnevel.globalapp.core.MemberMaterial

/**
 * 账号注销状态检查
 */
internal fun checkAccountCancelled(
    personalInfo: MemberMaterial?,
    isAccountCancelled: MutableState<Boolean>
) {
    isAccountCancelled.value = personalInfo?.accountStatus == 2
}
