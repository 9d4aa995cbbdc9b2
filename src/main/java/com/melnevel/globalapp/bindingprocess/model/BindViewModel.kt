/*
 * A view model that runs account-binding requests through NewApiService: binding an email or
 * phone, changing either, linking QQ or WeChat, checking and sending verification codes,
 * unbinding, and loading the current bind info. Each suspend call creates a fresh service, awaits
 * a Response, and on success unwraps the body's data field. On a non-success it hands a message to
 * the caller's fail callback and returns null. Five of the eight calls set isRequesting to true
 * before the request and back to false in finally, so a loading state spans the whole request.
 * getAccountBindingInformation returns nothing and instead posts its result into accountBindInfo
 * for observers.
 */
package com.melnevel.globalapp.bindingprocess.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.AccountBindInfo
import com.melnevel.globalapp.core.BindRequestBean
import com.melnevel.globalapp.core.ChangeEmailRequestBean
import com.melnevel.globalapp.core.ChangePhoneRequestBean
import com.melnevel.globalapp.core.GetAccountBindInfoResponse
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UnbindRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserVerifyRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.CancellationException

/**
 * Every request returns its result and reports HTTP failures through fail. An exception is printed
 * and yields null, and fail gets the generic network message; a cancellation is passed on.
 */
class BindViewModel : BaseViewModel() {

    /**
     * Written only by getAccountBindingInformation, through postValue so it can be set from a
     * background coroutine. A successful body whose data is null posts null here.
     */
    val accountBindInfo = MutableLiveData<AccountBindInfo>()

    suspend fun bindEmailOrTel(
        username: String,
        password: String? = null,
        code: String,
        fail: (String) -> Unit
    ): Boolean? {
        try {
            // postValue is used because this suspend code may run off the main thread. LiveData
            // may merge quick successive posts, so an observer can see only the final false if the
            // request is very fast.
            isRequesting.postValue(true)
            val response =
                NewApiService.create().bind(BindRequestBean(username, password, code))
            return if (response.isSuccessful) {
                // The nullable cast accepts an empty body. If the body or its data is null, the
                // method returns null without calling fail, so a null result does not always mean
                // fail was called.
                val data = response.body() as NewCommonResponse?
                data?.data
            } else {
                // Only a 403 carries a server message. If its body is empty or not JSON, fromJson
                // fails or yields null and .message throws. The catch below then handles it and
                // reports the generic message through fail. errorBody().string() consumes the
                // body, so it can be read only once.
                if (response.code() == 403) {
                    fail(
                        Gson().fromJson(
                            response.errorBody()?.string(),
                            NewCommonResponse::class.java
                        ).message
                    )
                } else {
                    fail(
                        Utils.getApp()
                            .getString(R.string.network_anomalies_please_try_again_later)
                    )
                }
                // Signals failure to the caller after fail has been given a message.
                null
            }
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation working, so a cancelled caller is not shown
            // a network error and the cancellation reaches its scope.
            if (e is CancellationException) throw e
            e.printStackTrace()
            fail(
                Utils.getApp()
                    .getString(R.string.network_anomalies_please_try_again_later)
            )
        } finally {
            // Runs after either return in the try, after the catch, and on cancellation, so the
            // loading flag is always cleared once the request ends.
            isRequesting.postValue(false)
        }
        // Reached only after the catch, because both branches of the try return.
        return null
    }

