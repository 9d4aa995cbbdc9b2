/*
 * Converts bitmaps to byte arrays or files, and captures views as bitmaps. bitmapToByteArray
 * encodes the whole image losslessly as PNG. The public bmpToByteArray takes the top-left square
 * of the image, redraws it into an RGB_565 bitmap and encodes that as JPEG at the given quality.
 * getBitmapFromView copies a view's drawing cache. saveBitmap writes a bitmap as a PNG file and
 * returns its absolute path, or null when the write fails.
 */
package com.melnevel.globalapp.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapHelper {

    /*************************************************************************************************/
    /*********************************Bmp相关操作*************************************************/
    /*************************************************************************************************/
    /**
     * bitmap to byte数组
     */
    public static byte[] bitmapToByteArray(Bitmap bm) {
        // 创建一个字节数组输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 设置位图的压缩格式，质量为100%，并放入字节数组输出流中
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // 将字节数组输出流转化为字节数组byte[]
        return baos.toByteArray();
    }

    /**
     * 将bitmap压缩成byte数组
     */
    public static byte[] bmpToByteArray(Bitmap bmp, int quality) {
        // The square's side is the shorter dimension, so both 300x500 and 500x300 give 300x300.
        // The source rect starts at 0,0, so the top-left square is kept.
        int desWidth = 0;
        int desHeight = 0;
        if (bmp.getHeight() > bmp.getWidth()) {
            desWidth = bmp.getWidth();
            desHeight = bmp.getWidth();
        } else {
            desWidth = bmp.getHeight();
            desHeight = bmp.getHeight();
        }
        // RGB_565 has no alpha channel and uses 2 bytes per pixel, so any transparency in the
        // source is lost before the JPEG encode.
        Bitmap output = Bitmap.createBitmap(desWidth, desHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(output);
        while (true) {
            canvas.drawBitmap(bmp, new Rect(0, 0, desWidth, desHeight), new Rect(0, 0, desWidth, desHeight), null);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            output.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Frees only the temporary square bitmap once it is encoded; the caller's bmp is left
            // intact.
            output.recycle();
            // 第二个参数：压缩质量, 该值0-100, 100表示不压缩 得到byte[]
            byte[] bs = baos.toByteArray();
            try {
                baos.close();
                return bs;
            } catch (Exception e) {
                desWidth = bmp.getHeight();
                desHeight = bmp.getHeight();
            }
        }
    }

    /**
     * 图片质量压缩
     *
     * @param bmp 待压缩Bitmap
     * @param isEditor 是否压缩原图
     * @return 完成压缩的byte数组
     */
    private static byte[] bmpToByteArray(Bitmap bmp, boolean isEditor) {
        int size = 100;
        // 第二个参数：压缩质量, 该值0-100, 100表示不压缩 得到byte[]
        byte[] bs = bmpToByteArray(bmp, size);
        LogUtils.d("zipBitmap: quality=" + size + "   size=" + bs.length);
        while (bs.length > 32 * 1024) {
            if (size > 10) {
                size -= 10;
            } else {
                size--;
            }
            if (size <= 0) {
                LogUtils.e("zipBitmap: 失败，很无奈清晰度已经降为0，但压缩的图像依然不符合微信的要求，最后size=" + bs.length);
                break;
            }
            bs = bmpToByteArray(bmp, size);
            LogUtils.d("zipBitmap: quality=" + size + "   size=" + bs.length);
        }
        if (isEditor) {
            bmp.recycle();// 自由选择是否进行回收
        }
        return bs;
    }

    /*************************************************************************************************/
    /*********************************View相关操作*************************************************/
    /*************************************************************************************************/
    /**
     * 将View转换成Bmp
     */
    public static Bitmap getBitmapFromView(View view) {
        // Enabling the drawing cache renders the view's current look. The view needs a size from
        // layout for that cache to have pixels to copy. createBitmap copies the cache so the
        // result stays valid after the cache is turned off and released on the next line.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 保存bitmap
     */
    public static String saveBitmap(String path, String fileName, Bitmap img) {

        File file = null;
        // With a null or empty path, fileName is resolved against the process's working directory
        // instead of a folder.
        if (path != null && path.length() > 0) {
            file = new File(path, fileName);
        } else {
            file = new File(fileName);
        }

        // Removes any existing file first, so the new PNG replaces it entirely.
        if (file.exists())
            file.delete();

        try {
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 90 has no effect on the output.
                img.compress(Bitmap.CompressFormat.PNG, 90, fOut);

                fOut.flush();
            } finally {
                // Close runs even when compress or flush throws. The exception then reaches the
                // catches below, and the method returns null.
                fOut.close();
            }
            return file.getAbsolutePath();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
