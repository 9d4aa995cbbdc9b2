// Forward declaration for P13 (build/forward/README.md): only the signature that P05 calls
// (DeviceBleManagerHandler flips the device's 0/1 switches with it).
package com.melnevel.globalapp.equipment

fun Int.toggle(): Int = if (this == 0) 1 else 0