    suspend fun bindNewEmailOrTel(
        email: String? = null,
        phone: String? = null,
        oldCode: String,
        newCode: String,
        fail: (String) -> Unit
    ): Boolean? {
        // Follows the same flow as bindEmailOrTel, except that the request depends on which
        // contact is given.
        try {
            isRequesting.postValue(true)
            // A non-null email always selects changeEmail, even if phone is also given. When email
            // is null, phone must be set. Otherwise !! throws, the catch returns null and fail gets
            // the generic message.
            val response = if (email == null) {
                NewApiService.create().changePhone(
                    ChangePhoneRequestBean(
                        oldCode,
                        phone!!,
                        newCode
                    )
                )
            } else {
                NewApiService.create().changeEmail(
                    ChangeEmailRequestBean(
                        oldCode,
                        email,
                        newCode
                    )
                )
            }
            // A success yields the body's data flag, or null when the body or data is missing, as
            // in bindEmailOrTel.
            return if (response.isSuccessful) {
                val data = response.body() as NewCommonResponse?
                data?.data
            } else {
                // The 403 handling matches bindEmailOrTel: an unreadable body throws and ends in
                // the catch with the generic message.
                if (response.code() == 403) {
                    fail(
                        Gson().fromJson(
                            response.errorBody()?.string(),
                            NewCommonResponse::class.java
                        ).message
                    )
                } else {
                    fail(
                        Utils.getApp()
                            .getString(R.string.network_anomalies_please_try_again_later)
                    )
                }
                null
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
        } finally {
            isRequesting.postValue(false)
        }
        return null
    }

    /**
     * Unlike the calls above, this does not touch isRequesting, so no loading state is shown. It
     * returns the member id from the response instead of a flag.
     */
    suspend fun bindQQ(unionId: String, openId: String, token: String, fail: (String) -> Unit): Int? {
        try {
            // The current user's id comes from a new UserIdentity and is sent as a string along
            // with the QQ unionId, openId and token.
            val response = NewApiService.create()
                .bindQQ(unionId, openId, token, UserIdentity().userId.toString())
            return if (response.isSuccessful) {
                val data = response.body()
                val signResponse = data?.data
                // Null when the body or its data is missing. In that case fail is not called.
                signResponse?.memberId
            } else {
                if (response.code() == 403) {
                    fail(
                        Gson().fromJson(
                            response.errorBody()?.string(),
                            NewCommonResponse::class.java
                        ).message
                    )
                } else {
                    fail(
                        Utils.getApp()
                            .getString(R.string.network_anomalies_please_try_again_later)
                    )
                }
                null
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
        }
        return null
    }

    /**
     * Same flow as bindQQ, but only the WeChat unionId and the current user's id are sent. It also
     * leaves isRequesting unchanged.
     */
    suspend fun bindWeChat(unionId: String, fail: (String) -> Unit): Int? {
        try {
            val response = NewApiService.create().bindWeChat(unionId, UserIdentity().userId.toString())
            return if (response.isSuccessful) {
                val data = response.body()
                val signResponse = data?.data
                // A missing body or data gives a null member id without calling fail.
                signResponse?.memberId
            } else {
                if (response.code() == 403) {
                    fail(Gson().fromJson(response.errorBody()?.string(), NewCommonResponse::class.java).message)
                } else {
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                }
                null
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
        }
        return null
    }

    /**
     * Returns the data flag from a code check for userName. Failures reach fail as in the other
     * calls.
     */
    suspend fun checkCode(userName: String, code: String, fail: (String) -> Unit): Boolean? {
        try {
            isRequesting.postValue(true)
            // Uses create(30L) rather than the no-argument create, as getVerificationCode does.
            // The first checkCode argument is fixed at 4 here, while getVerificationCode takes its
            // type from the caller.
            val response =
                NewApiService.create(30L).checkCode(4, userName, code)
            return if (response.isSuccessful) {
                val data = response.body() as NewCommonResponse?
                data?.data
            } else {
                if (response.code() == 403) {
                    fail(
                        Gson().fromJson(
                            response.errorBody()?.string(),
                            NewCommonResponse::class.java
                        ).message
                    )
                } else {
                    fail(
                        Utils.getApp()
                            .getString(R.string.network_anomalies_please_try_again_later)
                    )
                }
                null
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
        } finally {
            // Clears the loading flag on every exit path, including cancellation.
            isRequesting.postValue(false)
        }
        return null
    }

    /**
     * 获取绑定帐号信息
     */
    suspend fun getAccountBindingInformation(isShowLoading: Boolean = false) {
        // Has no fail callback. A non-success response is ignored, so accountBindInfo keeps its
        // previous value.
        try {
            val response = NewApiService.create().getAccountBindInfo()
            if (response.isSuccessful) {
                // The body is cast to GetAccountBindInfoResponse, and its data, which may be null,
                // is posted to observers.
                val data = response.body() as GetAccountBindInfoResponse?
                accountBindInfo.postValue(data?.data)
            }

        } catch (ex: Exception) {
            // All exceptions are printed and dropped, so callers get no signal that the refresh
            // failed.
            ex.printStackTrace()
        }
    }

    /**
     * 获取验证码
     */
    suspend fun getVerificationCode(
        userName: String,
        type: Int,
        fail: (String) -> Unit
    ): Boolean? {
        try {
            isRequesting.postValue(true)
            // The caller's type and userName are sent together in one UserVerifyRequestBean. This
            // call also uses the create(30L) service.
            val response =
                NewApiService.create(30L)
                    .sendVerificationCode(UserVerifyRequestBean(type, userName))
            return if (response.isSuccessful) {
                val data = response.body() as NewCommonResponse?
                data?.data
            } else {
                // Only a 403 body is read for a server message. Any other status gets the generic
                // network message.
                if (response.code() == 403) {
                    fail(
                        Gson().fromJson(
                            response.errorBody()?.string(),
                            NewCommonResponse::class.java
                        ).message
                    )
                } else {
                    fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
                }
                null
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
        } finally {
            isRequesting.postValue(false)
        }
        return null
    }

    /**
     * 解除绑定操作
     */
    suspend fun unbind(type: Int, code: String? = null, fail: (String) -> Unit): Boolean? {
        try {
            isRequesting.postValue(true)
            // code may be null and is passed unchanged inside UnbindRequestBean, together with the
            // type.
            val response =
                NewApiService.create().unbind(UnbindRequestBean(type, code))
            return if (response.isSuccessful) {
                val data = response.body() as NewCommonResponse?
                data?.data
            } else {
                // A 403 message comes from the parsed error body. A failed parse is handled by the
                // catch.
                if (response.code() == 403) {
                    fail(
                        Gson().fromJson(
                            response.errorBody()?.string(),
                            NewCommonResponse::class.java
                        ).message
                    )
                } else {
                    fail(
                        Utils.getApp()
                            .getString(R.string.network_anomalies_please_try_again_later)
                    )
                }
                null
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            fail(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
        } finally {
            // Resets the loading flag whether the unbind succeeds, fails or is cancelled.
            isRequesting.postValue(false)
        }
        // Reached only when the catch ran, since both branches of the try return.
        return null
    }
}
