package com.melnevel.ui.layout

/**
 * Text tokens of the title bars.
 */
object Token {
    object String {
        const val SETTING = "设置"
        const val DEFAULT_TITLE = "标题"
    }
}
