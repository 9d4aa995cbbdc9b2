package com.melnevel.globalapp.share.fragment

import com.melnevel.globalapp.adapter.WatermarkBgPicListAdapter

/**
 * A tap on a background picture: the entry without a picture takes a photo, any other becomes the
 * one selected.
 */
class WatermarkBgItemClick(private val fragment: WatermarkPhotoFragment) : WatermarkBgPicListAdapter.OnItemClick {
    override fun onItemClick(firstPosition: Int, secondPosition: Int) {
        val list = fragment.viewModel.pictureBgList.value ?: return
        val item = list.getOrNull(firstPosition)?.getOrNull(secondPosition) ?: return
        if (item.defaultBackground == null) {
            fragment.chooseImage()
            return
        }
        list.forEach { row -> row.forEach { it.isSelected = false } }
        item.isSelected = true
        fragment.viewModel.pictureBgList.postValue(list)
    }
}
