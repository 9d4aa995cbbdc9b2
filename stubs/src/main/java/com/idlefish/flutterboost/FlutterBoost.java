// Stand-in for flutter_boost, written for this project: a plain engine stand-in. setup() starts a FlutterEngine
// (which runs no Dart) and tracks the current activity; events sent to Flutter are recorded; the Flutter side's
// part (events to native, page pushes) is played through sendEventToNative and pushRoute.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterEngine engine;
    private FlutterBoostDelegate delegate;
    private final List<Activity> activities = new ArrayList<>();
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private final List<Map.Entry<String, Map<String, Object>>> sentEvents = new ArrayList<>();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback,
                      FlutterBoostSetupOptions options) {
        this.delegate = delegate;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }
        });
        engine = new FlutterEngine(application);
        if (callback != null) callback.onStart(engine);
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    /** The activity on top: the one most recently resumed that is not destroyed. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void sendEventToFlutter(String key, Map<String, Object> args) {
        sentEvents.add(new AbstractMap.SimpleEntry<>(key, args));
    }

    /** The events sent to Flutter so far, oldest first. */
    public List<Map.Entry<String, Map<String, Object>>> getSentEvents() {
        return sentEvents;
    }

    public ListenerRemover addEventListener(String key, EventListener listener) {
        List<EventListener> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        list.add(listener);
        List<EventListener> registered = list;
        return () -> registered.remove(listener);
    }

    /** An event from the Flutter side: every listener of the key receives it. */
    public void sendEventToNative(String key, Map<String, Object> args) {
        List<EventListener> list = listeners.get(key);
        if (list == null) return;
        for (EventListener listener : new ArrayList<>(list)) listener.onEvent(key, args);
    }

    /** A page push from the Flutter side: the delegate opens the native or Flutter page it names. */
    public void pushRoute(FlutterBoostRouteOptions options, boolean nativePage) {
        if (nativePage) delegate.pushNativeRoute(options);
        else delegate.pushFlutterRoute(options);
    }
}
