package com.melnevel.globalapp.devicemodule.pagesetting.activity

/**
 * What the page setting screen is doing with the current plan.
 */
enum class Operation {
    Idle, Add, Copy, Edit
}
