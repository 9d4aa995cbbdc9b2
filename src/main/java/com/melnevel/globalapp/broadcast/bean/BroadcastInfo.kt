/*
 * View-type values held in PhotoBean.type, which the album adapter switches on.
 */
package com.melnevel.globalapp.broadcast.bean

const val ITEM_TYPE_PHOTO = 0

const val ITEM_TYPE_ADD = 1
