/*
 * Creates folders and copies a recorded video into the public DCIM gallery, under a folder named
 * after the app package. saveVideoToAlbum picks the method by Android version. Below Q it copies
 * the file into DCIM/<package> with streams and asks the media scanner to index it. From Q on it
 * inserts a MediaStore row built by getVideoContentValues, copies the bytes to that row's URI,
 * then sets IS_PENDING to 0. Once the bytes are copied, the source file is deleted. Exceptions are
 * logged and reported as false.
 */
package com.melnevel.globalapp.common;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class FileHelper {


    /**
     * Returns true unless an exception is thrown; a false result from mkdirs does not change the
     * return value.
     */
    public static boolean ensureFolderOnStorage(String... folder) {
        try {
            for (String s : folder) {
                File f = new File(s);
                if (!f.exists()) f.mkdirs();
            }
        } catch (Exception err) {
            Log.e("FileHelper", "ensureFolderOnStorage: " + err.getMessage());
            return false;
        }
        return true;
    }

    public static boolean isFileExists(String videoFile) {
        File file = new File(videoFile);
        return file.exists();
    }


    /**
     * Logs the path, then branches on the running SDK level.
     */
    public static boolean saveVideoToAlbum(Context context, String videoFile) {
        LogUtils.d("saveVideoToAlbum() videoFile = [" + videoFile + "]");
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            return saveVideoToAlbumBeforeQ(context, videoFile);
        } else {
            return saveVideoToAlbumAfterQ(context, videoFile);
        }
    }


    private static boolean saveVideoToAlbumAfterQ(Context context, String videoFile) {
        try {
            ContentResolver resolver = context.getContentResolver();

            File videoSrc = new File(videoFile);

            // The values are built from the source file's name and size before the copy, so the
            // row records the original length.
            ContentValues values = getVideoContentValues(context, videoSrc, System.currentTimeMillis());
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

            copyFileAfterQ(context, resolver, videoSrc, uri);

            // Clears the values so the update changes only IS_PENDING and leaves the columns set
            // at insert untouched.
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, values, null, null);

            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (Exception err) {
            err.printStackTrace();
            return false;
        }
    }

    private static boolean saveVideoToAlbumBeforeQ(Context context, String videoFile) {
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File video = new File(videoFile);
        // Keeps the source file name under DCIM/<package>; FileOutputStream overwrites an existing
        // file of the same name.
        File file = new File(appDir, context.getPackageName() + File.separator + video.getName());
        file.getParentFile().mkdirs();

        FileInputStream fis = null;
        BufferedOutputStream bos = null;
        boolean copied = false;
        try {
            fis = new FileInputStream(video);
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Copies in 1 KB chunks; read returns -1 at the end of the file, which ends the loop.
            byte[] buf = new byte[1024];
            int temp = 0;
            while ((temp = fis.read(buf)) > 0) {
                bos.write(buf, 0, temp);
            }
            bos.flush();
            copied = true;
            // 通知图库更新
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"video/*"}, (path, uri) -> LogUtils.d("saveVideoToAlbum: " + path + " " + String.valueOf(uri)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fis != null) fis.close();
                if (bos != null) bos.close();
                // The source video is deleted only after a successful copy.
                if (copied && video != null) video.delete();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void copyFileAfterQ(Context context, ContentResolver resolver, File src, Uri dstUri)
            throws IOException {

        // Returns without copying when the device runs below Q or the app targets an SDK below Q;
        // the source file is then not deleted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.Q)
            return;

        OutputStream out = resolver.openOutputStream(dstUri);
        try {
            // Files.copy writes the whole file to the stream. The finally block closes the
            // provider's stream even if the copy throws, and that exception then skips the delete
            // below.
            Files.copy(src.toPath(), out);
        } finally {
            out.close();
        }

        // 释放占用
        src.delete();

    }

    /**
     * The time value in milliseconds fills DATE_TAKEN; DATE_MODIFIED and DATE_ADDED get it in seconds.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long time) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Q on. It puts the entry in DCIM/<package>, the same
            // folder the pre-Q copy uses.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        }
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        // The media columns take seconds, so integer division truncates: 5,432 ms becomes 5.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, time / 1000);
        values.put(MediaStore.MediaColumns.DATE_ADDED, time / 1000);
        // The size is read from the source file before the copy; for a missing file, File.length
        // gives 0.
        values.put(MediaStore.MediaColumns.SIZE, file.length());

        return values;
    }

}
