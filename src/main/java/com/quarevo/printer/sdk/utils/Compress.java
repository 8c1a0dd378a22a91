/*
 * Turns a Bitmap into a row-by-row string of '0' and '1' characters. In compressA it also produces
 * a shorter text in which runs of whole 0x00 or 0xFF bytes become bracketed tokens and the other
 * bytes become hex. Both methods start from the same thresholding, and each row is padded to a
 * multiple of 8 bits. compressA then packs the mixed stretches through getByteArrayFromString and
 * byteToHex.
 */
package com.quarevo.printer.sdk.utils;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.TreeMap;

public class Compress {


    public Compress() {

    }

    /**
     * 位图转灰阶0和1的字符串
     *
     * @param bitmap 位图
     * @return string length = (bitmap.width + padding to a multiple of 8) * bitmap.height
     */
    public static String getGrayString(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int paddingNumber = 0;
        // Pads each row to whole bytes: a width of 10 gives 6 padding bits, so every row has 16
        // characters.
        if (width % 8 == 0) {
            paddingNumber = 0;
        } else {
            paddingNumber = 8 - (width % 8);
        }
        // 计算数组长度
        int bitmapWidth = (width + paddingNumber) / 8;
        StringBuilder imgString = new StringBuilder();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) { // 解析像素点
                int pixel = bitmap.getPixel(x, y);
                int[] argb = new int[3];
                argb[0] = (pixel & 0x00ff0000) >> 16; // RR
                argb[1] = (pixel & 0x0000ff00) >> 8; // GG
                argb[2] = pixel & 0x000000ff; // BB
                // A plain average of red, green and blue, with alpha ignored. Below 200 counts as
                // dark and is written as '0', so light pixels and the padding are '1'.
                int grey = (argb[0] + argb[1] + argb[2]) / 3;
                if (grey < 200) { //实色
                    imgString.append("0");
                } else { //未打印
                    imgString.append("1");
                }
            }
            for (int padding = 0; padding < paddingNumber; padding++) {
                imgString.append("1");
            }
        }
        return imgString.toString();
    }

    public void file() {


    }

    /**
     * @param bitmap 位图
     * @return 压缩后的字符串
     */
    public static String compressA(Bitmap bitmap) {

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
        StringBuilder imgString = new StringBuilder();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) { // 解析像素点
                int pixel = bitmap.getPixel(x, y);
                int[] argb = new int[3];
                argb[0] = (pixel & 0x00ff0000) >> 16; // RR
                argb[1] = (pixel & 0x0000ff00) >> 8; // GG
                argb[2] = pixel & 0x000000ff; // BB
                int grey = (argb[0] + argb[1] + argb[2]) / 3;
                if (grey < 200) { //实色
                    imgString.append("0");
                } else { //未打印
                    imgString.append("1");
                }
            }

            for (int padding = 0; padding < paddingNumber; padding++) {
                imgString.append("1");
            }
        }


        String s1 = imgString.toString();
        System.out.println("s1:" + s1);
        System.out.println("s1length:" + s1.length());


        // Start index of each run of all-0 or all-1 bytes -> "(<bit><run length>)"
        Map<Integer, String> ss = new TreeMap<>();

        // Scans aligned 8-character groups. Only groups that are all '0' or all '1' start a run;
        // mixed groups are left for the hex pass below.
        for (int i = 0; i < s1.length(); i = i + 8) {

            if (s1.substring(i, i + 8).equals("00000000")) {
                String va = "0";
                int j = 0;
                while (i + 8 * (j + 1) < s1.length() && s1.substring(i + 8 * (j + 1), i + 8 * (j + 2)).equals("00000000")) {//当到达s1尾部长度时停止
                    j++;
                }
                j++;
                ss.put(i, "(" + va + Integer.toString(j) + ")");
                // Skips the rest of the run, and the loop's own += 8 then moves past it. Example:
                // the bits 00000000 00000000 10100011 11111111 give the entry (02) at 0 and (11)
                // at 24.
                i += (j - 1) * 8;
            } else if (s1.substring(i, i + 8).equals("11111111")) {
                String va = "1";
                int j = 0;
                while (i + 8 * (j + 1) < s1.length() && s1.substring(i + 8 * (j + 1), i + 8 * (j + 2)).equals("11111111")) {
                    j++;
                }
                j++;
                ss.put(i, "(" + va + Integer.toString(j) + ")");
                i += (j - 1) * 8;
            }

        }


        StringBuilder s2 = new StringBuilder();

        int lastStart = 0;

        // TreeMap keys ascend, so the text between the previous run end and this run start is a
        // mixed stretch, hex-encoded before the token. The example yields (02)A3(11).
        for (int ks : ss.keySet()) {

            String substring = s1.substring(lastStart, ks);
            if (substring.length() > 0) {
                s2.append(byteToHex(getByteArrayFromString(substring)));
            }

            s2.append(ss.get(ks));

            // The run length is read back from the token between the bit digit and the closing
            // bracket, for example 2 in (02), which gives the next start 0 + 2 * 8 = 16.
            lastStart = ks + Integer.parseInt(ss.get(ks).substring(2, ss.get(ks).length() - 1)) * 8;
        }


        // Mixed bytes after the last run still need hex.
        if (lastStart < s1.length()) {
            s2.append(byteToHex(getByteArrayFromString(s1.substring(lastStart, s1.length()))));
        }

        System.out.println("压缩前length:" + s1.length());
        System.out.println("压缩后length:" + s2.toString().length());

        return s2.toString();
    }


    /**
     * The length must be a multiple of 8. Each half is parsed as a 4-bit number and the high one
     * is shifted: for 10100011 that is 10 << 4 = 0xA0, ORed with 3, giving 0xA3.
     */
    public static byte[] getByteArrayFromString(String s) {
        byte[] res = new byte[s.length() / 8];
        for (int j = 0; j < s.length(); j += 8) {
            String sB = s.substring(j, j + 4);
            String sA = s.substring(j + 4, j + 8);
            byte bb = Byte.parseByte(sB, 2);
            byte ba = Byte.parseByte(sA, 2);
            bb = (byte) (bb << 4);
            int addInt = bb | ba;

            res[(int) (j / 8)] = (byte) addInt;

        }
        return res;
    }

    public static String byteToHex(byte[] datas) {
        if (datas == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int j;
        String vv;
        for (j = 0; j < datas.length; j++) {
            // Adding 0x100 forces three hex digits, and dropping the first leaves two with any
            // leading zero kept: 0x0A becomes 10a, then 0a, then 0A after upper-casing.
            vv = Integer.toString((datas[j] & 0xff) + 0x100, 16).substring(1);
            sb.append(vv);
        }
        return sb.toString().toUpperCase();
    }

}
