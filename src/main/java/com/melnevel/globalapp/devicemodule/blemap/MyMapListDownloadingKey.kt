/*
 * Builds a downloading row's list key by joining id and fullName with no separator.
 */
package com.melnevel.globalapp.devicemodule.blemap

import com.melnevel.globalapp.devicemodule.bean.DownloadingMapBean

val MyMapListDownloadingKey = { item: DownloadingMapBean ->
    "${item.id}${item.fullName}"
}
