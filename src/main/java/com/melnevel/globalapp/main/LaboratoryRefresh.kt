/*
 * Suspends while the shared function configuration refreshes its laboratory info.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.config.FunctionConfig

suspend fun refreshLaboratory() {
    FunctionConfig.getInstance().refreshLaboratoryInfo()
}
