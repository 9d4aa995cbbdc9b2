package com.melnevel.globalapp.broadcast.activity

/**
 * What the live-track fragments and the album adapter ask of the broadcast screen.
 */
interface OnBroadcastModuleListener {
    fun onAddPhoto()
    fun onPhotoClick(selectIndex: Int)
    fun onStopBroadcast(shouldJumpToWeb: Boolean)
    fun onStartLiveTrack()
}
