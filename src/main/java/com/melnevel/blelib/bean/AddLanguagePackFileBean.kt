/*
 * Carries a mutable flag marking the final language pack; it defaults to false.
 */
package com.melnevel.blelib.bean

class AddLanguagePackFileBean(
   var isLastPack: Boolean = false
)
