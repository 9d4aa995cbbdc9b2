/*
 * Suspending wrapper that fetches user information through the given main activity.
 */
package com.melnevel.globalapp.main

suspend fun loadUserInformation(activity: MainActivity) {
    activity.getUserInformation()
}
