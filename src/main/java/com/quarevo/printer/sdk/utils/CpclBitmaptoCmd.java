/*
 * Builds a printer image command from a Bitmap. Each pixel becomes one bit, rows are padded to
 * whole bytes and the bits are packed into bytes. A text header gives the bytes per row, the
 * height in pixels and the x, y position. Mode 0 sends the raw bytes after a CG header, and mode 1
 * sends an EG header followed by the HexUtils.byteTobyteStr text. Mode 3 sends a CG header, the
 * length of the ZLibUtils.compress output and then that output, and any other mode returns an
 * empty array.
 */
package com.quarevo.printer.sdk.utils;

import android.graphics.Bitmap;

/**
 * description: 图片生成不同指令
 */
public class CpclBitmaptoCmd {

    public static byte[] cpcl_imgToInstruct(int x, int y, Bitmap bitmap) throws Exception {
        // Delegates with mode 0, the uncompressed binary CG form.
        return cpcl_imgToInstruct(x, y, 0, bitmap);


    }


    public static byte[] cpcl_imgToInstruct(int x, int y, int mode, int flip, Bitmap bitmap) throws Exception {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int paddingNumber = 0;

        if (width % 8 == 0) {
            paddingNumber = 0;
        } else {
            paddingNumber = 8 - (width % 8);
        }
        // 计算数组长度
        int bitmapWidth = (width + paddingNumber) / 8;
        int bitmapHeight = (height + paddingNumber) / 8;

        int[] onePixels = new int[width * height];
        // Reads all pixels in one call into a row-major array indexed y * width + x.
        bitmap.getPixels(onePixels, 0, width, 0, 0, width, height);
        StringBuilder imgString = new StringBuilder();
        for (int y1 = 0; y1 < height; y1++) {
            for (int x1 = 0; x1 < width; x1++) { // 解析像素点
                int pixel = onePixels[(y1 * width) + x1];

                // Flip 1 reads the array back to front, which turns the image by 180 degrees: with
                // width 3 and height 2, the first output pixel comes from index 5, the
                // bottom-right one.
                if (flip == 1) {//翻转
                    pixel = onePixels[(width * height) - 1 - ((y1 * width) + x1)];
                }


                int pixelAlpha = (pixel >> 24) & 0xff;
                // Fully transparent pixels count as blank. Others use the weighted grey 0.3 R +
                // 0.59 G + 0.11 B, and below 128 is dark and written as '1', the opposite polarity
                // to Compress.
                if (pixelAlpha != 0) {
                    //计算灰度值
                    int pixelGray = (int) (0.3 * ((pixel & 0xff0000) >> 16) + 0.59 * ((pixel & 0xff00) >> 8) + 0.11 * (pixel & 0xff));
                    if (pixelGray < 128) {
                        imgString.append("1");
                    } else {
                        imgString.append("0");
                    }
                } else {
                    //透明
                    imgString.append("0");
                }
            }
            // Padding bits are '0', that is, blank.
            for (int padding = 0; padding < paddingNumber; padding++) {
                imgString.append("0");
            }

        }

        String s = imgString.toString();
        System.out.println(s);


        byte[] oss = new byte[s.length() / 8];
        int j = 0;
        // Packs each 8 characters into one byte, high nibble first, in the same way as
        // Compress.getByteArrayFromString. The padding keeps the string length a multiple of 8.
        while (j < s.length()) {
            String sb = s.substring(j, j + 4);
            String sa = s.substring(j + 4, j + 8);
            byte bb = Byte.parseByte(sb, 2);
            byte ba = Byte.parseByte(sa, 2);
            bb = (byte) (bb << 4);
            byte addInt = (byte) (bb | ba);
            oss[(int) (j / 8)] = addInt;
            j += 8;
        }

        byte[] bytes = new byte[0];

        if (mode == 1) {
            String conStr = "EG " + bitmapWidth + " " + height + " " + x + " " + y + "\r\n"
                    + HexUtils.byteTobyteStr(oss)+"\r\n";

            // getBytes with gbk throws a checked exception if the charset is unsupported, which
            // the throws Exception clause covers.
            bytes = conStr.getBytes("gbk");
        } else if (mode == 0) {
            // Example: a 100 x 50 bitmap at 10, 20 has 4 padding bits and 13 bytes per row, giving
            // the header CG 13 50 10 20 followed by 650 data bytes and CRLF.
            String s1 = "CG " + bitmapWidth + " " + height + " " + x + " " + y + " ";

            bytes = HexUtils.byteMerger(s1.getBytes("gbk"), oss);
            bytes = HexUtils.byteMerger(bytes, "\r\n".getBytes("gbk"));
        } else if (mode == 3) {
            String s1 = "CG " + bitmapWidth + " " + height + " " + x + " " + y + ",";
            byte[] compress = ZLibUtils.compress(oss);
            // The compressed byte count is written as decimal text between commas, and the
            // compressed bytes and CRLF follow it.
            bytes = HexUtils.byteMerger(s1.getBytes("gbk"), (compress.length + ",").getBytes("gbk"));
            bytes = HexUtils.byteMerger(bytes, compress);
            bytes = HexUtils.byteMerger(bytes, "\r\n".getBytes("gbk"));
        }
        return bytes;
    }


