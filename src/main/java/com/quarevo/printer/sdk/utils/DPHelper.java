/*
 * Drives a Bluetooth label printer through static calls. Each drawing method builds a CPCL command
 * with a fresh CpclCreater and pushes the bytes straight to the shared Kmbluetooth singleton. Each
 * query method sends a request through writeAndback and decodes fields from fixed offsets of the
 * reply. A caller connects with prn_Init, opens a page with prn_PageSetup, issues drawing calls,
 * then ends the page with prn_PagePrint. No state is kept here, so that order exists only in the
 * byte stream the printer receives.
 */
package com.quarevo.printer.sdk.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.quarevo.printer.sdk.impl.CpclCreater;
import com.quarevo.printer.sdk.impl.TsplCreater;
import com.quarevo.printer.sdk.km_bluetooth.Kmbluetooth;

public class DPHelper {

    public static void prn_PageClear() {
    }

    public static boolean prn_Init() {
        return false;
    }

    public static void prn_DeInit() {
    }

    /**
     * Opens the adapter with the Activity context, then connects to dev; only a connection result
     * of 0 counts as success.
     */
    public static boolean prn_Init(String dev, Activity activity) {
        //蓝牙打开并连接
        Kmbluetooth.getInstance().openBluetoothAdapter(activity);
        int res = Kmbluetooth.getInstance().getConnectedBlutooth(dev);
        return res == 0;
    }

    /**
     * Same as the Activity overload, but opens the adapter without a context.
     */
    public static boolean prn_Init(String dev) {
        //蓝牙打开并连接
        Kmbluetooth.getInstance().openBluetoothAdapter();
        int res = Kmbluetooth.getInstance().getConnectedBlutooth(dev);
        return res == 0;
    }

    /**
     * Sends three commands in order: page start carrying the label height, dot units so later
     * coordinates mean printer dots, then the page width. Drawing calls must come after this and
     * before prn_PagePrint.
     */
    public static void prn_PageSetup(int width, int height) {
        CpclCreater cpcl = new CpclCreater();
        byte[] textb = cpcl.crtiPageInit(0, 200, 200, height, 1);
        Kmbluetooth.getInstance().writeData(textb, null);
        byte[] unitb = cpcl.critUnit("IN-DOTS");
        Kmbluetooth.getInstance().writeData(unitb, null);
        byte[] pw = cpcl.crtiPW(width);
        Kmbluetooth.getInstance().writeData(pw, null);
    }

    /**
     * Ends the page with FORM, then prints with the plain print command when d_PreFeed is 0, or
     * with POPRINT for any other value. The return is always 0 and does not reflect anything the
     * printer sends back.
     */
    public static int prn_PagePrint(int d_PreFeed) {
        CpclCreater cpcl = new CpclCreater();
        byte[] formb = cpcl.crtiForm();
        Kmbluetooth.getInstance().writeData(formb, null);
        if (d_PreFeed == 0) {
            byte[] printb = cpcl.crtiPrint();
            Kmbluetooth.getInstance().writeData(printb, null);
        } else {
            byte[] printb = HexUtils.hexgetBytes("POPRINT\r\n");
            Kmbluetooth.getInstance().writeData(printb, null);
        }


        return  0 ;
    }

    public static void prn_DrawLine(int d_output, int d_x0, int d_y0, int d_x1, int d_y1) {
        CpclCreater cpcl = new CpclCreater();
        byte[] res = cpcl.crtiLine(d_x0, d_y0, d_x1, d_y1, d_output);
        Kmbluetooth.getInstance().writeData(res, null);
    }

