/*
 * Opens the album so that a picked image becomes the bike image through BikeImageAlbumCallback.
 */
package com.melnevel.globalapp.features.my.equipment

class OpenBikeImageAlbumAction (
    private val activity: AddOrEditBikeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.run {
            openAlbum(callback = BikeImageAlbumCallback(this))
        }
    }
}
