/*
 * Posts a city change response to the activity's view model LiveData.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.core.ChangCityRecentResponse

fun postChangCity(activity: MainActivity, response: ChangCityRecentResponse) {
    // postValue can be called from any thread; the value reaches observers on the main thread.
    activity.viewModel.changCityLiveData.postValue(response)
}
