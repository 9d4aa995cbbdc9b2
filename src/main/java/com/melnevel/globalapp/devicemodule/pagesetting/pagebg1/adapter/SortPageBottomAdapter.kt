/*
 * A draggable list for sorting pages, where each row has a name, an on/off switch and a home-page
 * marker. On every bind, Bg1PageConfigUtil is asked with the device name and BLE handler for the
 * always-display page types. Those pages hide the switch and marker and keep the name enabled.
 * Switch toggles and home-page taps only go out through the two callbacks with the bean's
 * pageIndex, so the host must update the data and rebind.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.bean.Bg1PageBean
import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.utils.Bg1PageConfigUtil
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

class SortPageBottomAdapter(
    list: List<Bg1PageBean>,
    private val devName: String,
    private val bleManagerHandler: DeviceBleManagerHandler?
) :
    BaseItemDraggableAdapter<Bg1PageBean, BaseViewHolder>(R.layout.item_sort_page_bottom, list) {

    //checkbox监听
    var onItemCheckChangedListener: ((pageIndex: Int, isChecked: Boolean) -> Unit)? = null

    //首页数据变更回调
    var onUpdateMainPageListener: ((pageIndex: Int) -> Unit)? = null


    override fun convert(helper: BaseViewHolder?, item: Bg1PageBean?) {
        helper ?: return
        if (item == null) return

        val tvName = helper.getView<TextView?>(R.id.tv_page_name)
        val switchCompat = helper.getView<SwitchCompat?>(R.id.pageSwitch)
        //是否为总是显示的页面
        val isAlwaysDisplayPage =
            Bg1PageConfigUtil.getAlwaysDisplayPageTypeList(devName, bleManagerHandler).contains(item.pageType)

        tvName?.apply {
            text = item.name
            isEnabled = if (isAlwaysDisplayPage)
                true
            else
                item.switchStatus

        }

        switchCompat?.isChecked = item.switchStatus
       //首页
        val ivMainPage = helper.getView<ImageView?>(R.id.iv_main_page)
        val llMainPage = helper.getView<LinearLayout?>(R.id.llMainPage)

        if (isAlwaysDisplayPage) {
            // INVISIBLE keeps the switch's space so names stay lined up, while GONE removes the
            // whole marker container.
            switchCompat?.visibility = View.INVISIBLE
            llMainPage?.visibility = View.GONE
        } else {
            switchCompat?.visibility = View.VISIBLE
            llMainPage?.visibility = View.VISIBLE
            //处理首页选择
            if (item.switchStatus) {
                ivMainPage?.also {
                    val imageRes: Int
                    //已设置为首页后，不支持再点击
                    if (item.isMainPage == true) {
                        // Rows are recycled, so each branch resets clickability. A listener left
                        // from an earlier bind stays attached but cannot fire while the container
                        // is not clickable.
                        llMainPage?.isClickable = false
                        imageRes = R.mipmap.icon_home_page_selected
                    } else {
                        //页面可选状态，非首页时为点击状态
                        llMainPage?.apply {
                            isClickable = true
                            setOnClickListener {
                                //回调设置首页
                                onUpdateMainPageListener?.invoke(item.pageIndex)
                            }
                        }
                        imageRes = R.mipmap.icon_home_page_unselect
                    }
                    ivMainPage.setImageResource(imageRes)
                }


            } else {
                ivMainPage?.setImageResource(R.mipmap.icon_home_page_disable)
                //选择关闭，非首页的时候，也使无法点击状态
                llMainPage?.isClickable = false
            }
        }
        //处理选择监听
        switchCompat?.setOnCheckedChangeListener { buttonView, isChecked ->
            //手动点击才响应
            if (buttonView != null && !buttonView.isPressed) return@setOnCheckedChangeListener
            // The pressed check drops changes made in code. The isChecked set above runs while the
            // previous bind's listener is still attached, so without the check it would report a
            // stale pageIndex.
            onItemCheckChangedListener?.invoke(item.pageIndex, isChecked)
        }
    }
}