    public static void prn_DrawText(int d_x0, int d_y0, String str, String fontID, int fontsize, int d_width, int d_justify, int oritentation, int style) {
        CpclCreater cpcl = new CpclCreater();
        String fontIDprn = "1";
        byte[] s;
        int fontWidth = 50;
        int fontSizeprn = 24;
        // Requested sizes fall into bands about ten wide, and each band picks a built-in font and
        // a magnification. For example, fontsize 45 lands in the third band, giving font "1" at
        // 2x2 and an assumed height of 48 dots.
        if (fontsize < 29) {
            fontIDprn = "1";
            fontSizeprn = 24;
            s = cpcl.critSetMag(1, 1);
        } else if (fontsize < 40) {
            fontIDprn = "4";
            fontSizeprn = 32;
            s = cpcl.critSetMag(1, 1);
        } else if (fontsize < 50) {
            fontIDprn = "1";
            fontSizeprn = 48;
            s = cpcl.critSetMag(2, 2);
        } else if (fontsize < 60) {
            fontIDprn = "4";
            fontSizeprn = 64;
            s = cpcl.critSetMag(2, 2);
        } else if (fontsize < 70) {
            fontIDprn = "1";
            fontSizeprn = 72;
            s = cpcl.critSetMag(3, 3);
        } else {
            fontIDprn = "4";
            fontSizeprn = 96;
            s = cpcl.critSetMag(3, 3);
        }
        String font = "";
        if (d_justify == 1) {
            font = "";
        } else if (d_justify == 2) {
            font = "";
        } else if (d_justify == 3) {
            font = "";
        }
        // The magnification must reach the printer before the text command so that it applies to
        // that text.
        Kmbluetooth.getInstance().writeData(s, null);
        byte[] res = cpcl.crtiText(font, fontIDprn, "0", d_x0, d_y0, str);
        System.out.println(new String(s));
        System.out.println(new String(res));
        Kmbluetooth.getInstance().writeData(res, null);
        // Underline width is estimated as the encoded byte count times half the font height; for
        // example, 4 bytes at height 32 gives 64 dots. If encoding throws, the initial 50 is kept.
        try {
            byte[] bytes = str.getBytes("");
            fontWidth = bytes.length * (fontSizeprn / 2);
        } catch (Exception e) {
        }
        // Style 1 underlines the text by drawing a line fontSizeprn + 2 dots thick, starting one
        // dot above the text origin.
        if (style == 1) {
            byte[] res2 = cpcl.crtiLine(d_x0, d_y0 - 1, d_x0 + fontWidth, d_y0 - 1, fontSizeprn + 2);
            Kmbluetooth.getInstance().writeData(res2, null);
        }
    }

    /**
     * Any nonzero barcodewid turns on the human-readable digits. The symbology sent is "128" with
     * fixed width and ratio arguments, whatever type and ratio hold.
     */
    public static void prn_DrawBarcode(int d_x0, int d_y0, String str, int type, int barcodewid, int ratio, int height) {
        CpclCreater cpcl = new CpclCreater();
        boolean showNumber = false;
        if (barcodewid != 0) {
            showNumber = true;
        }
        byte[] res = cpcl.crtiBarcode(showNumber, "128", 1, "1", height, d_x0, d_y0, str);
        Kmbluetooth.getInstance().writeData(res, null);
    }

    /**
     * Returns byte 5 of the reply, so the reply must hold at least six bytes or indexing throws.
     */
    public static int prn_PrinterStatus() {
        byte[] res = Kmbluetooth.getInstance().writeAndback(new byte[]{});
        return res[5];
    }

