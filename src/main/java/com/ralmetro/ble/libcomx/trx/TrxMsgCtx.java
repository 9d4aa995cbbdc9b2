/*
 * Carries one message through a chain of handlers and back again. reset builds a stack of the
 * active handlers for the message. deliver then walks the stack forward, calling onTx or onRx, and
 * each handler answers through post, skip, pend or done. When the last slot posts, or any handler
 * calls done, the walk turns around and calls onPostTxComplete or onPostRxComplete on the earlier
 * handlers in reverse order. A pend stops the loop, and the handler's later post or done starts
 * deliver again. When slot 0 finishes, the context is handed back to the chain for reuse.
 */
package com.ralmetro.ble.libcomx.trx;

import java.util.HashMap;

/**
 * Delegate context of the emitted message.
 * <p/>
 * Tracks the state of every handler the message passes through: first forward
 * (onTx/onRx) along the chain, then backward (onPostTxComplete/onPostRxComplete)
 * until the first handler is done.
 */
public class TrxMsgCtx {
    /**
     * the list contains msg and tag data for every handlers
     */
    private final HandlerStateHolder[] handlerStateStack;
    private final TrxChain trxChain;
    /**
     * Number of slots that reset filled for the current message; slots beyond it stay empty.
     */
    private int handlerStackSize;
    /**
     * Index of the slot whose handler currently owns the message; post raises it and done lowers
     * it.
     */
    private int handlerStackPos;
    /**
     * Chooses the Tx callbacks over the Rx ones; set by reset.
     */
    private boolean txMsg;
    /**
     * When true, post and done return at once without touching the stack; reset does not clear it.
     */
    boolean disposed = false;
    /**
     * Set by the first done. From then on post throws, and deliver runs completion callbacks
     * instead of onTx/onRx.
     */
    boolean backwards = false;
    boolean backwardsComplete = false;
    /**
     * True while the loop in deliver runs. A post or done called from inside a callback therefore
     * only updates state and returns, and the running loop picks the change up, so no second loop
     * is nested.
     */
    boolean delivering = false;
    /**
     * Key/value data shared by all handlers of this message; created on the first setTag and
     * dropped by reset.
     */
    HashMap<Object, Object> tags = null;
    Throwable lastError = null;

    /**
     * the timestamp of when the msg should be emitted.
     */
    public long timeToEmit = 0;

    /**
     * One slot per chain handler plus one for the tail handler, so a message that passes every
     * handler and the tail fits. The holders are created once and reused across resets.
     */
    TrxMsgCtx(TrxChain trxChain) {
        this.trxChain = trxChain;
        // create the stack
        handlerStateStack = new HandlerStateHolder[trxChain.handlerList.size() + 1]; // for tailHandler
        for (int i = 0; i < handlerStateStack.length; i++) {
            handlerStateStack[i] = new HandlerStateHolder();
        }
        handlerStackSize = 0;
        handlerStackPos = 0;
    }

    /**
     * Stores the current handler's output and hands the message to the next slot. A call from any
     * handler other than the current one is ignored, and a second post from the same slot throws.
     * If this slot is the last one, done is called for it, so that handler gets no completion
     * callback and the walk turns backward.
     */
    private void post(ITrxHandler handler, Object outputMsg, boolean skipped) {
        if (disposed) {
            return;
        }

        synchronized (this) {
            if (backwards) {
                throw new RuntimeException("In state of backwards, failed to deliver message.");
            }

            HandlerStateHolder inHolder = handlerStateStack[handlerStackPos];
            if (inHolder.trxHandler != handler) {
                // warning... handler mismatch
                return;
            }
            if (inHolder.posted) {
                throw new RuntimeException("the handler has already posted the message: " + inHolder.name + "  @  " + this);
            }

            // A skipped slot forwards its own input, so with input X, skip makes X the next slot's
            // input.
            if (skipped) {
                outputMsg = inHolder.inputMsg;
            }
            inHolder.outputMsg = outputMsg;
            inHolder.posted = true;
            inHolder.skipped = skipped;

            // Example: with 3 slots at position 2, 2+1 is not below 3, so the message has reached
            // the end.
            if (handlerStackPos + 1 < handlerStackSize) {
                handlerStackPos++;
                handlerStateStack[handlerStackPos].inputMsg = outputMsg;

            } else {
                // all handlers has finished...
                done(handler);
                return;
            }

            // Inside a callback, the running deliver loop sees the posted flag and moves on by
            // itself.
            if (delivering) {
                return;
            }

            deliver();
        }
    }

