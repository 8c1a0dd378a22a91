/*
 * Builds CPCL commands as text lines ending in CR LF and encodes each line with
 * HexUtils.hexgetBytes, which uses GBK, so Chinese text content becomes GBK bytes. Parameters are
 * joined with single spaces in a fixed order. Each method returns the bytes of one command, or of
 * a short group of lines, for the caller to join.
 */
package com.quarevo.printer.sdk.impl;

import com.quarevo.printer.sdk.utils.HexUtils;

/**
 * CPCL指令生成：每个方法返回一行以CR LF结尾的指令字节
 */
public class CpclCreater {

    //! 页面初始化：偏移、水平/垂直分辨率、高度、份数
    public byte[] crtiPageInit(int offset, int hRes, int vRes, int height, int qty) {
        // For example, crtiPageInit(0, 200, 200, 400, 1) returns the bytes of "! 0 200 200 400
        // 1\r\n".
        return HexUtils.hexgetBytes("! " + offset + " " + hRes + " " + vRes + " " + height + " " + qty + "\r\n");
    }

    //单位：IN-DOTS、IN-MILLIMETERS等
    public byte[] critUnit(String unit) {
        return HexUtils.hexgetBytes(unit + "\r\n");
    }

    //PW 页面宽度
    public byte[] crtiPW(int width) {
        return HexUtils.hexgetBytes("PW " + width + "\r\n");
    }

    //FORM 打印后走到下一张标签
    public byte[] crtiForm() {
        return HexUtils.hexgetBytes("FORM\r\n");
    }

    //PRINT 开始打印
    public byte[] crtiPrint() {
        return HexUtils.hexgetBytes("PRINT\r\n");
    }

    //LINE 画线
    public byte[] crtiLine(int x0, int y0, int x1, int y1, int width) {
        return HexUtils.hexgetBytes("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width + "\r\n");
    }

    //SETMAG 字体放大倍数
    public byte[] critSetMag(int w, int h) {
        return HexUtils.hexgetBytes("SETMAG " + w + " " + h + "\r\n");
    }

    //TEXT 文本，command为空时用TEXT
    public byte[] crtiText(String command, String font, String size, int x, int y, String text) {
        // Both null and empty fall back to TEXT. For example, crtiText(null, "4", "0", 10, 20,
        // "abc") gives "TEXT 4 0 10 20 abc\r\n".
        String cmd = command == null || command.isEmpty() ? "TEXT" : command;
        return HexUtils.hexgetBytes(cmd + " " + font + " " + size + " " + x + " " + y + " " + text + "\r\n");
    }

    //BARCODE 一维条码，showText时在条码下打印内容
    public byte[] crtiBarcode(boolean showText, String type, int width, String ratio, int height, int x, int y, String data) {
        String bar = "BARCODE " + type + " " + width + " " + ratio + " " + height + " " + x + " " + y + " " + data + "\r\n";
        if (showText) {
            // Places the barcode line between a BARCODE-TEXT line and a BARCODE-TEXT OFF line, so
            // the text setting covers only this barcode. Its three arguments are fixed here and
            // cannot be passed in.
            bar = "BARCODE-TEXT 7 0 5\r\n" + bar + "BARCODE-TEXT OFF\r\n";
        }
        return HexUtils.hexgetBytes(bar);
    }

    //二维码：vertical时竖向，command为空时用BARCODE/VBARCODE，ecc纠错等级，inputMode为空时自动(A)
    public byte[] crtiQrcode(boolean vertical, String command, int x, int y, int model, int unit, String ecc, String inputMode, String data) {
        // With defaults, crtiQrcode(false, null, 10, 20, 2, 6, null, "", "abc") gives "BARCODE QR
        // 10 20 M 2 U 6\r\nMA,abc\r\nENDQR\r\n": the command becomes BARCODE, the level M and the
        // mode A.
        String cmd = command == null || command.isEmpty() ? (vertical ? "VBARCODE" : "BARCODE") : command;
        String level = ecc == null || ecc.isEmpty() ? "M" : ecc;
        String mode = inputMode == null || inputMode.isEmpty() ? "A" : inputMode;
        // Three lines: the header, then the data line prefixed by the level letter, the mode
        // letter and a comma, then ENDQR to close the block.
        return HexUtils.hexgetBytes(cmd + " QR " + x + " " + y + " M " + model + " U " + unit + "\r\n"
                + level + mode + "," + data + "\r\n" + "ENDQR\r\n");
    }
}
