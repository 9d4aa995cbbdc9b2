package com.melnevel.globalapp.core

import cn.finalteam.galleryfinal.ImageLoader

/**
 * The image loader GalleryFinal is set up with at the start; its ImageLoader asks for no members.
 */
class GlideImageLoader : ImageLoader
