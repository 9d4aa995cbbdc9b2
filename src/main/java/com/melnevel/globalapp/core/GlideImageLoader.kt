package com.melnevel.globalapp.core

import cn.finalteam.galleryfinal.ImageLoader

/**
 * The image loader GalleryFinal is set up with at the start; images load through Glide.
 */
class GlideImageLoader : ImageLoader
