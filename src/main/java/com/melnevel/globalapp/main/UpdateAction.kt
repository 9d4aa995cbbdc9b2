package com.melnevel.globalapp.main

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class UpdateAction(private val activity: MainActivity, private val onUpdate: () -> Unit) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.checkAppVersionInfo()
        }
        // Runs immediately, without waiting for the launched version check.
        onUpdate()
    }
}
