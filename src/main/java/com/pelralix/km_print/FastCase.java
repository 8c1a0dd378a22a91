/*
 * Builds one TSPL print job as a single byte array. Each add method asks its TsplCreater for one
 * command's bytes and appends them to printCmd, so the bytes appear in the order the add methods
 * were called.
 */
package com.pelralix.km_print;

import com.quarevo.printer.sdk.impl.TsplCreater;
import com.quarevo.printer.sdk.utils.HexUtils;

/**
 * 一个TSPL打印任务：按添加顺序把指令拼进printCmd
 */
public class FastCase {
    /**
     * Starts as an empty array so the first merge has something to append to. It is replaced by a
     * new array on every add, so a reference taken earlier does not see later commands.
     */
    public byte[] printCmd = new byte[0];
    private final TsplCreater tspl = new TsplCreater();

    //CLS 清除打印机缓存
    public void addCls() {
        add(tspl.crtiClear());
    }

    //SIZE 标签宽高(mm)
    public void addSize(int width, int height) {
        add(tspl.crtiSize(width, height));
    }

    public void addText(int x, int y, String font, int xscale, int yscale, int xmul, int ymul, String content) {
        add(tspl.crtiText(x, y, font, xscale, yscale, xmul, ymul, content));
    }

    public void addBarcode(int x, int y, String type, int height, int human, int rotation, int narrow, int wide, int alignment, String content) {
        add(tspl.crtiBarcode(x, y, type, height, human, rotation, narrow, wide, alignment, content));
    }

    public void addQRCode(int x, int y, String error, int cellwidth, String mode, int rotation, String model, String mask, String content) {
        add(tspl.crtiQRCode(x, y, error, cellwidth, mode, rotation, model, mask, content));
    }

    //PRINT 份数
    public void addPrint(int a, int b) {
        add(tspl.crtiPrint(a, b));
    }

    private void add(byte[] cmd) {
        // byteMerger copies both arrays into a new one each time, so building n commands copies
        // all earlier bytes again on every call.
        printCmd = HexUtils.byteMerger(printCmd, cmd);
    }
}