    /**
     * Runs callbacks slot by slot until slot 0 finishes, and is called with this object's lock
     * held, as post and done hold it. Going forward, each handler must post, skip, pend or done
     * during onTx/onRx. Going backward, each handler must done or pend during its completion
     * callback. Anything else throws.
     */
    void deliver() {
        delivering = true;
        while (!backwardsComplete) {
            // The slot is read fresh on each turn because post and done move handlerStackPos
            // during the callback.
            HandlerStateHolder holder = handlerStateStack[handlerStackPos];
            ITrxHandler trxHandler = holder.trxHandler;
            Object inputMsg = holder.inputMsg;

            if (backwards) {
                Object outputMsg = holder.outputMsg;

                // A skipped slot finishes at once and gets no completion callback.
                if (holder.skipped) {
                    // this is a virtual handler that should be skipped.
                    done(trxHandler);
                } else {
                    try {
                        if (txMsg) {
                            trxHandler.onPostTxComplete(this, inputMsg, outputMsg);
                        } else {
                            trxHandler.onPostRxComplete(this, inputMsg, outputMsg);
                        }
                    } catch (Throwable throwable) {
                        // Errors from completion callbacks go only to the handler's onException;
                        // they are not stored or posted as chain errors.
                        trxHandler.onException(this, throwable);
                    }
                }

                // A handler that pended in the backward pass keeps the message until it calls done
                // from elsewhere.
                if (holder.pendingInBackwards) {
                    break;
                }
            } else {
                try {
                    if (txMsg) {
                        trxHandler.onTx(this, inputMsg);
                    } else {
                        trxHandler.onRx(this, inputMsg);
                    }
                } catch (Throwable throwable) {
                    // Forward errors are stored for getLastError and posted as chain error events.
                    // The handler must still post, pend or done, or the check below throws.
                    lastError = throwable;
                    trxHandler.onException(this, throwable);
                    trxChain.evtErr().postEvent(throwable);
                }
            }

            // holder still refers to the slot that was just called. Once that slot has posted or
            // finished, handlerStackPos already points to the next slot to run.
            if (holder.finished || (!backwards && holder.posted)) {
                // go to next handler or backward one handler.
                continue;
            }

            // Backward, a slot that neither finished nor pended is an error. Forward, only pend
            // may leave a slot unposted.
            if (backwards || !holder.pending) {
                throw new RuntimeException("The handler did NOT handle the message by calling msgCtx.post() or  msgCtx.pend() or msgCtx.done(): <" + holder.name + "@" + trxHandler.hashCode() + ">  " + this
                        + "  #" + Thread.currentThread().getId());
            }

            break;
        }
        delivering = false;

        // The context is recycled only after the whole backward pass has ended; a close that the
        // chain deferred is carried out at that point.
        if (backwardsComplete) {
            trxChain.recycleMsgCtx(this);
            if (trxChain.pendingCloseRequest) {
                trxChain.close(false);
            }
        }
    }

    /**
     * Marks the current slot finished, steps back one slot, and turns the walk backward if it was
     * still going forward. Calls from a handler that is not current, and repeat calls for a
     * finished slot, are ignored. Example: done at position 2 moves to 1, whose handler gets its
     * completion callback next; done at 0 ends the message.
     */
    public void done(ITrxHandler handler) {
        if (disposed) {
            return;
        }

        synchronized (this) {
            HandlerStateHolder inHolder = handlerStateStack[handlerStackPos];
            if (inHolder.trxHandler != handler) {
                // warning... handler mismatch
                return;
            }

            if (inHolder.finished) {
                // warning... the handler has already finished
                return;
            }

            if (!backwards) {
                backwards = true;
            }
            inHolder.finished = true;

            if (handlerStackPos > 0) {
                handlerStackPos--;
            } else {
                backwardsComplete = true;
            }

            if (delivering) {
                return;
            }

            deliver();
        }
    }

    /**
     * Finishes like done. For a non-null error it also stores the error for getLastError and posts
     * it to the chain's error event.
     */
    public void done(ITrxHandler handler, Throwable error) {
        done(handler);
        if (error != null) {
            lastError = error;
            trxChain.evtErr().postEvent(error);
        }
    }

    public TrxChain getChain() {
        return trxChain;
    }

    ITrxHandler getCurrent() {
        synchronized (this) {
            final HandlerStateHolder holder = handlerStateStack[handlerStackPos];
            return holder.trxHandler;
        }
    }

    /**
     * Input of the current slot. Returns null when the position lies outside the filled slots, for
     * example when reset matched no handler and left size 0.
     */
    public Object getInputMsg() {
        if (handlerStackPos < handlerStackSize && handlerStackPos >= 0) {
            final HandlerStateHolder holder = handlerStateStack[handlerStackPos];
            return holder.inputMsg;
        } else {
            return null;
        }
    }

