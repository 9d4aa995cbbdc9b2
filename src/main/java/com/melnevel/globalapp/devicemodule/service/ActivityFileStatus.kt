/*
 * States of an activity file through download, upload, user deletion, repair or cancellation.
 */
package com.melnevel.globalapp.devicemodule.service

enum class ActivityFileStatus {
    NotStart,
    Downloading,
    Waiting,
    DownloadError,
    Uploading,
    UploadError,
    Uploaded,
    UserDelete,
    FileNeedRepair,
    Cancelled
}
