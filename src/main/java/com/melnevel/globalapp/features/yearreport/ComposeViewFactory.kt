/*
 * Creates a full-width frame that hosts a ComposeView rendering the dialog's CenterView. It stores
 * that frame on the dialog as androidView, and the share actions later read it from there.
 */
package com.melnevel.globalapp.features.yearreport

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView

class ComposeViewFactory(
    private val dialog: YearReport2024ShareDialog
) : (Context) -> FrameLayout {
    override fun invoke(context: Context): FrameLayout {
        val frameLayout = FrameLayout(context)
        frameLayout.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        ComposeView(frameLayout.context).apply {
            setContent {
                dialog.CenterView()
            }
        }.also { composeView ->
            frameLayout.addView(composeView, frameLayout.layoutParams)
        }
        // The share actions return early while androidView is null, so sharing does nothing until
        // this factory has run.
        dialog.androidView = frameLayout
        return frameLayout
    }
}