    /**
     * Runs the same conversion as the five-argument method, without the flip option.
     */
    public static byte[] cpcl_imgToInstruct(int x, int y, int mode, Bitmap bitmap) throws Exception {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int paddingNumber = 0;
        if (width % 8 == 0) {
            paddingNumber = 0;
        } else {
            paddingNumber = 8 - (width % 8);
        }
        // 计算数组长度
        int bitmapWidth = (width + paddingNumber) / 8;
        int bitmapHeight = (height + paddingNumber) / 8;

        int[] onePixels = new int[width * height];
        bitmap.getPixels(onePixels, 0, width, 0, 0, width, height);
        StringBuilder imgString = new StringBuilder();
        for (int y1 = 0; y1 < height; y1++) {
            for (int x1 = 0; x1 < width; x1++) { // 解析像素点
                int pixel = onePixels[(y1 * width) + x1];


                int pixelAlpha = (pixel >> 24) & 0xff;
                if (pixelAlpha != 0) {
                    //计算灰度值
                    int pixelGray = (int) (0.3 * ((pixel & 0xff0000) >> 16) + 0.59 * ((pixel & 0xff00) >> 8) + 0.11 * (pixel & 0xff));
                    if (pixelGray < 128) {
                        imgString.append("1");
                    } else {
                        imgString.append("0");
                    }
                } else {
                    //透明
                    imgString.append("0");
                }
            }
            for (int padding = 0; padding < paddingNumber; padding++) {
                imgString.append("0");
            }

        }

        String s = imgString.toString();
        System.out.println(s);


        byte[] oss = new byte[s.length() / 8];
        int j = 0;
        while (j < s.length()) {
            String sb = s.substring(j, j + 4);
            String sa = s.substring(j + 4, j + 8);
            byte bb = Byte.parseByte(sb, 2);
            byte ba = Byte.parseByte(sa, 2);
            bb = (byte) (bb << 4);
            byte addInt = (byte) (bb | ba);
            oss[(int) (j / 8)] = addInt;
            j += 8;
        }

        byte[] bytes = new byte[0];

        if (mode == 1) {
            String conStr = "EG " + bitmapWidth + " " + height + " " + x + " " + y + "\r\n"
                    + HexUtils.byteTobyteStr(oss)+"\r\n";

            bytes = conStr.getBytes("gbk");
        } else if (mode == 0) {
            String s1 = "CG " + bitmapWidth + " " + height + " " + x + " " + y + " ";

            bytes = HexUtils.byteMerger(s1.getBytes("gbk"), oss);
            bytes = HexUtils.byteMerger(bytes, "\r\n".getBytes("gbk"));
        } else if (mode == 3) {
            String s1 = "CG " + bitmapWidth + " " + height + " " + x + " " + y + ",";
            byte[] compress = ZLibUtils.compress(oss);
            bytes = HexUtils.byteMerger(s1.getBytes("gbk"), (compress.length + ",").getBytes("gbk"));
            bytes = HexUtils.byteMerger(bytes, compress);
            bytes = HexUtils.byteMerger(bytes, "\r\n".getBytes("gbk"));
        }
        return bytes;
    }


}
