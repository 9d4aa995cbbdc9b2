/*
 * Holds Compose-observable state and a suspending capture that turns a WebView's visible content
 * into an ARGB_8888 bitmap. The capture suspends the caller until a bitmap exists. On API 26 and
 * up it asks PixelCopy to copy the web view's region of the window and waits for its callback,
 * while older versions draw the view into a canvas and resume at once. A failed copy reaches the
 * caller as an exception thrown from the suspend call.
 */
package com.melnevel.globalapp.activity.v3.web

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MarketViewModel : BaseViewModel(){


    /**
     * Backed by Compose snapshot state, so composables reading it recompose when it is assigned;
     * starts null.
     */
    var modelState by mutableStateOf<MarketViewModel?>(null)


    init{
        viewModelScope.launch{

        }
    }


     // Captures the visible web content as a bitmap; PixelCopy on API 26+, drawing the view otherwise.
     suspend fun createBitmapFromView(activity: Activity, webView: WebView): Bitmap =
        suspendCancellableCoroutine { continuation ->
            webView.clearFocus()
            if(Build.VERSION.SDK_INT >= 26){
                // Scales the content height by scaleY and truncates, so contentHeight 1000 with
                // scaleY 1.5 gives 1500.
                val height = (webView.contentHeight * webView.scaleY).toInt()
                val width = webView.width
                val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val showLoc = IntArray(2)
                // Window coordinates give the copy rectangle's top-left corner, since PixelCopy
                // reads from the activity window's surface.
                webView.getLocationInWindow(showLoc)

                val left = showLoc[0]
                val top = showLoc[1]
                // The callback is posted to the main looper; result 0, PixelCopy.SUCCESS,
                // resumes the coroutine with the bitmap, and any other result fails it.
                PixelCopy.request(activity.window, Rect(left, top, left + width, top + height), bitmap, {
                        copyResult ->
                    if (copyResult == 0) {
                        continuation.resume(bitmap)
                    } else {
                        continuation.resumeWithException(IllegalStateException("PixelCopy failed: $copyResult"))
                    }
                }, Handler(Looper.getMainLooper()))
            }else{
                val contentHeight = webView.contentHeight
                val scale = webView.scaleY

                val height = scale.toInt() * contentHeight
                val width = webView.width
                LogUtils.d("---height:$height" + "   width:" + width)
                val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                webView.draw(canvas)
                // Detaches the bitmap from the canvas after drawing; the draw is synchronous, so
                // the coroutine resumes directly.
                canvas.setBitmap(null)
                continuation.resume(bitmap)
            }

        }

}
