/*
 * Pairs an isShow flag with a list of SlideshowBean items, and equality compares both fields.
 */
package com.melnevel.globalapp.core

data class HomeBannerResponse(val isShow:Boolean,val slideshow:List<SlideshowBean>)
