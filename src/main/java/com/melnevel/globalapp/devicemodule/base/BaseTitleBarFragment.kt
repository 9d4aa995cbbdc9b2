/*
 * Does the same title bar setup for fragments. initTitle fills a CommonTitleBarBinding with an
 * optional back icon, title and right-hand function area, and sends clicks to the backClick and
 * functionClick hooks. Both hooks are empty by default, so a subclass must override backClick for
 * the back area to do anything. Unlike the activity version, it sets no colours or background and
 * has no base title.
 */
package com.melnevel.globalapp.devicemodule.base

import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.databinding.CommonTitleBarBinding

abstract class BaseTitleBarFragment: Fragment() {


    /**
     * 功能点点击事件
     */
    open fun functionClick() {

    }

    /**
     * 返回点击事件
     */
    open fun backClick() {

    }

    /**
     * 顶部自定义控件
     *
     * @param leftImgResId 左侧图片的mipmap，默认为返回箭头
     * @param titleStr     页面标题，可为空，为空不显示
     * @param funcImgResID 右侧功能点击的图片，若不需要显示则为空
     * @param funcName  右侧功能点击的文字，若不需要显示则为空
     */
    protected fun initTitle(binding: CommonTitleBarBinding, @DrawableRes leftImgResId: Int? = null,
                            titleStr: String? = null,
                            @DrawableRes funcImgResID: Int? = null,
                            funcName: String? = null) {
        // When leftImgResId is null, the layout's own back icon stays.
        if (leftImgResId != null) {
            binding.ivBack.setImageResource(leftImgResId)
        }
        binding.llBack.setOnClickListener {
            backClick()
        }
        binding.tvTitle.run {
            // Only null hides the title; any non-null string is shown.
            visibility = if (titleStr == null) View.GONE else {
                text = titleStr
                View.VISIBLE
            }
        }
        binding.rlFunction.run {
            // The area is hidden only when both arguments are null; a supplied image takes
            // precedence over the text.
            visibility = if (funcImgResID == null && funcName == null) View.GONE else {
                if (funcImgResID == null) {
                    binding.tvFuncName.visibility = View.VISIBLE
                    binding.tvFuncName.text = funcName
                    binding.ivRightImg.visibility = View.GONE
                } else {
                    binding.ivRightImg.visibility = View.VISIBLE
                    binding.ivRightImg.setImageResource(funcImgResID)
                    binding.tvFuncName.visibility = View.GONE
                }
                // functionClick is wired only when the area is visible.
                setOnClickListener {
                    functionClick()
                }
                View.VISIBLE
            }
        }
    }
}
