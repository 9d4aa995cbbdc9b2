/*
 * Callbacks a fragment uses to report back clicks, account verification, moving to the
 * reset-password step and a successful reset.
 */
package com.melnevel.globalapp.loginandregister.activity

interface OnListFragmentInteractionListener {
    /**点击返回键*/
    fun onBackClicked()

    /**跳转至修改密码fragment*/
    fun onJumpToResetPasswordFragment(accountNumber: String, code: String)

    /**重置密码成功之后*/
    fun onResetSuccessful(accountNumber: String)

    /**点击验证按钮*/
    fun onVerifyAccountBtnClicked(accountNumber: String)

}
