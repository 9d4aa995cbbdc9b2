// Stand-in for flutter_boost, written for this project: receives an event the Flutter side sends to native.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
