// Stand-in for the Flutter embedding, written for this project: an engine that runs no Dart code; it holds
// the messenger (DartExecutor) and the plugins attached to it.
package io.flutter.embedding.engine;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private final PluginRegistry pluginRegistry;

    public FlutterEngine(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        pluginRegistry = plugin -> {
            if (plugins.contains(plugin)) return;
            plugins.add(plugin);
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(applicationContext, dartExecutor));
        };
    }

    @NonNull
    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    @NonNull
    public PluginRegistry getPlugins() {
        return pluginRegistry;
    }
}
