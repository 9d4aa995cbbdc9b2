// Stand-in for FileProvider7 1.0.0 (com.zhy.base), written for this project: a Uri for a file that other apps can
// open: a content Uri from the app's FileProvider (authority <package>.android7.fileprovider) when the manifest
// declares it, else a file Uri.
package com.zhy.base.fileprovider;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileProvider7 {
    private FileProvider7() {
    }

    public static Uri getUriForFile(Context context, File file) {
        String authority = context.getPackageName() + ".android7.fileprovider";
        if (context.getPackageManager().resolveContentProvider(authority, 0) != null) {
            return FileProvider.getUriForFile(context, authority, file);
        }
        return Uri.fromFile(file);
    }
}
