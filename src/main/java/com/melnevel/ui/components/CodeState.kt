package com.melnevel.ui.components

/**
 * State of one verification code box: filled, holding the cursor, or still empty.
 */
enum class CodeState {
    ENTERED,
    INPUTTING,
    PENDING
}
