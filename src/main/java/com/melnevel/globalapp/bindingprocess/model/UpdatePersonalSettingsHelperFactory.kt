/*
 * Holds a constructor reference, so each call builds a fresh UpdatePersonalSettingsHelper with no
 * arguments.
 */
package com.melnevel.globalapp.bindingprocess.model

import com.melnevel.globalapp.userinfo.UpdatePersonalSettingsHelper

private val UpdatePersonalSettingsHelperFactory: () -> UpdatePersonalSettingsHelper =
    ::UpdatePersonalSettingsHelper