    /**
     * Takes reply bytes 5 and 6 as a two-character state; if decoding throws, an empty string is
     * returned.
     */
    public static String InitializePrintDevice() {
        byte[] res = Kmbluetooth.getInstance().writeAndback(new byte[]{});
        byte[] state = new byte[2];
        System.arraycopy(res, 5, state, 0, 2);
        String str = "";
        try {
            str = new String(state, "");
            System.out.println(new String(state, ""));
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * Any nonzero type sets the first flag of the QR command; the other layout arguments are
     * fixed.
     */
    public static void prn_DrawQR(int x0, int y0, String strcode, int size, String strcorretclevel, int type) {
        CpclCreater cpcl = new CpclCreater();
        boolean err = type != 0;
        byte[] b = cpcl.crtiQrcode(err, "", x0, y0, 2, size, strcorretclevel, "", strcode);
        Kmbluetooth.getInstance().writeData(b, null);
    }

    /**
     * Sends a formatted header, then the caller's raw image bytes as given, then CRLF. An
     * exception at any step is swallowed, which can leave the page partly written.
     */
    public static void prn_DrawBitmap(byte[] data, int width, int height, int size, int d_x0, int d_y0) {
        String str = String.format("", width, height, size, d_x0);
        try {
            byte[] formatb = str.getBytes("");
            Kmbluetooth.getInstance().writeData(formatb, null);
            Kmbluetooth.getInstance().writeData(data, null);
            byte fb[] = "\r\n".getBytes("");
            Kmbluetooth.getInstance().writeData(fb, null);
        } catch (Exception e) {
        }
    }

    /**
     * Converts the bitmap to a CPCL image command at (d_x0, d_y0). The width, height and size
     * arguments are not consulted, and failures are swallowed.
     */
    public static void prn_DrawBitmap(Bitmap bitmap, int width, int height, int size, int d_x0, int d_y0) {
        try {
            byte[] data = CpclBitmaptoCmd.cpcl_imgToInstruct(d_x0, d_y0, 1, 0, bitmap);
            Kmbluetooth.getInstance().writeData(data, null);
        } catch (Exception e) {
        }

    }

    /**
     * Uses the same size bands as prn_DrawText. The text command is sent between two watermark
     * commands that carry the rotation.
     */
    public static void prn_Canvas_DrawText(int d_x0, int d_y0, String str, int rotation, int fontsize) {
        CpclCreater cpcl = new CpclCreater();

        String fontIDprn = "1";
        byte[] s;
        if (fontsize < 29) {
            fontIDprn = "1";
            s = cpcl.critSetMag(1, 1);
        } else if (fontsize < 40) {
            fontIDprn = "4";
            s = cpcl.critSetMag(1, 1);
        } else if (fontsize < 50) {
            fontIDprn = "1";
            s = cpcl.critSetMag(2, 2);
        } else if (fontsize < 60) {
            fontIDprn = "4";
            s = cpcl.critSetMag(2, 2);
        } else if (fontsize < 70) {
            fontIDprn = "1";
            s = cpcl.critSetMag(3, 3);
        } else {
            fontIDprn = "4";
            s = cpcl.critSetMag(3, 3);
        }
        TsplCreater tspl = new TsplCreater();
        Kmbluetooth.getInstance().writeData(s, null);
        byte[] start = tspl.crtiWaterMark(rotation + "");
        Kmbluetooth.getInstance().writeData(start, null);
        byte[] res = cpcl.crtiText("", fontIDprn, "0", d_x0, d_y0, str);
        Kmbluetooth.getInstance().writeData(res, null);
        byte[] end = tspl.crtiWaterMark(rotation + "");
        Kmbluetooth.getInstance().writeData(end, null);
    }

    /**
     * Each reply stores a length at byte 5 and that many payload bytes from byte 6, and the two
     * payloads are joined with a comma. Byte 5 is signed, so a length above 127 reads as negative
     * and the array allocation throws.
     */
    public static String getDeviceCode() {
        byte[] n = Kmbluetooth.getInstance().writeAndback(new byte[]{});
        byte[] m = Kmbluetooth.getInstance().writeAndback(new byte[]{});
        int n1 = n[5];
        int m1 = m[5];
        System.out.println(m1);
        byte[] sn = new byte[n1];
        System.arraycopy(n, 6, sn, 0, n1);
        byte[] d_sn = new byte[m1];
        System.arraycopy(m, 6, d_sn, 0, m1);
        String string = "";
        try {
            string = new String(sn, "") + "," + new String(d_sn, "");
            System.out.println(string);
        } catch (Exception e) {
        }
        return string;
    }

    /**
     * Reads the same layout: a length at byte 5, then that many bytes from byte 6, decoded as
     * text.
     */
    public static String getFirmwareVersion() {
        byte[] n = Kmbluetooth.getInstance().writeAndback(new byte[]{});
        int n1 = n[5];
        byte[] firmwestate = new byte[n1];
        System.arraycopy(n, 6, firmwestate, 0, n1);
        String string = "";
        try {
            string = new String(firmwestate, "");
            System.out.println(string);
        } catch (Exception e) {
        }
        return string;
    }

    /**
     * Uses the same length-prefixed layout as the firmware query.
     */
    public static String getDeviceModel() {
        byte[] n = Kmbluetooth.getInstance().writeAndback(new byte[]{});
        int n1 = n[5];
        byte[] name = new byte[n1];
        System.arraycopy(n, 6, name, 0, n1);
        String string = "";
        try {
            string = new String(name, "");
            System.out.println(string);
        } catch (Exception e) {
        }
        return string;
    }

    /**
     * The result is the signed byte at index 5 written in decimal; for example, a raw 0x64 gives
     * "100".
     */
    public static String getBatteryCurrent() {
        byte[] n = Kmbluetooth.getInstance().writeAndback(new byte[]{});
        int n1 = n[5];
        System.out.println(n1);
        return n1 + "";
    }


}
