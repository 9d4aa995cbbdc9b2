/*
 * Each time an engine attaches this plugin, it creates an IgpMethodChannel on that engine's binary
 * messenger and keeps no reference to it.
 */
package com.melnevel.globalapp.flutter

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * 插件管理
 */
class FlutterPluginManager : FlutterPlugin {
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val messager = binding.binaryMessenger
        IgpMethodChannel(messager)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        TODO("Not yet implemented")
    }
}
