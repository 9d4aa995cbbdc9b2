/*
 * Exposes a suspending elevation-support check that delegates to FunctionConfig's singleton
 * instance.
 */
package com.melnevel.globalapp.config

class LabFeatures {

    companion object {
       suspend fun isSupportElevation(): Boolean {
           return FunctionConfig.getInstance().supportElevation()
       }
    }
}
