/*
 * Hosts the password-recovery flow as a stack of fragments in R.id.container and serves as the
 * listener the fragments call to move on or go back. onCreate places the account-input fragment
 * first. A successful verification-code request adds the verify-code fragment on the back stack,
 * and onJumpToResetPasswordFragment adds the reset fragment on top of it. onResetSuccessful hands
 * the account name back to the caller and finishes. Back clicks pop one fragment at a time until
 * only the first is left, then leave the activity.
 */
package com.melnevel.globalapp.loginandregister.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.loginandregister.fragment.RetrievePasswordInputAccountFragment
import com.melnevel.globalapp.loginandregister.fragment.RetrievePasswordResetFragment
import com.melnevel.globalapp.loginandregister.fragment.RetrievePasswordVerifyCodeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RetrievePasswordActivity : BaseActivity<RetrievePasswordViewModel>(), OnListFragmentInteractionListener {

    companion object {
        const val USER_NAME_ARG = "UserName"
        /**
         * This is 200, not Activity.RESULT_OK (-1), and it shadows that name inside this class, so
         * a caller reading the result must compare against this constant.
         */
        const val RESULT_OK = 200
    }

    private lateinit var userIdentity: UserIdentity
    private lateinit var retrievePasswordViewModel: RetrievePasswordViewModel

    override fun initViewModel(): RetrievePasswordViewModel = ViewModelProvider(this, BaseViewModelFactory()).get(RetrievePasswordViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_retrieve_password)
        retrievePasswordViewModel = viewModel
        userIdentity = UserIdentity()

        // Built only on a fresh start, because after recreation the fragment manager restores the
        // existing fragments itself.
        if (savedInstanceState == null) {
            retrievePasswordInputAccountFragment = RetrievePasswordInputAccountFragment.newInstance()
            // commitNow applies the replace at once and adds no back-stack entry, so this fragment
            // stays at the bottom and is never popped.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, retrievePasswordInputAccountFragment)
                    .commitNow()
        }
    }

    override fun onBackClicked() {
        Log.e("onBackClicked", " , count = " + supportFragmentManager.backStackEntryCount)
        // With verify-code and reset both stacked, the count is 2 and each back click removes one;
        // at 0 the activity itself handles back.
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
        else onBackPressed()
    }

    override fun onVerifyAccountBtnClicked(accountNumber: String) {
        lifecycleScope.launch {
            // The callback toasts the server or network message. ret is null on any failure, so
            // the screen does not advance.
            val ret = retrievePasswordViewModel.getVerificationCode(accountNumber) {
                it.toast()
            }
            // A false result shows nothing and stays on the input screen; only true shows the
            // confirmation and pushes the next fragment.
            if (ret != null) withContext(Dispatchers.Main) {
                if (ret) {
                    val msg = getString(R.string.verification_code_sent)
                    msg.toast()
                    val fragment = RetrievePasswordVerifyCodeFragment.newInstance(accountNumber)
                    // add rather than replace keeps the input fragment underneath, so popping this
                    // entry returns to it.
                    supportFragmentManager.beginTransaction()
                            .addToBackStack(null)
                            .add(R.id.container, fragment, "RetrievePasswordVerifyCodeFragment")
                            .commit()

                }
            }
        }
    }

    override fun onJumpToResetPasswordFragment(accountNumber: String, code: String) {
        val fragment = RetrievePasswordResetFragment.newInstance(accountNumber, code)
        supportFragmentManager.beginTransaction()
                .addToBackStack(null)
                .add(R.id.container, fragment, "RetrievePasswordResetFragment")
                .commit()
    }

    override fun onResetSuccessful(accountNumber: String) {
        Log.i("RetrievePasswordActivity", "密码修改成功")
        getString(R.string.pwd_successfully_modified_pls_relogin).toast()
        val intent = Intent()
        intent.putExtra(USER_NAME_ARG, accountNumber)
        // The account name travels back with the result so the calling screen can prefill it.
        setResult(RESULT_OK, intent)
        finish()
    }

    lateinit var retrievePasswordInputAccountFragment: RetrievePasswordInputAccountFragment

    override fun isFinishOnBluetoothError(): Boolean = false
    override fun isFinishOnDeviceTimeout(): Boolean = false
}
