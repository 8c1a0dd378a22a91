/*
 * Static byte helpers for building printer commands. They turn text into GBK bytes, turn hex text
 * into bytes and back, and merge or slice byte arrays. Bitmap-to-gray strings and byte-to-hex
 * output are handed to Compress.
 */
package com.quarevo.printer.sdk.utils;

import android.graphics.Bitmap;

import java.nio.charset.Charset;

/**
 * 字节、十六进制文本与打印机编码(GBK)之间的转换
 */
public class HexUtils {
    /**
     * Looked up once and shared by every text-to-bytes conversion in this class.
     */
    private static final Charset GBK = Charset.forName("GBK");

    //指令文本转字节(打印机使用GBK编码)
    public static byte[] hexgetBytes(String text) {
        return text.getBytes(GBK);
    }

    //十六进制文本("1B213F")转字节，其他文本按GBK编码
    public static byte[] strTobytes(String str) {
        // Any even-length string made only of hex digits is decoded as hex, so "12" becomes one
        // byte 0x12 rather than two characters. "123" has odd length and is GBK-encoded instead.
        // An empty string matches and gives an empty array.
        if (str.length() % 2 == 0 && str.matches("[0-9A-Fa-f]*")) {
            return hexStr2ByteArr(str);
        }
        return hexgetBytes(str);
    }

    //十六进制文本转字节
    public static byte[] hexStr2ByteArr(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Each pair of characters is parsed in base 16, so "1B" gives 27. The cast keeps the
            // low 8 bits, so "FF" gives -1. With an odd length the last character is dropped,
            // because out has length / 2 slots.
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }

    //字节转十六进制文本(大写)
    public static String byteTobyteStr(byte[] data) {
        return Compress.byteToHex(data);
    }

    //合并两个字节数组
    public static byte[] byteMerger(byte[] a, byte[] b) {
        // Neither array may be null. The result is a new array holding a followed by b, and both
        // inputs are left unchanged.
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    //截取字节数组
    public static byte[] subByte(byte[] data, int start, int length) {
        // start plus length must not exceed data.length, or System.arraycopy throws.
        byte[] out = new byte[length];
        System.arraycopy(data, start, out, 0, length);
        return out;
    }

    //位图转灰阶0和1的字符串
    public static String getGrayString(Bitmap bitmap) {
        return Compress.getGrayString(bitmap);
    }
}
