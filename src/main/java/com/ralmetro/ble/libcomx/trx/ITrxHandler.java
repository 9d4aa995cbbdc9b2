package com.ralmetro.ble.libcomx.trx;

/**
 * A handler of a TrxChain. Each forward call must answer through the context: post, skip, pend or
 * done.
 */
public interface ITrxHandler {
    void onTx(TrxMsgCtx msgCtx, Object msg);

    void onRx(TrxMsgCtx msgCtx, Object msg);

    void onPostTxComplete(TrxMsgCtx msgCtx, Object inputMsg, Object outputMsg);

    void onPostRxComplete(TrxMsgCtx msgCtx, Object inputMsg, Object outputMsg);

    void onException(TrxMsgCtx msgCtx, Throwable throwable);
}
