/*
 * Stores objects as JSON text in files under the app's cache directory and reads them back. put
 * serializes with GsonHelper and writes through putJson. getObject and getList read a file and
 * convert it to one object or to a list of the given class. Failures are swallowed: writes return
 * false and reads return null, so a missing file and a parse error look the same to callers.
 */
package com.melnevel.globalapp.common;

import android.content.Context;

import cn.finalteam.toolsfinal.io.FileUtils;

import com.melnevel.globalapp.core.GsonHelper;

import java.io.File;
import java.util.List;

public class GsonFileCacher {

    public static boolean put(Context context, String fileName, Object obj) {
        String str = GsonHelper.toString(obj);
        return putJson(context, fileName, str);
    }

    public static boolean putJson(Context context, String fileName, String json) {
        try {
            // The system can clear the cache directory, so a file written here may be gone on a
            // later read.
            FileUtils.write(new File(context.getCacheDir(), fileName), json);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static <T> T getObject(Context context, String fileName, Class<T> clazz) {
        try {
            String str = FileUtils.readFileToString(new File(context.getCacheDir(), fileName));
            return GsonHelper.convertEntity(str, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> getList(Context context, String fileName, Class<T> clazz) {
        try {
            String str = FileUtils.readFileToString(new File(context.getCacheDir(), fileName));
            return GsonHelper.convertEntities(str, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
