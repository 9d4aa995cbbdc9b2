package com.melnevel.globalapp.core

/**
 * Whether a third-party route is chosen for syncing, or already synced.
 */
enum class SelectStatus {
    NotSelected, Selected, Synced
}
