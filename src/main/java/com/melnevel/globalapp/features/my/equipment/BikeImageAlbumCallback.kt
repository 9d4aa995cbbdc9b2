/*
 * Takes the compressed path of an album image and hands it to the view model as the new bike
 * image.
 */
package com.melnevel.globalapp.features.my.equipment

import com.melnevel.globalapp.features.club2.createclub.CreateClubViewModel

class BikeImageAlbumCallback (
    private val activity: AddOrEditBikeActivity,
) : (String) -> Unit {
    override fun invoke(compressPath: String) {
        activity.viewModel.setBikeImage(
            CreateClubViewModel.ClubImgBean(true, compressPath)
        )
    }
}
