package com.ralmetro.ble.libcomx.trx;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An ordered list of handlers a message passes through. Tx goes from the emitting handler towards
 * the head, rx from the emitter towards the tail handler; see TrxMsgCtx.
 */
public class TrxChain {
    final List<HandlerHolder> handlerList = new ArrayList<>();
    final ITrxHandler tailHandler;
    boolean pendingCloseRequest = false;
    private boolean closed = false;
    private final TrxEvent<Throwable> evtErr = new TrxEvent<>();
    private final ArrayDeque<TrxMsgCtx> msgCtxPool = new ArrayDeque<>();
    private final Set<TrxMsgCtx> activeMsgCtx = new HashSet<>();

    public TrxChain(ITrxHandler tailHandler) {
        this.tailHandler = tailHandler;
    }

    public synchronized TrxChain addLast(String name, ITrxHandler handler) {
        handlerList.add(new HandlerHolder(name, handler));
        // pooled contexts are sized for the old list
        msgCtxPool.clear();
        return this;
    }

    public void tx(ITrxHandler emitter, Object msg) {
        emit(emitter, msg, true);
    }

    public void rx(ITrxHandler emitter, Object msg) {
        emit(emitter, msg, false);
    }

    private void emit(ITrxHandler emitter, Object msg, boolean txMsg) {
        TrxMsgCtx msgCtx;
        synchronized (this) {
            if (closed || pendingCloseRequest) {
                throw new IllegalStateException("the chain is closed");
            }
            msgCtx = msgCtxPool.isEmpty() ? new TrxMsgCtx(this) : msgCtxPool.pop();
            msgCtx.reset(emitter, txMsg);
            activeMsgCtx.add(msgCtx);
        }
        // the emitter is the first slot: posting from it starts the delivery
        msgCtx.post(emitter, msg);
    }

    public TrxEvent<Throwable> evtErr() {
        return evtErr;
    }

    synchronized void recycleMsgCtx(TrxMsgCtx msgCtx) {
        activeMsgCtx.remove(msgCtx);
        if (!closed) {
            msgCtxPool.push(msgCtx);
        }
    }

    /**
     * Without force, a close while messages are in flight waits until the last one completes.
     */
    public synchronized void close(boolean force) {
        if (closed) {
            return;
        }
        if (!force && !activeMsgCtx.isEmpty()) {
            pendingCloseRequest = true;
            return;
        }
        for (TrxMsgCtx msgCtx : activeMsgCtx) {
            msgCtx.disposed = true;
        }
        activeMsgCtx.clear();
        msgCtxPool.clear();
        closed = true;
        pendingCloseRequest = false;
    }

    static class HandlerHolder {
        final String name;
        final ITrxHandler handler;
        boolean pause;

        HandlerHolder(String name, ITrxHandler handler) {
            this.name = name;
            this.handler = handler;
        }
    }

    /**
     * Listeners get every posted value, in the posting thread.
     */
    public static class TrxEvent<T> {
        public interface Listener<T> {
            void onEvent(T value);
        }

        private final List<Listener<T>> listeners = new CopyOnWriteArrayList<>();

        public void addListener(Listener<T> listener) {
            listeners.add(listener);
        }

        public void postEvent(T value) {
            for (Listener<T> listener : listeners) {
                listener.onEvent(value);
            }
        }
    }
}
