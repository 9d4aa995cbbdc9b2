/*
 * Counts elapsed seconds on the thread that creates it. While running, it posts a runnable to a
 * Handler every 1000 ms and passes the running total to the callback.
 */
package com.melnevel.globalapp.core;

import android.os.Handler;

public class Looper {

    private Handler handler = null;

    private Runnable runnable = null;

    private int seconds = 0;

    private boolean running = false;

    public interface LooperCallback {
        void onTicked(int seconds);
    }

    public Looper(LooperCallback callback) {
        // The no-argument Handler binds to the creating thread's android.os.Looper, so this class
        // must be constructed on a thread that has one.
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                // A tick already queued when stop() runs still executes once, but it does nothing
                // and does not repost itself, which is what ends the chain.
                if (running) {
                    seconds++;
                    callback.onTicked(seconds);
                    handler.postDelayed(this, 1000);
                }
            }
        };
    }

    public void reset() {
        running = false;
        // The queued tick is not removed here. After reset() and then start(), the next callback
        // reports 1.
        seconds = 0;
    }

    public void start() {
        running = true;
        // Removing any queued tick first stops repeated start() calls from running two chains.
        // seconds is not reset, so stopping at 3 and starting again makes the next tick report 4.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    public void stop() {
        running = false;
    }
}
