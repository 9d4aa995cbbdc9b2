/*
 * Loads imageUrl into a given ImageView with Glide at widthPx by heightPx pixels; each invoke
 * starts a new request tied to the view's context.
 */
package com.melnevel.globalapp.features.community

import android.widget.ImageView
import com.bumptech.glide.Glide

internal class GlideImageLoader(
    private val imageUrl: String,
    private val widthPx: Int,
    private val heightPx: Int,
    private val placeholder: Int?,
    private val error: Int?
) : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {
        val requestBuilder = Glide.with(imageView.context)
            .load(imageUrl)
        
        // 设置占位图
        placeholder?.let {
            requestBuilder.placeholder(it)
        }
        
        // 设置错误图
        error?.let {
            requestBuilder.error(it)
        }
        
        // 设置图片尺寸
        requestBuilder
            .override(widthPx, heightPx)
            .into(imageView)
    }
}
