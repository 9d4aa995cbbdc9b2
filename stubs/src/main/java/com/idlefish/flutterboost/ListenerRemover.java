// Stand-in for flutter_boost, written for this project: removes the event listener it was returned for.
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
