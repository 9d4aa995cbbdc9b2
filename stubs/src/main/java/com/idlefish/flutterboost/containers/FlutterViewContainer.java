// Stand-in for flutter_boost, written for this project: a native container (activity or fragment) that shows
// one Flutter page.
package com.idlefish.flutterboost.containers;

import java.util.Map;

public interface FlutterViewContainer {
    String getUrl();

    Map<String, Object> getUrlParams();

    /** Lets go of the shared engine's view, so another container can take it. */
    void detachFromEngineIfNeeded();

    boolean isAttachedToEngine();
}
