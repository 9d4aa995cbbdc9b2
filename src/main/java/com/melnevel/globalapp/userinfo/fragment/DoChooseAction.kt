/*
 * Wraps the fragment's doChoose call as a no-argument function object.
 */
package com.melnevel.globalapp.userinfo.fragment

class DoChooseAction(private val fragment: UserInformationEditFragment):()->Unit {
    override fun invoke() {
        fragment.doChoose()
    }
}