    public Throwable getLastError() {
        return lastError;
    }

    /**
     * Output that the current slot posted; null before it posts, or when the position is out of
     * range.
     */
    public Object getOutputMsg() {
        if (handlerStackPos < handlerStackSize && handlerStackPos >= 0) {
            final HandlerStateHolder holder = handlerStateStack[handlerStackPos];
            return holder.outputMsg;
        } else {
            return null;
        }
    }

    /**
     * @param handler
     * @return returns null if tag doesn't exist
     */
    public Object getTag(ITrxHandler handler) {
        // Only the handler that currently owns the message can read its slot's tag; any other
        // caller gets null.
        synchronized (this) {
            final HandlerStateHolder holder = handlerStateStack[handlerStackPos];
            if (holder.trxHandler == handler) {
                return holder.tag;
            } else {
                // warning... the handler is not current handler, maybe there is no tag for this handler.
            }
        }
        return null;
    }

    /**
     * Message-wide tag lookup shared by all handlers; returns null before any setTag.
     */
    public synchronized Object getTag(Object key) {
        return tags != null ? tags.get(key) : null;
    }

    /**
     * @param handler
     * @return returns 0 if tag doesn't exist
     */
    public int getTagValue(ITrxHandler handler) {
        // Same rule as the per-slot tag: only the current handler reads its slot's int value.
        synchronized (this) {
            final HandlerStateHolder holder = handlerStateStack[handlerStackPos];
            if (holder.trxHandler == handler) {
                return holder.tagValue;
            } else {
                // warning... the handler is not current handler, maybe there is no tag for this handler.
            }
        }
        return 0;
    }

    public boolean isCurrent(ITrxHandler handler) {
        synchronized (this) {
            final HandlerStateHolder holder = handlerStateStack[handlerStackPos];
            return holder.trxHandler == handler;
        }
    }

    /**
     * Keeps the message at the current slot without posting or finishing it, so deliver stops once
     * the callback returns; the handler must later call post, skip or done. A pend in the backward
     * pass sets a separate flag, because the backward loop checks only that flag.
     */
    public void pend(ITrxHandler handler) {
        synchronized (this) {
            HandlerStateHolder inHolder = handlerStateStack[handlerStackPos];
            if (inHolder.trxHandler != handler) {
                // warning... handler mismatch
                return;
            }

            if (inHolder.finished) {
                throw new RuntimeException("the handler has already finished: " + inHolder.name + "  @  " + this);
            }

            if (backwards) {
                inHolder.pendingInBackwards = true;
            } else {
                inHolder.pending = true;
            }
        }
    }

    public void post(ITrxHandler handler, Object outputMsg) {
        post(handler, outputMsg, false);
    }

    /**
     * only for internal use
     *
     * @param handler
     * @param txMsg
     */
    void reset(ITrxHandler handler, boolean txMsg) {
        // create the calling list
        final int handlerSize = trxChain.handlerList.size();
        if (handlerStateStack.length < handlerSize) {
            throw new RuntimeException("handlerStack.length < " + handlerSize);
        }
        // Every slot is cleared, so handlers, messages and tags from the previous use do not
        // linger.
        for (HandlerStateHolder holder : handlerStateStack) {
            holder.reset();
        }

        // Tx messages walk the chain from the end toward the front. Slot 0 holds the tail if the
        // tail sent the message, followed by each unpaused handler from the sender backward.
        // Example: with handlers A, B, C, a message sent by B gives slots B, A, and one sent by
        // the tail gives tail, C, B, A.
        if (txMsg) {
            int size = 0;
            boolean has = false;

            if (trxChain.tailHandler == handler) {
                handlerStateStack[size].trxHandler = handler;
                handlerStateStack[size].name = "__tail__";
                size++;
                has = true;
            }

            for (int i = trxChain.handlerList.size() - 1; i >= 0; i--) {
                TrxChain.HandlerHolder holder = trxChain.handlerList.get(i);
                if (holder.pause) {
                    continue;
                }
                if (has || holder.handler == handler) {
                    handlerStateStack[size].trxHandler = holder.handler;
                    handlerStateStack[size].name = holder.name;
                    size++;
                    has = true;
                }
            }
            // If the sender is neither the tail nor an unpaused handler, size stays 0 and no slot
            // is filled.
            handlerStackSize = size;
        } else {
            // Rx messages walk forward from the receiving handler and always end with the tail.
            // Example: with A, B, C, a message received at B gives slots B, C, tail; paused
            // handlers are left out.
            int size = 0;
            boolean has = false;
            for (TrxChain.HandlerHolder holder : trxChain.handlerList) {
                if (holder.pause) {
                    continue;
                }
                if (has || holder.handler == handler) {
                    handlerStateStack[size].trxHandler = holder.handler;
                    handlerStateStack[size].name = holder.name;
                    size++;
                    has = true;
                }
            }

            // always add tailHandler at last for rx handling.
            handlerStateStack[size].trxHandler = trxChain.tailHandler;
            handlerStateStack[size].name = "__tail__";
            size++;

            handlerStackSize = size;
        }

        // reset necessary state
        handlerStackPos = 0;
        this.txMsg = txMsg;
        backwards = false;
        backwardsComplete = false;

        // clear the data
        tags = null;
        lastError = null;
        // timeToEmit starts at the reset time, in epoch milliseconds.
        timeToEmit = System.currentTimeMillis();
    }

