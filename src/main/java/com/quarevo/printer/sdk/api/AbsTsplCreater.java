/*
 * Declares the full set of TSPL command builders as abstract methods. Each method takes one
 * command's parameters and returns that command's encoded bytes. It neither sends the bytes nor
 * combines them with other commands. Callers join the returned arrays into a job, as FastCase does
 * with the same-named crtiClear, crtiSize, crtiText, crtiBarcode, crtiQRCode and crtiPrint methods
 * of TsplCreater. A subclass must implement every method listed here.
 */
package com.quarevo.printer.sdk.api;

/**
 * TSPL指令生成基类：每个方法返回一条指令的字节
 */
public abstract class AbsTsplCreater {
    public abstract byte[] crtiBold(int status);
    public abstract byte[] crtiBline(float m, float n);
    public abstract byte[] crtiOffset(float n);
    /**
     * FastCase.addQRCode passes its arguments straight through in this same order, so the
     * parameter order here must not change.
     */
    public abstract byte[] crtiQRCode(int x, int y, String error, int cellwidth, String mode, int rotation, String model, String mask, String content);
    /**
     * The parameter order matches FastCase.addBarcode, which forwards its own arguments unchanged.
     */
    public abstract byte[] crtiBarcode(int x, int y, String type, int height, int human, int rotation, int narrow, int wide, int alignment, String content);
    public abstract byte[] crtiSelftest(String n);
    public abstract byte[] crtiDelay(int time);
    public abstract byte[] crtiCut();
    public abstract byte[] crtiSound(int level, int interval);
    public abstract byte[] crtiDirection(int direction, int mirror);
    public abstract byte[] crtiGap(int m, int n);
    public abstract byte[] crtiReference(int x, int y);
    public abstract byte[] crtiShift(int shift);
    public abstract byte[] crtiSpeed(String speed);
    public abstract byte[] crtiClear();
    public abstract byte[] crtiFeed(int m);
    public abstract byte[] crtiFormFeed();
    public abstract byte[] crtiBackFeed(int n);
    public abstract byte[] crtiBackup(int shift);
    public abstract byte[] crtiSize(int x, int y);
    public abstract byte[] crtiPrint(int a, int b);
    public abstract byte[] crtiBar(int x, int y, int width, int height);
    public abstract byte[] crtiBox(int xs, int ys, int xe, int ye, int lineThickness, int roundness);
    public abstract byte[] crtiDensity(String n);
    public abstract byte[] crtiCircle(int x, int y, int diameter, int lineThickness);
    public abstract byte[] crtiEllipse(int x, int y, int a, int b, int lineThickness);
    public abstract byte[] crtiErase(int x, int y, int width, int height);
    public abstract byte[] crtiReverse(int x, int y, int width, int height);
    /**
     * The text block takes its box, font, magnification, spacing and alignment together with the
     * content in one call.
     */
    public abstract byte[] crtiBlock(int x, int y, int width, int height, String font, int horizontalMagnification, int verticalMagnification, int spaceWidth, int space, int alignment, String content);
    public abstract byte[] critGetDevStat();
    public abstract byte[] critRestart();
    public abstract byte[] critReset();
    public abstract byte[] crtiWaterMark(String material);
    /**
     * FastCase.addText forwards its arguments to this signature in the same order.
     */
    public abstract byte[] crtiText(int x, int y, String font, int xscale, int yscale, int xmul, int ymul, String content);
    /**
     * The image bytes are passed as a raw array together with the bitmap's position, mode, width
     * and height, while count is given as a String.
     */
    public abstract byte[] crtiBitmap(int x, int y, int mode, int width, int height, String count, byte[] data);
    /**
     * Collects the page setup values (size, offsets, mirror, rotate, speeds and a clearCmd flag)
     * into a single call that returns one byte array.
     */
    public abstract byte[] crtiInitPage(int width, int height, int xoffset, int yoffset, boolean mirror, boolean rotate, int printSpeed, int backupspeed, boolean clearCmd);
}
