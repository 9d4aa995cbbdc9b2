/*
 * Supplies a fresh MyFragment from MyFragment.newInstance on each invocation.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.main.fragment.MyFragment

internal object NewMyFragmentFactory : (() -> MyFragment) {
    override fun invoke(): MyFragment = MyFragment.newInstance()
}
