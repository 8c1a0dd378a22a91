/*
 * Builds TSPL label-printer commands as byte arrays that callers join into one job and send to the
 * printer. Most methods format a single text command ending in CR LF and convert it through
 * HexUtils.hexgetBytes. The three status and control methods instead return fixed byte sequences
 * taken from hex strings. Optional trailing fields are left out when their value is 0, and for
 * PRINT when the second count is 1 or less. crtiInitPage chains several builders into one page
 * header, and crtiBitmap_a1 rescales an Android Bitmap before encoding it.
 */
package com.quarevo.printer.sdk.impl;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.quarevo.printer.sdk.api.AbsTsplCreater;
import com.quarevo.printer.sdk.utils.HexUtils;

/**
 * Keeps no per-call state, so one instance can build any number of commands in any order.
 */
public class TsplCreater extends AbsTsplCreater {
    public static final String TAG = "TsplCreater";

    //TSPL指令：BOLD 开启或关闭粗体模式
    @Override
    public byte[] crtiBold(int status) {
        // status is written exactly as passed, with no range check: crtiBold(1) produces "BOLD 1"
        // followed by CR LF.
        String bold = "BOLD " + status + "\r\n";
        return HexUtils.hexgetBytes(bold);
    }

    //BLINE 设置黑标
    @Override
    public byte[] crtiBline(float m, float n) {
        // Floats are joined using Java's float-to-string form, so crtiBline(3, 0) produces "BLINE
        // 3.0mm,0.0mm" rather than "3mm".
        String bline = "BLINE " + m + "mm," + n + "mm" + "\r\n";
        return HexUtils.hexgetBytes(bline);
    }

    //OFFSET 设置纠偏值
    @Override
    public byte[] crtiOffset(float n) {
        // Uses the same float formatting as BLINE: crtiOffset(-1.5f) gives "OFFSET -1.5mm".
        String offset = "OFFSET " + n + "mm" + "\r\n";
        return HexUtils.hexgetBytes(offset);
    }

    //QRCODE 打印 QR 码
    @Override
    public byte[] crtiQRCode(int x, int y, String error, int cellwidth, String mode, int rotation, String model, String mask, String content) {
        // Only content is wrapped in double quotes. error, mode, model and mask are inserted bare,
        // so callers must pass them as the exact TSPL tokens.
        String sQRCode = "QRCODE " + x + "," + y + "," + error + "," + cellwidth + "," + mode + "," + rotation + "," + model + "," + mask + "," + "\"" + content + "\"" + "\r\n";
        return HexUtils.hexgetBytes(sQRCode);
    }

    //BARCODE 打印一维条形码
    @Override
    public byte[] crtiBarcode(int x, int y, String type, int height, int human, int rotation, int narrow, int wide, int alignment, String content) {
        // With alignment 0 the alignment field is dropped entirely. For example,
        // crtiBarcode(10,20,"128",50,1,0,2,2,0,"A1") gives BARCODE 10,20,"128",50,1,0,2,2,"A1".
        // Any other value, including a negative one, is written just before the quoted content.
        if (alignment == 0) {
            String sBarCode = "BARCODE " + x + "," + y + "," + "\"" + type + "\"" + "," + height + "," + human + "," + rotation + "," + narrow + "," + wide + "," + "\"" + content + "\"" + "\r\n";
            return HexUtils.hexgetBytes(sBarCode);
        } else {
            String sBarCode = "BARCODE " + x + "," + y + "," + "\"" + type + "\"" + "," + height + "," + human + "," + rotation + "," + narrow + "," + wide + "," + alignment + "," + "\"" + content + "\"" + "\r\n";
            return HexUtils.hexgetBytes(sBarCode);
        }
    }

    //SELFTEST 打印自检页
    @Override
    public byte[] crtiSelftest(String n) {
        String selfTest = "SELFTEST " + n + "\r\n";
        return HexUtils.hexgetBytes(selfTest);
    }

    //DELAY 延迟指令执行
    @Override
    public byte[] crtiDelay(int time) {
        String delay = "DELAY " + time + "\r\n";
        return HexUtils.hexgetBytes(delay);
    }

