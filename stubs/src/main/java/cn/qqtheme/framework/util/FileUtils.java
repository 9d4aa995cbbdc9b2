// Stand-in for AndroidPicker Common 1.5.x (cn.qqtheme.framework), written for this project: a file's MIME type
// from its extension.
package cn.qqtheme.framework.util;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public final class FileUtils {
    private FileUtils() {
    }

    /** The MIME type for the path's extension, or the any-type wildcard when it is unknown. */
    public static String getMimeType(String path) {
        int dot = path.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }
}
