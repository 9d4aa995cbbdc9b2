/*
 * Sends a tap on annotated agreement text to the matching callback by looking up string
 * annotations at the tapped offset under three fixed tags, passing on the annotation's item.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.compose.ui.text.AnnotatedString

class ProductServiceAgreementClickHandler(
    private val annotatedString: AnnotatedString,
    private val onUserAgreementClick: (String) -> Unit,
    private val onPrivacyPolicyClick: (String) -> Unit,
    private val onClubServiceAgreementClick: (String) -> Unit
) : (Int) -> Unit {
    /**
     * Each tag is checked on its own with a zero-width range at the offset, so annotations
     * overlapping under different tags would fire more than one callback, and an offset with no
     * annotation does nothing.
     */
    override fun invoke(offset: Int) {
        // Tags must equal those used when the annotated string was built, or the lookup finds
        // nothing.
        annotatedString.getStringAnnotations(
            tag = "用户协议",
            start = offset,
            end = offset
        ).firstOrNull()
            ?.let { range ->
                onUserAgreementClick(range.item)
            }

        annotatedString.getStringAnnotations(
            tag = "隐私政策",
            start = offset,
            end = offset
        ).firstOrNull()
            ?.let { range ->
                onPrivacyPolicyClick(range.item)
            }

        annotatedString.getStringAnnotations(
            tag = "迹驰俱乐部产品服务协议",
            start = offset,
            end = offset
        ).firstOrNull()
            ?.let { range ->
                onClubServiceAgreementClick(range.item)
            }
    }
}
