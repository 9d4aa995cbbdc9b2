/*
 * Each call builds a new AudioPlayer from the application context.
 */
package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.Utils
import com.eltalor.core.playvoice.AudioPlayer

val AudioPlayerFactory = { AudioPlayer(Utils.getApp()) }
