/*
 * Closes the preview activity once the reported group status is END; null or any other status
 * leaves it open.
 */
package com.melnevel.globalapp.features.groupriding

import com.melnevel.globalapp.features.onlinesports.model.GroupStatusEnum

internal fun GroupRidingPreviewActivity.finishIfGroupEnded(
    groupStatusEnum: GroupStatusEnum?,
) {
    if (groupStatusEnum == GroupStatusEnum.END) {
        finish()
    }
}
