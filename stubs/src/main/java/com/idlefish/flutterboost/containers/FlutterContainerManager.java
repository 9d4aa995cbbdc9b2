// Stand-in for flutter_boost, written for this project: keeps the open Flutter containers, the most recently
// shown one on top.
package com.idlefish.flutterboost.containers;

import java.util.ArrayList;
import java.util.List;

public class FlutterContainerManager {

    private static final FlutterContainerManager INSTANCE = new FlutterContainerManager();
    private final List<FlutterViewContainer> containers = new ArrayList<>();

    public static FlutterContainerManager instance() {
        return INSTANCE;
    }

    public FlutterViewContainer getTopContainer() {
        return containers.isEmpty() ? null : containers.get(containers.size() - 1);
    }

    void activateContainer(FlutterViewContainer container) {
        containers.remove(container);
        containers.add(container);
    }

    void removeContainer(FlutterViewContainer container) {
        containers.remove(container);
    }
}
