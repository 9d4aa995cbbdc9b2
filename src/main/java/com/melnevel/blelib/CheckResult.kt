package com.melnevel.blelib

/** Outcome of checking a received reply; a one-frame reply carries its sizes. */
sealed class CheckResult {
    class CheckSuccessIsOneFrame(val sizes: Triple<Int, Int, Int>) : CheckResult()
}
