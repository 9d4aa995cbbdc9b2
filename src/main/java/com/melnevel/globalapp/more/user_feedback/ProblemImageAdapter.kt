package com.melnevel.globalapp.more.user_feedback

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ProblemImageBean

/**
 * The feedback's pictures: imageType 0 is the "add picture" tile, 1 a picked picture with its
 * delete button. Taps on the picture and the delete button reach the child click listener.
 */
class ProblemImageAdapter : BaseQuickAdapter<ProblemImageBean, BaseViewHolder>(R.layout.item_problem_image) {

    override fun convert(helper: BaseViewHolder?, item: ProblemImageBean?) {
        if (helper == null || item == null) return
        val isAddTile = item.imageType == ProblemImageBean.TYPE_ADD_ICON
        val imageView = helper.getView<ImageView>(R.id.ivImage)
        if (isAddTile) {
            imageView.setImageResource(R.mipmap.icon_add_picture)
        } else {
            Glide.with(imageView).load(item.imagePath).into(imageView)
        }
        helper.setGone(R.id.ivDelete, !isAddTile)
        helper.addOnClickListener(R.id.ivImage, R.id.ivDelete)
    }
}
