package com.melnevel.blelib.utils

/** Result codes of the FIT file check and repair ([FitNative.rebuildFitByteArray]). */
enum class FitResultCode(val code: Int) {
    Ok(0),
    DataError(1),
    StructuralError2(2),
    StructuralError3(3),
    FileException(4),
    FileExceptionDataError(5),
    StructuralError6(6),
    StructuralError7(7),
    CanNotFix(8),
    FileIsEmpty(-1),
    CLibraryParsingFailed(-2),
    CLibraryReturnsEmpty(-3)
}
