/*
 * Turns a tap offset in the agreement text into a disclaimer callback that receives the item of
 * the first annotation with the fixed tag at that offset.
 */
package com.melnevel.globalapp.features.club2.createactivity

import androidx.compose.ui.text.AnnotatedString

internal class AgreementClickHandler(
	private val annotatedString: AnnotatedString,
	private val onDisclaimerClick: (String) -> Unit
) : (Int) -> Unit {
	override fun invoke(offset: Int) {
		// Both ends of the range are the tapped offset, so only annotations covering that
		// character match; taps elsewhere do nothing.
		val tappedAnnotation = annotatedString
			.getStringAnnotations("车队活动免责声明", offset, offset)
			.firstOrNull()
		if (tappedAnnotation != null) {
			onDisclaimerClick(tappedAnnotation.item)
		}
	}
}
