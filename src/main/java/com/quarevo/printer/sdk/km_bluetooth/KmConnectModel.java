/*
 * A plain holder that pairs a BluetoothDevice with its BluetoothSocket. Both fields stay null
 * until they are set, and nothing here opens or closes the socket.
 */
package com.quarevo.printer.sdk.km_bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

/**
 * 已连接的蓝牙设备及其Socket
 */
public class KmConnectModel {
    private BluetoothDevice device;
    private BluetoothSocket socket;

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothSocket getSocket() {
        return socket;
    }

    public void setSocket(BluetoothSocket socket) {
        this.socket = socket;
    }
}
