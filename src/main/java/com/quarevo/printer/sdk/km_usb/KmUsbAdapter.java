/*
 * Empty KmUsb.KmUsbListener, so callers override only the callbacks they need.
 */
package com.quarevo.printer.sdk.km_usb;

public class KmUsbAdapter implements KmUsb.KmUsbListener {
    @Override
    public void connectSuccess() {

    }

    @Override
    public void writeSuccess() {

    }

    @Override
    public void writeFail(String msg) {

    }
}