    //CUT 切纸
    @Override
    public byte[] crtiCut() {
        String cut = "CUT" + "\r\n";
        return HexUtils.hexgetBytes(cut);
    }

    //SOUND 蜂鸣器鸣叫
    @Override
    public byte[] crtiSound(int level, int interval) {
        String sound = "SOUND " + level + "," + interval + "\r\n";
        return HexUtils.hexgetBytes(sound);
    }

    //DIRECTION 打印方向及镜像
    @Override
    public byte[] crtiDirection(int direction, int mirror) {
        // mirror is written first and direction second, so crtiDirection(1, 0) emits "DIRECTION
        // 0,1".
        String dir = "DIRECTION " + mirror + "," + direction + "\r\n";
        return HexUtils.hexgetBytes(dir);
    }

    //GAP 设置标签间隙
    @Override
    public byte[] crtiGap(int m, int n) {
        // Both values are whole millimetres: crtiGap(2, 0) gives "GAP 2mm,0mm".
        String gap = "GAP " + m + "mm," + n + "mm" + "\r\n";
        return HexUtils.hexgetBytes(gap);
    }

    //REFERENCE 设置打印时原点
    @Override
    public byte[] crtiReference(int x, int y) {
        String ref = "REFERENCE " + x + "," + y + "\r\n";
        return HexUtils.hexgetBytes(ref);
    }

    //SHIFT 设置偏移值
    @Override
    public byte[] crtiShift(int shift) {
        String shi = "SHIFT " + shift + "\r\n";
        return HexUtils.hexgetBytes(shi);
    }

    //SPEED 调节打印机走纸速度
    @Override
    public byte[] crtiSpeed(String speed) {
        // speed is taken as a string, so fractional values such as "1.5" pass through unchanged;
        // crtiInitPage builds it from an int.
        String spe = "SPEED " + speed + "\r\n";
        return HexUtils.hexgetBytes(spe);
    }

    //CLS 清除影像缓存区
    @Override
    public byte[] crtiClear() {
        String cls = "CLS" + "\r\n";
        return HexUtils.hexgetBytes(cls);
    }

    //FEED 走纸规定的长度
    @Override
    public byte[] crtiFeed(int m) {
        String feed = "FEED " + m + "\r\n";
        return HexUtils.hexgetBytes(feed);
    }

    //FORMFEED 走撕取位置
    @Override
    public byte[] crtiFormFeed() {
        String formfeed = "FORMFEED " + "\r\n";
        return HexUtils.hexgetBytes(formfeed);
    }

    //BACKFEED 逆向走纸
    @Override
    public byte[] crtiBackFeed(int n) {
        String backfeed = "BACKFEED " + n + "\r\n";
        return HexUtils.hexgetBytes(backfeed);
    }

    //BACKUP 回撤标签纸
    @Override
    public byte[] crtiBackup(int shift) {
        String backup = "BACKUP " + shift + "\r\n";
        return HexUtils.hexgetBytes(backup);
    }

    //SIZE 设定标签尺寸
    @Override
    public byte[] crtiSize(int x, int y) {
        // Width and height are both given in millimetres: crtiSize(40, 30) gives "SIZE 40mm,30mm".
        String stringSize = "SIZE " + x + "mm," + y + "mm" + "\r\n";
        return HexUtils.hexgetBytes(stringSize);
    }


    //PRINT 开始打印
    @Override
    public byte[] crtiPrint(int a, int b) {
        // The second field is added only when b is greater than 1: crtiPrint(1, 3) gives "PRINT
        // 1,3", while crtiPrint(1, 1) and crtiPrint(1, 0) both give "PRINT 1".
        if (b > 1) {
            String stringPrint = "PRINT " + a + "," + b + "\r\n";
            return HexUtils.hexgetBytes(stringPrint);
        } else {
            String stringPrint = "PRINT " + a + "\r\n";
            return HexUtils.hexgetBytes(stringPrint);
        }
    }

    //BAR 画线
    @Override
    public byte[] crtiBar(int x, int y, int width, int height) {
        String bar = "BAR " + x + "," + y + "," + width + "," + height + "\r\n";
        return HexUtils.hexgetBytes(bar);
    }

