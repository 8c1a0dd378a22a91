/*
 * Gives every listener callback, plus readByte, an empty body so callers override only what they
 * need; readByte runs on getConnectDeviceOnly's background reader thread.
 */
package com.quarevo.printer.sdk.km_bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

public class KmbluetoothAdapter implements Kmbluetooth.KmbluetoothListener {
    @Override
    public void findDevice(BluetoothDevice device){}
    @Override
    public void connectSuccess() {
    }
    @Override
    public void connectSuccess(BluetoothSocket socket){}
    @Override
    public void writeSuccess(){}
    @Override
    public void writeFail(final String string){

    }
    /**是数据出口*/
    public void readByte(final byte[] data){
    }
}
