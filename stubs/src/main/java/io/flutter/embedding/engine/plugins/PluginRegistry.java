// Stand-in for the Flutter embedding, written for this project: the plugins of an engine.
package io.flutter.embedding.engine.plugins;

import androidx.annotation.NonNull;

public interface PluginRegistry {
    void add(@NonNull FlutterPlugin plugin);
}
