/*
 * Decodes images from content URIs, file paths or Base64 text into bitmaps, and re-decodes large
 * images at a reduced sample size to limit memory use. Size is judged by JPEG-encoding the full
 * bitmap at quality 100. Above 100 KB, the image bounds are read first, and computeSize turns them
 * into an inSampleSize aimed at about 480 by 480 pixels. Errors in the URI-based methods are
 * logged and give a null result.
 */
package com.taltevio.devicemanage.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * oom策略优化
     *
     * @param context
     * @param uri
     * @return
     */
    public static Bitmap getCompressBitmap(Context context, Uri uri) {
        // Returns the full-size bitmap when its JPEG form is 100 KB or less, and otherwise the
        // sampled one; any exception gives null.
        try {
            //得到ContentResolver，Android四大组件之一的ContentProvider提供了应用间共享数据的方式，获取ContentResolver通过Context
            ContentResolver contentResolver = context.getContentResolver();

            //加载到内存要缩放
            ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);

            ByteArrayOutputStream os = new ByteArrayOutputStream();//将bitmap放入flstream 读取大小
            // Because the size check uses integer division, sampling starts at 101 KB: 103,423
            // bytes divides to 100 and stays full size, while 103,424 divides to 101.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);//高质量压缩
            // 判断如果图片大于100K,进行压缩避免在生成图片时溢出
            if (os.toByteArray().length / 1024 > 100) {
                //第一次读取 只读取 不加载
                BitmapFactory.Options options = new BitmapFactory.Options();
                //不加载 只是获取图片相关信息宽高
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                options.inSampleSize = computeSize(options, 480, 480);
                options.inJustDecodeBounds = false;
                Bitmap scaledBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                ByteArrayOutputStream scaledStream = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, scaledStream);

                //回收旧的 bitmap
                bitmap.recycle();
                // The original is recycled before the scaled bitmap takes its place, so only the
                // returned bitmap stays usable.
                bitmap = scaledBitmap;
            }
            descriptor.close();

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * oom策略优化
     *
     * @param filePath
     * @return
     */
    public static File compressBitmapToFile(Context context, String filePath) {
        //加载到内存要缩放
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        // The bytes written to the file come from this stream: either the quality-100 JPEG of the
        // full image or, past 100 KB, the quality-75 JPEG of the sampled image that replaces it.
        ByteArrayOutputStream os = new ByteArrayOutputStream();//将bitmap放入flstream 读取大小
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);//高质量压缩
        // 判断如果图片大于100K,进行压缩避免在生成图片时溢出
        if (os.toByteArray().length / 1024 > 100) {
            //第一次读取 只读取 不加载
            BitmapFactory.Options options = new BitmapFactory.Options();
            //不加载 只是获取图片相关信息宽高
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            options.inSampleSize = computeSize(options, 480, 480);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(filePath, options);
            os = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, os);

            bitmap.recycle();
        }
        // The output goes in the app's external cache directory under a name built from the source
        // file name, so compressing the same path twice overwrites the earlier file.
        String fileName = context.getExternalCacheDir().getAbsolutePath() +"/"+ FileUtils.getFileNameFromPath(filePath)+".png";
        File file=new File(fileName);
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(os.toByteArray());
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the caller gets null instead of the file.
            file = null;
        }
        return file;

    }


    /**
     * 计算合适的缩放比例sampleSize值
     *
     * @param options      包含原始图片的大小
     * @param reqWidth     想要的图片宽度
     * @param reqHeight    想要的图片高度
     * @return inSampleSize
     */
    private static int computeSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // These bounds come from the bounds-only decode made just before the call.
        int outHeight = options.outHeight;
        int outWidth  = options.outWidth;
        //宽高取偶数

        if (outWidth % 2 == 1) {
            outWidth++;
        }
        if (outHeight % 2 == 1) {
            outHeight++;
        }

        int inSampleSize = 1;

        // Worked example: 3000 wide by 4000 high against 480 gives round(8.33)=8 and
        // round(6.25)=6, so 6. BitmapFactory then uses the nearest lower power of two, which is 4.
        if (outHeight > reqHeight || outWidth > reqWidth) {
            inSampleSize = Math.min(Math.round((float) outHeight / (float) reqHeight),
                    Math.round((float) outWidth / (float) reqWidth));
        }

        // A long, thin image can round one ratio to 0. For example, 1000 wide by 200 high gives
        // min(round(0.42), round(2.08)) = 0, which is raised to 1.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        return inSampleSize;

    }


    /**
     * @param context
     * @param uri
     * @return
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {

        try {

            //加载到内存要缩放
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(
                    uri, "r");
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            // Decodes at full size with no sampling; any exception gives null.
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            descriptor.close();

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 根据Base64数据返回bitmap对象
     */
    public static Bitmap getByBase64Data(String picBase64Data) {
        // Base64.decode throws IllegalArgumentException on malformed input, and data that is not
        // an image makes decodeByteArray return null.
        byte[] bytes = Base64.decode(picBase64Data, Base64.DEFAULT);
        if (bytes != null) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }
}
