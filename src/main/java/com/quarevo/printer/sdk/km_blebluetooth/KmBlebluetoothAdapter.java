/*
 * Implements every KmBlebluetoothListener callback as an empty method, so callers can subclass it
 * and override only the events they need, as writeData(byte[], KmBlebluetoothAdapter) expects.
 */
package com.quarevo.printer.sdk.km_blebluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

public class KmBlebluetoothAdapter implements KmBlebluetooth.KmBlebluetoothListener {
    @Override
    public void writeProgress(int progress) {

    }

    @Override
    public void writeSuccess() {

    }

    @Override
    public void writeFail(String error) {

    }

    @Override
    public void connectSuccess() {

    }

    @Override
    public void connectSuccess(BluetoothSocket socket) {

    }

    @Override
    public void findDevice(BluetoothDevice device) {

    }
}
