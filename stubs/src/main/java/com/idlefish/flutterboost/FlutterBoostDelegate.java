// Stand-in for flutter_boost, written for this project: the app's handler for page pushes, to a native page or
// to a Flutter page.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
