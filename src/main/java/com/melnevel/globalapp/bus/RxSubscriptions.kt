/*
 * Keeps one process-wide CompositeDisposable that gathers Rx subscriptions so they can be
 * cancelled together; callers add a Disposable when subscribing, then remove it or clear the whole
 * set.
 */
package com.melnevel.globalapp.bus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * CompositeDisposable 管理器
 *
 */
object RxSubscriptions {

    /**
     * 管理各种订阅Disposable，防止内存泄露
     */
    private val mSubscriptions = CompositeDisposable()

    /**
     * 添加订阅到 mSubscriptions
     */
    fun add(s: Disposable?) {
        if (s == null) return
        mSubscriptions.add(s)
    }

    /**
     * 从 mSubscriptions 中移除订阅
     */
    fun remove(s: Disposable?) {
        if (s == null) return
        mSubscriptions.remove(s)
    }

    /**
     * 清除 mSubscriptions
     */
    fun clear() {
        mSubscriptions.clear()
    }

    /**
     * 取消订阅 mSubscriptions 中所有的事件
     */
    fun dispose() {
        // Unlike clear, this is final: RxJava disposes anything added afterwards straight away.
        mSubscriptions.dispose()
    }

    /**
     * 判断是否取消订阅状态
     */
    fun isDisposed(): Boolean {
        return mSubscriptions.isDisposed
    }
}
