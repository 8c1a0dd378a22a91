/*
 * Turns Android bitmaps into ESC/POS GS v 0 raster images for the same Bluetooth link. Every path
 * thresholds each pixel to a mark and pads each row to a multiple of eight dots. It then packs
 * eight marks per byte by parsing each half as a base-2 nibble, and prefixes an 8-byte header
 * holding the mode, the row width in bytes and the height. esc_imgToInstructAll returns one image,
 * while esc_imgToInstruct returns the same data split into headed bands of up to 80 rows.
 * esc1_imgToInstruct and singleThreshold write to Kmbluetooth directly, the former band by band
 * through write().
 */
package com.quarevo.printer.sdk.utils;

import android.graphics.Bitmap;

import com.quarevo.printer.sdk.km_bluetooth.Kmbluetooth;

public class EscBitmaptoCmd {

    /**
     * Returns a single raster command covering the whole bitmap; aModel goes into the mode byte.
     */
    public static byte[] esc_imgToInstructAll(final int aModel, Bitmap bitmap) throws Exception {

        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        byte[] aBitmapCmd = new byte[0];
        int aNoByte = 0;
        // The pad count makes every row a whole number of bytes. For example, width 203 leaves 203
        // % 8 = 3, so 5 pad marks give 208 dots, which is 26 bytes.
        if (width % 8 != 0) {
            aNoByte = 8 - width % 8;
        }
        byte[] aLenByte = new byte[8];
        aLenByte[0] = 0x1D;
        aLenByte[1] = 0x76;
        aLenByte[2] = 0x30;
        aLenByte[3] = (byte) aModel;
        //////////参数
        byte aWidthByte1;//包括宽度不足8的倍数的数据
        aWidthByte1 = (byte) ((width + aNoByte) / 8);
        // Height is split low byte first; for example, 300 gives low 44 and high 1. The high width
        // byte stays 0, so only rows of up to 255 bytes (2040 dots) fit.
        byte aHeight1 = (byte) (height % 256);
        byte aHeight2 = (byte) (height / 256);
        aLenByte[4] = aWidthByte1;
        aLenByte[5] = 0;
        aLenByte[6] = aHeight1;
        aLenByte[7] = aHeight2;
        //图片二值化
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];

                // The shift is signed, so an opaque pixel yields -1 rather than 255. Only a fully
                // transparent pixel gives 0 and takes the separate branch.
                int alpha = ((grey & 0xFF000000) >> 24);

