/*
 * Declares seven fixed connection states, from NONE to IN_TRANSITION, for callers to compare
 * against.
 */
package com.melnevel.globalapp.creeksdk.mylibrary

enum class ConnectionStatus{
    NONE,
    CONNECT,
    CONNECTING,
    SYNC,
    SYNC_COMPLETE,
    UNCONNECTED,
    IN_TRANSITION
}
