// Stand-in for the RalmeTro fast DFU library (com.ralmetro.ble.gr.toolbox.app.libfastdfu), which no registry serves:
// the progress callback its callers implement.
package com.ralmetro.ble.gr.toolbox.app.libfastdfu

interface DfuProgressCallback {
    fun onDfuStart()

    fun onDfuProgress(percent: Int)

    fun onDfuComplete()

    fun onDfuError(error: String?, errorType: Error?)
}