    //BOX 画矩形
    @Override
    public byte[] crtiBox(int xs, int ys, int xe, int ye, int lineThickness, int roundness) {
        // roundness 0 selects the five-field form with no corner radius. Any non-zero value
        // becomes a sixth field.
        if (roundness == 0) {
            String box = "BOX " + xs + "," + ys + "," + xe + "," + ye + "," + lineThickness + "\r\n";
            return HexUtils.hexgetBytes(box);
        } else {
            String box = "BOX " + xs + "," + ys + "," + xe + "," + ye + "," + lineThickness + "," + roundness + "\r\n";
            return HexUtils.hexgetBytes(box);
        }
    }

    // DENSITY 设置打印浓度
    @Override
    public byte[] crtiDensity(String n) {
        String spe = "DENSITY " + n + "\r\n";
        return HexUtils.hexgetBytes(spe);
    }

    //CIRCLE 画圆形
    @Override
    public byte[] crtiCircle(int x, int y, int diameter, int lineThickness) {
        String circle = "CIRCLE " + x + "," + y + "," + diameter + "," + lineThickness + "\r\n";
        return HexUtils.hexgetBytes(circle);

    }

    //ELLIPSE 画椭圆
    @Override
    public byte[] crtiEllipse(int x, int y, int a, int b, int lineThickness) {
        String ellipse = "ELLIPSE " + x + "," + y + "," + a + "," + b + "," + lineThickness + "\r\n";
        return HexUtils.hexgetBytes(ellipse);
    }

    // ERASE 清除指定区域
    @Override
    public byte[] crtiErase(int x, int y, int width, int height) {
        String erase = "ERASE " + x + "," + y + "," + width + "," + height + "\r\n";
        return HexUtils.hexgetBytes(erase);
    }

    // REVERSE 反白指定区域
    @Override
    public byte[] crtiReverse(int x, int y, int width, int height) {
        String reverse = "REVERSE " + x + "," + y + "," + width + "," + height + "\r\n";
        return HexUtils.hexgetBytes(reverse);
    }

    // BLOCK 多行文本打印
    @Override
    public byte[] crtiBlock(int x, int y, int width, int height, String font, int horizontalMagnification, int verticalMagnification, int spaceWidth, int space, int alignment, String content) {
        // As with BARCODE, alignment 0 omits the alignment field, leaving ten fields before the
        // quoted content. Any other value is inserted between space and content.
        if (alignment == 0) {
            String block = "BLOCK " + x + "," + y + "," + width + "," + height + "," + "\"" + font + "\"" + "," + horizontalMagnification + "," + verticalMagnification + "," + spaceWidth + "," + space + "," + "\"" + content + "\"" + "\r\n";
            return HexUtils.hexgetBytes(block);
        } else {
            String block = "BLOCK " + x + "," + y + "," + width + "," + height + "," + "\"" + font + "\"" + "," + horizontalMagnification + "," + verticalMagnification + "," + spaceWidth + "," + space + "," + alignment + "," + "\"" + content + "\"" + "\r\n";
            return HexUtils.hexgetBytes(block);
        }

    }

    //获取自定义状态码
    @Override
    public byte[] critGetDevStat() {
        // Returns bytes decoded from a fixed hex string by HexUtils.strTobytes. Unlike the text
        // commands, nothing is formatted and no CR LF is appended.
        return HexUtils.strTobytes("1B213F");
    }

    //重启系統
    @Override
    public byte[] critRestart() {
        // Fixed hex sequence with no parameters, built the same way as in critGetDevStat.
        return HexUtils.strTobytes("1B2143");
    }

    //恢复出厂设置
    @Override
    public byte[] critReset() {
        // Fixed hex sequence, built the same way as in critGetDevStat.
        return HexUtils.strTobytes("1B2152");
    }


    // WATERMARK 设置水印
    @Override
    public byte[] crtiWaterMark(String material) {
        String watermark = "WATERMARK " + material + "\r\n";
        return HexUtils.hexgetBytes(watermark);
    }

