/*
 * Holds one member's profile and follow status, keyed by userId, which callers must set before
 * calling any method. Each method launches on a main-thread scope, runs repository calls on
 * Dispatchers.IO, then publishes results through StateFlows. getPersonalInfo2 fills personalInfo,
 * derives isFollowed and ends the initial isLoading state. The follow and unfollow methods hold
 * isDoingRequest true while running, then refetch the profile so personalInfo matches the new
 * state.
 */
package com.melnevel.globalapp.personal

import com.melnevel.globalapp.core.MemberMaterial
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class PersonalCenterViewModel: BaseViewModel() {

    private val dataRepository: DataRepository by lazy {
        DataRepository()
    }

    var personalInfo: MemberMaterial? = null

    /**
     * Stays -1 until a caller assigns it, and every repository call sends it unchanged.
     */
    var userId = -1
    private val coroutineScope: CoroutineScope = MainScope()
    val isLoading = MutableStateFlow<Boolean>(true)
    val isFollowed = MutableStateFlow<Boolean>(false)
    val isDoingRequest = MutableStateFlow<Boolean>(false)

    fun addFollowing() {
        coroutineScope.launch {
            var added = false
            try {
                isDoingRequest.value = true
                withContext(Dispatchers.IO) {
                    dataRepository.addFollowing(userId)
                    // Set before the profile refetch, so a failure only in getMemberMaterial still
                    // leaves isFollowed true.
                    added = true
                    val personalResponse = dataRepository.getMemberMaterial(userId)
                    personalInfo = personalResponse.data
                }
                isDoingRequest.value = false
                isFollowed.value = true
            } catch (e: Exception) {
                // An exception leaves isFollowed reflecting whether the follow request succeeded.
                isFollowed.value = added
                isDoingRequest.value = false
            }
        }
    }

    fun delFollowing() {
        coroutineScope.launch {
            var removed = false
            try {
                isDoingRequest.value = true
                withContext(Dispatchers.IO) {
                    dataRepository.delFollowing(userId)
                    // Set before the refetch, so a failure only in getMemberMaterial still leaves
                    // isFollowed false.
                    removed = true
                    val personalResponse = dataRepository.getMemberMaterial(userId)
                    personalInfo = personalResponse.data
                }
                isDoingRequest.value = false
                isFollowed.value = false
            } catch (e: Exception) {
                // An exception leaves isFollowed reflecting whether the unfollow request succeeded.
                isFollowed.value = !removed
                isDoingRequest.value = false
            }
        }
    }

    fun getPersonalInfo2() {
        coroutineScope.launch {
            try {
                val personalResponse = withContext(Dispatchers.IO) {
                    dataRepository.getMemberMaterial(userId)
                }
                personalInfo = personalResponse.data
                val isAttention = personalInfo?.isAttention
                // Only codes 1 and 2 count as following, so isAttention 2 gives true, while 0 or a
                // null profile gives false.
                isFollowed.value = isAttention == 1 || isAttention == 2
                isLoading.value = false
            } catch (e: Exception) {
                e.printStackTrace()
                // Loading also ends on failure, and personalInfo and isFollowed keep their earlier
                // values.
                isLoading.value = false
            }
        }
    }

}
