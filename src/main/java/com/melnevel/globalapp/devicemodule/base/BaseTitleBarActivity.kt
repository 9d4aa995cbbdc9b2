/*
 * Shares one title bar setup across activities. initTitle fills a CommonTitleBarBinding and shows
 * or hides the centred title, the base title and the right-hand function area depending on which
 * arguments are non-null. It then applies the back icon, text colours and background. A click on
 * the back area calls backClick, which finishes the activity by default. A click on the function
 * area calls functionClick, which does nothing unless a subclass overrides it.
 */
package com.melnevel.globalapp.devicemodule.base

import android.view.View
import androidx.annotation.DrawableRes
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.CommonTitleBarBinding

abstract class BaseTitleBarActivity<T : BaseViewModel>: BaseActivity<T>(){

    /**
     * Both values pass the same check at the end of initTitle, so either one gets the same icon,
     * colours and white background.
     */
    companion object{
        /** 企业配色 */
        const val TYPE_CORPORATE_COLOR = 0

        /** 白色配色 */
        const val TYPE_WHITE_COLOR = 1
    }

    /**
     * 功能点点击事件
     */
    open fun functionClick() {

    }

    /**
     * 返回点击事件
     */
    open fun backClick() {
        // Closing the activity is the default back action; a subclass overrides backClick to
        // intercept it.
        finish()
    }

    /**
     * 顶部自定义控件
     *
     * @param leftImgResId 左侧图片的mipmap，默认为返回箭头
     * @param titleStr     页面标题，基于屏幕中间，可为空，为空不显示
     * @param titleStrBase     页面标题，基于整个title，可为空，为空不显示
     * @param funcImgResID 右侧功能点击的图片，若不需要显示则为空
     * @param funcName  右侧功能点击的文字，若不需要显示则为空
     */
    protected fun initTitle(binding: CommonTitleBarBinding, @DrawableRes leftImgResId: Int? = null,
                            titleStr: String? = null,
                            titleStrBase: String? = null,
                            @DrawableRes funcImgResID: Int? = null,
                            funcName: String? = null,
                            titleBarType:Int = TYPE_WHITE_COLOR) {
        binding.llBack.setOnClickListener {
            backClick()
        }
        binding.tvTitle.run {
            // Only null hides the view; any non-null string is set as the text and shown.
            visibility = if (titleStr == null) View.GONE else {
                text = titleStr
                View.VISIBLE
            }
        }
        binding.tvTitleBase.run {
            visibility = if (titleStrBase == null) View.GONE else {
                text = titleStrBase
                View.VISIBLE
            }
        }
        binding.rlFunction.run {
            // The area is hidden only when both arguments are null. If both are given, the image
            // wins and the text view is hidden. For example, funcImgResID = null and funcName =
            // "Save" shows only the text.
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
                // The listener is attached only when the area is shown, so a hidden area never
                // calls functionClick.
                setOnClickListener {
                    functionClick()
                }
                View.VISIBLE
            }
        }
        if (titleBarType == TYPE_CORPORATE_COLOR || titleBarType == TYPE_WHITE_COLOR) {
            // When leftImgResId is null, the black back-arrow mipmap replaces whatever icon the
            // layout declared.
            binding.ivBack.setImageResource(leftImgResId ?: R.mipmap.icon_back_black_common)
            binding.tvTitle.setTextColor(resources.getColor(R.color.color_242328))
            binding.tvFuncName.setTextColor(resources.getColor(R.color.color_242328))
            binding.rlTitleBar.setBackgroundColor(resources.getColor(R.color.white))
        }
    }
}