    // TEXT 文本打印
    @Override
    public byte[] crtiText(int x, int y, String font, int xscale, int yscale, int xmul, int ymul, String content) {
        // A ymul of 0 drops that field, so the line carries one multiplier before the quoted
        // content. Any other ymul is written as a separate field after xmul.
        if (ymul == 0) {
            String text = "TEXT " + x + "," + y + "," + "\"" + font + "\"" + "," + xscale + "," + yscale + "," + xmul + "," + "\"" + content + "\"" + "\r\n";
            return HexUtils.hexgetBytes(text);
        } else {
            String text = "TEXT " + x + "," + y + "," + "\"" + font + "\"" + "," + xscale + "," + yscale + "," + xmul + "," + ymul + "," + "\"" + content + "\"" + "\r\n";
            return HexUtils.hexgetBytes(text);
        }


    }

    /**
     * The header fields are x, y, width, height and mode, in that order.
     * The data bytes are appended unchanged, followed by CR LF.
     */
    @Override
    public byte[] crtiBitmap(int x, int y, int mode, int width, int height, String count, byte[] data) {
        // The header ends with a comma, so the raw data bytes follow it with no separator. The
        // trailing CR LF is appended as a separate array.
        byte[] content = HexUtils.strTobytes(String.format("BITMAP %d,%d,%d,%d,%d,", x, y, width, height, mode));
        content = HexUtils.byteMerger(content, data);
        content = HexUtils.byteMerger(content, "\r\n".getBytes());
        return content;

    }

    /**
     * Builds a page header in a fixed order: optional CLS, then SIZE, REFERENCE, DIRECTION and up
     * to two SPEED commands, merged into one array. For example, clearCmd false with both speeds
     * at -1 yields only SIZE, REFERENCE and DIRECTION.
     */
    @Override
    public byte[] crtiInitPage(int width, int height, int xoffset, int yoffset, boolean mirror, boolean rotate, int printSpeed, int backupspeed, boolean clearCmd) {
        byte[] tiClear = crtiClear();
        byte[] tiSize = crtiSize(width, height);
        //按初始化页面方式，所以需要附加Clear
        byte[] head = clearCmd ? HexUtils.byteMerger(tiClear, tiSize) : tiSize;

        // REFERENCE and DIRECTION are always included, whatever the flags are.
        head = HexUtils.byteMerger(head, crtiReference(xoffset, yoffset));
        head = HexUtils.byteMerger(head, crtiDirection(mirror ? 1 : 0, rotate ? 1 : 0));
        // -1 means leave the speed unset. The command is built before the check but is appended
        // only when printSpeed is not -1.
        byte[] tiSpeed = crtiSpeed("" + printSpeed);
        if (printSpeed != -1)
            head = HexUtils.byteMerger(head, tiSpeed);

        // backupspeed is also emitted as a SPEED command, placed after printSpeed's, whenever it
        // is not -1.
        byte[] tiBackupspeed = crtiSpeed("" + backupspeed);
        if (backupspeed != -1)
            head = HexUtils.byteMerger(head, tiBackupspeed);


        return head;
    }

    /**
     * Scales the bitmap to 100 pixels wide and returns one BITMAP line built by String.format and
     * encoded with the platform default charset. Pixel data comes from HexUtils.getGrayString.
     */
    public byte[] crtiBitmap_a1(int x, int y, String mode, Bitmap b) {
        // The same factor is applied to both axes, so the aspect ratio is kept. A 200x300 bitmap
        // gives sx 0.5 and becomes 100x150; a bitmap already 100 wide is left as is.
        if (b.getWidth() != 100) {
            double sx = 100.0f / b.getWidth();
            System.out.println("sx---" + sx);
            Matrix matrix = new Matrix();
            matrix.setScale((float) sx, (float) sx);
            b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
        }
        String data = HexUtils.getGrayString(b);
        mode.substring(0, 1);
        // The second size field is the height divided by 8, rounded up: a height of 150 gives (150
        // + 7) / 8 = 19.
        return String.format("BITMAP %d,%d,%d,%d,%s,%s\r\n",
                x, y,
                b.getWidth(),
                (b.getHeight() + 7) / 8,
                mode,
                data
        ).getBytes();
    }
}