                if (alpha != 0) {
                    // Luminance with weights 0.3, 0.59 and 0.11 is compared with 128. Pure red
                    // gives 76 and takes the first branch, while pure white gives 255 and takes
                    // the second.
                    int ret = (int) ((((grey & 0x00FF0000) >> 16) * 0.3
                            + ((grey & 0x0000FF00) >> 8) * 0.59
                            + ((grey & 0x000000FF)) * 0.11));
                    if (ret < 128) {

                        sb.append("");
                    } else {
                        sb.append("");
                    }

                } else {

                    sb.append("");
                }

            }

            // Pad marks are appended at the end of each row, before the next row starts, so each
            // row begins on a byte boundary.
            for (int i1 = 0; i1 < aNoByte; i1++) {
                sb.append("");
            }
        }
        String s = sb.toString();
        byte[] icmd = new byte[s.length() / 8];
        // Each group of eight marks becomes one byte: the first four form the high nibble and the
        // last four the low nibble, each read in base 2.
        for (int i = 0; i < s.length(); i += 8) {
            String s1 = s.substring(i, i + 4);
            String s2 = s.substring(i + 4, i + 8);
            byte b1 = Byte.parseByte(s1, 2);
            byte b2 = Byte.parseByte(s2, 2);

            icmd[i / 8] = (byte) ((b1 << 4) | (b2));

        }

        aBitmapCmd = HexUtils.byteMerger(aLenByte, icmd);

        return aBitmapCmd;
    }

    /**
     * Produces the same packed pixels as esc_imgToInstructAll, but as consecutive bands of at most
     * 80 rows, each with its own header.
     */
    public static byte[] esc_imgToInstruct(final int aModel, Bitmap bitmap) throws Exception {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        byte[] aBitmapCmd = new byte[0];
        int aNoByte = 0;
        if (width % 8 != 0) {
            aNoByte = 8 - width % 8;
        }
        //图片二值化
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];

                int alpha = ((grey & 0xFF000000) >> 24);

                if (alpha != 0) {
                    int ret = (int) ((((grey & 0x00FF0000) >> 16) * 0.3
                            + ((grey & 0x0000FF00) >> 8) * 0.59
                            + ((grey & 0x000000FF)) * 0.11));
                    if (ret < 128) {

                        sb.append("");
                    } else {
                        sb.append("");
                    }

                } else {

                    sb.append("");
                }

            }

            for (int i1 = 0; i1 < aNoByte; i1++) {
                sb.append("");
            }
        }
        String s = sb.toString();
        byte[] icmd = new byte[s.length() / 8];
        for (int i = 0; i < s.length(); i += 8) {
            String s1 = s.substring(i, i + 4);
            String s2 = s.substring(i + 4, i + 8);
            byte b1 = Byte.parseByte(s1, 2);
            byte b2 = Byte.parseByte(s2, 2);

            icmd[i / 8] = (byte) ((b1 << 4) | (b2));

        }

        int aWidthByte1;//包括宽度不足8的倍数的数据
        aWidthByte1 = (width + aNoByte) / 8;
        byte aHeight1 = (byte) (height % 256);
        byte aHeight2 = (byte) (height / 256);


        byte[] icmdAll = new byte[0];
        // The band count rounds up; for example, height 200 gives three bands of 80, 80 and 40
        // rows.
        int imageCount = height % 80 == 0 ? height / 80 : height / 80 + 1;//一张图片由多少部分组成

        for (int i = 0; i < imageCount; i++) {
            byte[] aLenByte = new byte[8];
            aLenByte[0] = 0x1D;
            aLenByte[1] = 0x76;
            aLenByte[2] = 0x30;
            aLenByte[3] = (byte) aModel;
            aLenByte[4] = (byte) aWidthByte1;
            aLenByte[5] = 0;
            // The last band takes whatever bytes remain and derives its row count from them. With
            // 26-byte rows and 200 rows, 5200 - 2*26*80 = 1040 bytes, which gives 40 rows. The
            // high height byte is always 0 because a band never exceeds 80 rows.
            if (i ==  imageCount-1) {

                byte[] icmd6080 = HexUtils.subByte(icmd,i*aWidthByte1*80,icmd.length-i*aWidthByte1*80);
                aLenByte[6] = (byte)(icmd6080.length/aWidthByte1);
                aLenByte[7] = 0;
                icmdAll = HexUtils.byteMerger(HexUtils.byteMerger(icmdAll,aLenByte),icmd6080);
            } else {
                aLenByte[6] = (byte)80;
                aLenByte[7] = 0;
                byte[] icmd6080 = HexUtils.subByte(icmd,i*aWidthByte1*80,aWidthByte1*80);
                icmdAll = HexUtils.byteMerger(HexUtils.byteMerger(icmdAll,aLenByte),icmd6080);
            }
        }

        aBitmapCmd = icmdAll;
        return aBitmapCmd;
    }

    /**
     * Streams the image instead of returning it. A prefix command goes first, then each finished
     * band of 80 rows (or the final partial band) is sent through write(), and a trailing command
     * ends the job. The return value is always null, so the output exists only on the link.
     */
    public static byte[] esc1_imgToInstruct(final int aModel, Bitmap bitmap) throws Exception {
        int xFlag = 0;
        Kmbluetooth.getInstance().writeData(HexUtils.hexStr2ByteArr(""), null);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int aNoByte = 0;
        if (width % 8 != 0) {
            aNoByte = 8 - width % 8;
        }
        int aWidthByte1 = (width + aNoByte) / 8;
        //图片二值化

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int[] argb = new int[3];
                // Reads pixels one at a time and thresholds on the plain average of red, green and
                // blue, unlike the weighted luminance the other methods use.
                int grey = bitmap.getPixel(j, i);
                argb[0] = (grey & 0x00FF0000) >> 16;
                argb[1] = (grey & 0x0000FF00) >> 8;
                argb[2] = (grey & 0x000000FF);
                String alpha = null;
                if (((grey & 0xFF000000) >> 24) == 0) {
                    alpha = "";
                } else if ((argb[0] + argb[1] + argb[2]) / 3 < 128) {
                    alpha = "";
                } else {
                    alpha = "";
                }

                sb.append(alpha);

            }

            for (int i1 = 0; i1 < aNoByte; i1++) {
                sb.append("");
            }
            // xFlag counts finished rows, so the send fires after rows 80, 160 and so on, and once
            // more at the last row. The builder is then replaced so that each band is packed on
            // its own.
            xFlag++;

            // send the image in blocks of at most 80 rows
            if (xFlag % 80 == 0 || xFlag == height) {

                write(sb, aWidthByte1, aModel);
                sb = new StringBuilder();

            }
        }


        Kmbluetooth.getInstance().writeData("".getBytes(), null);


        return null;
    }


    /**
     * Packs one band and sends it with its own header, recovering the height from the packed
     * length; for example, 2080 bytes at 26 bytes per row gives 80 rows. widthBytes must be
     * nonzero, and the mark count a multiple of eight, or the division or the parsing fails.
     */
    public static void write(StringBuilder sb, int widthBytes, int model) {


        String s = sb.toString();
        byte[] icmd = new byte[s.length() / 8];
        for (int i = 0; i < s.length(); i += 8) {
            String s1 = s.substring(i, i + 4);
            String s2 = s.substring(i + 4, i + 8);
            byte b1 = Byte.parseByte(s1, 2);
            byte b2 = Byte.parseByte(s2, 2);

            icmd[i / 8] = (byte) ((b1 << 4) | (b2));

        }

        byte aWidthByte1;
        aWidthByte1 = (byte) widthBytes;
        byte aHeight1 = (byte) (icmd.length / widthBytes % 256);
        byte aHeight2 = (byte) (icmd.length / widthBytes / 256);

        byte[] aLenByte = new byte[8];
        aLenByte[0] = 0x1D;
        aLenByte[1] = 0x76;
        aLenByte[2] = 0x30;
        aLenByte[3] = (byte) model;
        aLenByte[4] = aWidthByte1;
        aLenByte[5] = 0;
        aLenByte[6] = aHeight1;
        aLenByte[7] = aHeight2;

        byte[] icmd6080 = icmd;
        byte[] icmdAll1 = HexUtils.byteMerger(aLenByte, icmd6080);
        Kmbluetooth.getInstance().writeData(icmdAll1, null);
    }

    /**
     * Sends a prefix command, then the whole image as one header and raster block without banding,
     * using the weighted luminance threshold.
     */
    public static void singleThreshold(Bitmap bitmap, int model) {
        Kmbluetooth.getInstance().writeData(HexUtils.hexStr2ByteArr(""), null);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int aNoByte = 0;
        if (width % 8 != 0) {
            aNoByte = 8 - width % 8;
        }
        //图片二值化
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        System.out.println("" + width + "" + height);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];
                int alpha = ((grey & 0xFF000000) >> 24);
                if (alpha != 0) {
                    int ret = (int) ((((grey & 0x00FF0000) >> 16) * 0.3
                            + ((grey & 0x0000FF00) >> 8) * 0.59
                            + ((grey & 0x000000FF)) * 0.11));
                    if (ret < 128) {

                        sb.append("");
                    } else {
                        sb.append("");
                    }

                } else {

                    sb.append("");
                }

            }

            for (int i1 = 0; i1 < aNoByte; i1++) {
                sb.append("");
            }


        }
        System.out.println("");
        String s = sb.toString();
        System.out.println("" + s.length());
        byte[] icmd = new byte[s.length() / 8];
        for (int i = 0; i < s.length(); i += 8) {
            String s1 = s.substring(i, i + 4);
            String s2 = s.substring(i + 4, i + 8);
            byte b1 = Byte.parseByte(s1, 2);
            byte b2 = Byte.parseByte(s2, 2);

            icmd[i / 8] = (byte) ((b1 << 4) | (b2));
        }

        byte aWidthByte1;//包括宽度不足8的倍数的数据
        aWidthByte1 = (byte) ((width + aNoByte) / 8);
        byte aHeight1 = (byte) (height % 256);
        byte aHeight2 = (byte) (height / 256);

        byte[] aLenByte = new byte[8];
        aLenByte[0] = 0x1D;
        aLenByte[1] = 0x76;
        aLenByte[2] = 0x30;
        aLenByte[3] = (byte) model;
        aLenByte[4] = aWidthByte1;
        aLenByte[5] = 0;
        aLenByte[6] = aHeight1;
        aLenByte[7] = aHeight2;

        byte[] icmd6080 = icmd;
        byte[] icmdAll1 = HexUtils.byteMerger(aLenByte, icmd6080);
        Kmbluetooth.getInstance().writeData(icmdAll1, null);
    }
}
