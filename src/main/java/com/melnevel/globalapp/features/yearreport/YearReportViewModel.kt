/*
 * Loads the annual report for a Compose screen and renders views into bitmaps. The init block
 * starts the fetch on viewModelScope. The result is stored in modelState, which screens observe.
 * Later calls to the fetch return that cached value without sending another request.
 */
package com.melnevel.globalapp.features.yearreport

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch

class YearReportViewModel : BaseViewModel() {

    /**
     * This stays null until a fetch succeeds with non-null data. It is Compose state, so assigning
     * it recomposes any composable that reads it.
     */
    var modelState: YearReportModel? by mutableStateOf(null)

    init {
        viewModelScope.launch {
            getThe2024ShareInfo()
        }
    }

    /**
     * An ImageView backed by a BitmapDrawable returns the drawable's own bitmap. Every other view
     * is drawn into a new ARGB_8888 bitmap of its current size.
     */
    fun createBitmapFromView(view: View): Bitmap {
        if (view is ImageView) {
            val drawable = view.drawable
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }
        view.clearFocus()
        // A view that has not been laid out has zero size, and Bitmap.createBitmap rejects zero
        // dimensions. Each side therefore falls back to 1 pixel, giving a 1x1 bitmap for an
        // unmeasured view.
        val height = if (view.height > 0)  view.height else {1}
        val width = if (view.width > 0)  view.width else {1}
        LogUtils.d("---height:${height}   width:${width}")
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        canvas.setBitmap(null)
        return bitmap
    }

    /**
     * If getInstance or the request throws, the error is logged, modelState stays null and the
     * next call tries again. A successful response whose data is null also leaves it null.
     */
    suspend fun getThe2024ShareInfo() : YearReportModel? {
        if (modelState != null) {
            return modelState
        }

        runCatching {
            NewApiService.getInstance().getAnnualReport2024().data
        }.onSuccess {
            modelState = it
        }.onFailure {
            LogUtils.e("getThe2023ShareInfo e->${it.message}")
        }
        return modelState

    }
}