    /**
     * Returns the value previously stored under key, or null, as HashMap.put does.
     */
    public synchronized Object setTag(Object key, Object value) {
        if (tags == null) {
            tags = new HashMap<>();
        }
        return tags.put(key, value);
    }

    /**
     * @param handler
     * @param obj
     * @return returns false if handler doesn't match the current handler
     */
    public boolean setTag(ITrxHandler handler, Object obj) {
        // Writes the per-slot tag only for the current handler, so each tag lives with its slot
        // and is cleared by reset.
        synchronized (this) {
            final HandlerStateHolder holder = handlerStateStack[handlerStackPos];
            if (holder.trxHandler == handler) {
                holder.tag = obj;
                return true;
            } else {
                // warning... the handler is not current handler.
            }
        }
        return false;
    }

    /**
     * @param handler
     * @param value
     * @return returns false if handler doesn't match the current handler
     */
    public boolean setTagValue(ITrxHandler handler, int value) {
        synchronized (this) {
            final HandlerStateHolder holder = handlerStateStack[handlerStackPos];
            if (holder.trxHandler == handler) {
                holder.tagValue = value;
                return true;
            } else {
                // warning... the handler is not current handler.
            }
        }
        return false;
    }

    /**
     * Passes the message on unchanged. In the backward pass this slot finishes without a
     * completion callback.
     */
    public void skip(ITrxHandler handler) {
        post(handler, null, true);
    }

    @Override
    public String toString() {
        // Dumps every slot with its state flags for debugging, including unfilled slots, whose
        // name is null.
        StringBuilder builder = new StringBuilder(1024);
        builder.append(txMsg ? "Tx[" : "Rx[").append(handlerStackPos).append("]");
        if (backwards) {
            builder.append("<backwards>");
        }
        if (backwardsComplete) {
            builder.append("<Complete>");
        }
        builder.append("@").append(hashCode()).append(": ");
        int index = 0;
        for (HandlerStateHolder holder : handlerStateStack) {
            builder.append("[").append(index++).append("]").append("<").append(holder.name).append("@")
                    .append(holder.trxHandler != null ? holder.trxHandler.hashCode() : 0).append(">");
            builder.append("{-");
            if (holder.pending) {
                builder.append("pending-");
            }
            if (holder.posted) {
                builder.append("posted-");
            }
            if (holder.skipped) {
                builder.append("skipped-");
            }
            if (holder.pendingInBackwards) {
                builder.append("pendingInBackwards-");
            }
            if (holder.finished) {
                builder.append("finished-");
            }
            builder.append("}, ");
        }
        return builder.toString();
    }

    /**
     * State of one handler for one message; reset clears it between messages.
     */
    static class HandlerStateHolder {
        /**
         * pending on forward direction
         */
        boolean pending;
        /**
         * posted on forward direction
         */
        boolean posted;
        /**
         * finished on backward direction
         */
        boolean finished;
        /**
         * pending on backward direction
         */
        boolean pendingInBackwards;
        /**
         * a virtual handler for message transferring
         */
        boolean skipped;
        /**
         * only for debug
         */
        public String name;
        public long timeToExpire = 0;
        ITrxHandler trxHandler;
        Object inputMsg;
        Object outputMsg;
        Object tag;
        int tagValue;

        public void reset() {
            this.posted = false;
            this.finished = false;
            this.pending = false;
            this.pendingInBackwards = false;
            this.skipped = false;
            this.tag = null;
            this.tagValue = 0;
            this.outputMsg = null;
            this.inputMsg = null;
            this.name = null;
            this.trxHandler = null;
        }
    }
}
