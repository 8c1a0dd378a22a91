/*
 * Manages one BLE printer connection per process through a singleton that holds the GATT handle,
 * the chosen write characteristic, the negotiated packet size and the connection state.
 * openBluetoothAdapter must run first, since it stores the Activity and obtains the LE scanner.
 * Scanning then reports each new named device to a listener. getConnectDevice opens GATT, requests
 * an MTU of 185, derives the packet size from the MTU actually granted, then discovers services
 * and keeps the first characteristic whose properties equal 12. writeData splits a command into
 * packets and pushes each one through sendOnece, blocking until the stack accepts it and reporting
 * progress, success or failure to the write listener.
 */
package com.quarevo.printer.sdk.km_blebluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * All fields live on the single instance, so every caller shares the same device, GATT handle and
 * listeners.
 */
public class KmBlebluetooth {
    //连接到的蓝牙设备
    BluetoothDevice seleteBleTooth;
    //通讯服务
    BluetoothGatt mGatt;

    BluetoothAdapter mBluetoothAdapter;
    BluetoothLeScanner mBluetoothLeScanner;
    private boolean mScanning;

    /**
     * Set in onServicesDiscovered and cleared by closeBluetoothAdapter. writeData refuses to send
     * while either UUID is null.
     */
    UUID serviceId;
    UUID characterId;

    //发现设备回调
    KmBlebluetoothListener deviceBack;
    //连接回调
    KmBlebluetoothListener connectBack;
    //写入回调
    KmBlebluetoothListener writeBack;
    Activity activity;
    /**
     * The flag is set on the first 133 status and never cleared in this class. As a result, at
     * most one automatic reconnect happens for the life of the singleton.
     */
    private boolean isRetry = false;//避免蓝牙状态133不断重连

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and JVM class initialization ensures it is built once.
     */
    private static class SingletonHolder {
        private static final KmBlebluetooth instance = new KmBlebluetooth();
    }

    private KmBlebluetooth() {
    }

    public static KmBlebluetooth getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Must run before scanning, because it stores the Activity used by isLocationOpen and
     * connectGatt and obtains the LE scanner. If Bluetooth is off, it only asks the user to enable
     * it and returns with the scanner still null, so it must be called again afterwards.
     */
    public void openBluetoothAdapter(Activity activity) {
        this.activity = activity;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            return;
        }

        // The location prompt does not stop the method, which goes straight on to the Bluetooth
        // check.
        if (!isLocationOpen()) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivityForResult(intent, 1);//此为设置完成后返回到获取界面
        }
        final int REQUEST_ENABLE_BT = 1;
        if (!mBluetoothAdapter.isEnabled()) {//判断蓝牙是否打开
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(intent, REQUEST_ENABLE_BT);//询问打开蓝牙
            return;
        }
        // Permissions are requested asynchronously, and the scanner below is fetched without
        // waiting for the user's answer.
        ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.ACCESS_FINE_LOCATION
                },
                0);
        System.out.println("SDK_INT=======");
        mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
    }

    /**
     * Holds the devices already reported in the current scan. It is cleared each time a new scan
     * starts.
     */
    private ArrayList<BluetoothDevice> bluetoothDevices = new ArrayList<>();

    /**
     * 开始发现蓝牙设备
     */
    public void startBluetoothDevicesDiscovery(KmBlebluetoothListener listener) {
        // Works as a start-or-restart toggle. When idle, it clears the list and starts scanning.
        // When already scanning, it stops, sleeps 1 s on the calling thread and calls itself,
        // which then sees mScanning false and starts a fresh scan.
        deviceBack = listener;
        if (!mScanning) {
            if (mBluetoothLeScanner == null) {
                System.out.println("null");
                return;
            }
            mScanning = true;
            System.out.println("true");
            bluetoothDevices.clear();
            mBluetoothLeScanner.startScan(leScanCallback);
        } else {
            System.out.println("2");
            mScanning = false;
            mBluetoothLeScanner.stopScan(leScanCallback);
            try {
                Thread.sleep(1000);
                startBluetoothDevicesDiscovery(deviceBack);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Called for every advertisement received, so one device can arrive many times.
     */
    private ScanCallback leScanCallback = new ScanCallback() {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            if (result.getDevice().getName() == null) {
                return;
            }
            // This branch only logs; the device is handled like any other.
            if (result.getDevice().getBluetoothClass().toString().equals("1f00")) {
                System.out.println("1f00----------");

            }
            System.out.println("--------" + result.getDevice() + result.getDevice().getName());
            // contains relies on BluetoothDevice equality, so each named device reaches findDevice
            // at most once per scan.
            if (result.getDevice().getName() != null && !bluetoothDevices.contains(result.getDevice())) {
                bluetoothDevices.add(result.getDevice());
                deviceBack.findDevice(result.getDevice());
            }
        }
    };

    /**
     * 连接蓝牙
     */
    public void getConnectDevice(BluetoothDevice seleteBleTooth, KmBlebluetoothListener listener) {
        // Stopping discovery first blocks for about 1 s. Success is not reported here but later,
        // through connectSuccess, once a writable characteristic is found.
        System.out.println("连接111");
        stopBluetoothDevicesDiscovery();
        connectBack = listener;
        this.seleteBleTooth = seleteBleTooth;
        if (seleteBleTooth == null) {
            Log.d("connectDevice", "this device is not exist");
            return;
        }
        BluetoothGattCallback callback = new BluetoothGattCallback() {
            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                super.onMtuChanged(gatt, mtu, status);
                // The usable payload is the MTU minus the 3-byte ATT write header, so a granted
                // MTU of 185 gives 182-byte packets.
                maxPackgeSize = mtu - 3;
                // Service discovery is started only here, so maxPackgeSize is already updated
                // before connectSuccess can fire.
                gatt.discoverServices();
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt,
                                                int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                System.out.println("连接状态回传----" + status + "state" + newState);
                // connectState is recorded on every callback before status is checked. writeData
                // and the send loops therefore see a drop at once.
                connectState = newState;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    if (newState == BluetoothProfile.STATE_CONNECTED) {

                        System.out.println("连接成功");
                        mGatt = gatt;
                        mGatt.requestMtu(185);
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        System.out.println("断开连接");
                    }
                } else {
                    // On any non-success status the handle is released. Only status 133 leads to
                    // the single reconnect attempt below.
                    gatt.disconnect();
                    gatt.close();
                    if (status == 133) {
                        System.out.println("133——需要重连");
                        if (!isRetry) {
                            isRetry = true;
                            getConnectDevice(KmBlebluetooth.this.seleteBleTooth, connectBack);
                        }
                    }
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                Log.e("TAG", "onServicesDiscovered: **********************************");
                List<BluetoothGattService> gattServices = gatt.getServices();
                System.out.println("services:" + gattServices.size());
                for (int i = 0; i < gattServices.size(); i++) {
                    BluetoothGattService bluetoothGattService = gattServices.get(i);
                    for (int j = 0; j < bluetoothGattService.getCharacteristics().size(); j++) {
                        BluetoothGattCharacteristic gattCharacteristic = bluetoothGattService.getCharacteristics().get(j);
                        System.out.println(gattCharacteristic.getProperties());
                        // 12 is PROPERTY_WRITE (8) plus PROPERTY_WRITE_NO_RESPONSE (4) with no
                        // other bit set. A characteristic that also has notify or read bits set
                        // does not match.
                        if (gattCharacteristic.getProperties() == 12) {
                            serviceId = bluetoothGattService.getUuid();
                            characterId = gattCharacteristic.getUuid();
                            // Only the first match is used. If nothing matches, connectSuccess is
                            // never called and the UUIDs keep whatever values they held before.
                            connectBack.connectSuccess();
                            System.out.println("serviceId:" + bluetoothGattService.getUuid());
                            System.out.println("characterId:" + gattCharacteristic.getUuid());
                            return;
                        }
                    }
                }
            }

        };
        System.out.println("开始连接");
        // Any earlier GATT handle is disconnected and closed, so only one connection is held at a
        // time.
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
        }
        // Connects directly, with autoConnect false, over the LE transport. The callbacks above
        // run on a binder thread, not the caller's thread.
        mGatt = seleteBleTooth.connectGatt(activity, false, callback, BluetoothDevice.TRANSPORT_LE);

    }

    /**
     * 发送蓝牙命令
     */
    public void writeData(byte[] cmd, KmBlebluetoothAdapter adapter) {
        // The adapter stays stored as writeBack, so later calls to writeData(byte[]) also report
        // to it.
        writeBack = adapter;
        writeData(cmd);
    }

    /**
     * Stays at 20 until onMtuChanged replaces it, which matches the payload of the default 23-byte
     * ATT MTU.
     */
    int maxPackgeSize = 20;

    /**
     * 写入蓝牙
     */
    public void writeData(byte[] cmd) {
        // Checks run in this order: device chosen, link connected, characteristic found. Only the
        // last two report writeFail.
        if (seleteBleTooth == null) {
            System.out.println("请选择选择ble蓝牙--");
            return;
        }

        if (connectState != BluetoothProfile.STATE_CONNECTED) {
            System.out.println("蓝牙未连接");
            if (writeBack != null) {
                writeBack.writeFail("蓝牙未连接");
            }
            return;
        }
        if (serviceId == null || characterId == null) {
            if (writeBack != null) {
                writeBack.writeFail("未找到可写入的特征");
            }
            return;
        }
        System.out.println("ble写入" + cmd.length);
        // One buffer is reused for every full packet. With 500 bytes and packets of 182, two full
        // packets are sent (progress 36 then 72), then a 136-byte tail, then progress 100.
        byte[] data = new byte[maxPackgeSize];
        int len = 0;
        while (cmd.length - len > maxPackgeSize) {
            System.arraycopy(cmd, len, data, 0, maxPackgeSize);
            sendOnece(data);
            len += maxPackgeSize;
            System.out.println("已发送:" + len + "共:" + cmd.length);
            if (writeBack != null) {
                writeBack.writeProgress(len * 100 / cmd.length);
            }
        }
        int n;
        // Zero is reached only for an empty cmd, which returns with no callback at all. An exact
        // multiple of the packet size still sends its last full packet here.
        if ((n = cmd.length - len) <= 0) {
            return;
        }
        byte[] numArray2 = new byte[n];
        System.arraycopy(cmd, len, numArray2, 0, n);
        sendOnece(numArray2);
        // The link is checked again, because the send loops return silently when the connection
        // drops mid-write.
        if (connectState != BluetoothProfile.STATE_CONNECTED) {
            if (writeBack != null) {
                writeBack.writeFail("蓝牙未连接");
            }
            return;
        }
        if (writeBack != null) {
            writeBack.writeProgress(100);
            writeBack.writeSuccess();
        }
    }

    public void sendOnece(byte[] bytes) {
        // mGatt, serviceId and characterId must already be set, so this is only reached after
        // checks like those in writeData.
        BluetoothGattCharacteristic characteristic = mGatt.getService(serviceId)
                .getCharacteristic(characterId);
        characteristic.setValue(bytes);
        // Picks the pacing variant: send1 pauses 3 ms after each accepted write and send2 pauses
        // 25 ms. The choice depends on whether the adapter supports the LE 2M PHY.
        if (mBluetoothAdapter.isLe2MPhySupported()) {
            send1(characteristic);
        } else {
            send2(characteristic);
        }
    }

    public void send1(BluetoothGattCharacteristic characteristic) {
        // writeCharacteristic returns false while an earlier operation is still pending. This
        // retries every 6 ms until accepted or the link drops, then pauses 3 ms.
        while (!mGatt.writeCharacteristic(characteristic)) {
            if (connectState != BluetoothProfile.STATE_CONNECTED) {
                return;
            }
            Log.e("TAG", "sendOnece: 发送失败");
            try {
                Thread.sleep(6);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        try {
            Thread.sleep(3);
        } catch (InterruptedException e) {
            e.printStackTrace();

        }
    }

    public void send2(BluetoothGattCharacteristic characteristic) {
        // Follows the same retry loop as send1, but waits longer after each accepted write.
        while (!mGatt.writeCharacteristic(characteristic)) {
            if (connectState != BluetoothProfile.STATE_CONNECTED) {
                return;
            }
            Log.e("TAG", "sendOnece: 发送失败");
            try {
                Thread.sleep(6);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止发现蓝牙设备
     */
    public void stopBluetoothDevicesDiscovery() {
        // mScanning is cleared only when a scanner exists. The 1 s sleep blocks the caller,
        // including getConnectDevice.
        System.out.println("2");
        if (mBluetoothLeScanner != null) {
            mScanning = false;
            mBluetoothLeScanner.stopScan(leScanCallback);
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }

        }
    }

    /**
     * 断开蓝牙
     */
    public void closeBluetoothAdapter() {
        // Clearing the device and UUIDs makes any later writeData return early until a new
        // connection is made.
        if (mGatt != null) {
            seleteBleTooth = null;
            serviceId = null;
            characterId = null;
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
    }

    /**
     * 判断定位（GPS 或网络）是否打开
     */
    public boolean isLocationOpen() {

        // Needs the Activity stored by openBluetoothAdapter. Location counts as open if either the
        // GPS or the network provider is enabled.
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return gpsEnabled || networkEnabled;
    }

    /**
     * volatile because it is written from GATT callbacks and read by the writing thread inside its
     * loops.
     */
    private volatile int connectState = BluetoothProfile.STATE_DISCONNECTED;

    /**
     * 蓝牙回调监听
     */
    public interface KmBlebluetoothListener {
        /**
         * The value is the number of bytes sent times 100 divided by the total, rounded down. It
         * ends at 100 immediately before writeSuccess.
         */
        void writeProgress(int progress);

        void writeSuccess();

        void writeFail(String error);

        /**
         * Called once service discovery finds a characteristic whose properties equal 12.
         */
        void connectSuccess();

        void connectSuccess(BluetoothSocket socket);

        /**
         * Called at most once per device in a scan, and only for devices that advertise a name.
         */
        void findDevice(BluetoothDevice device);

    }
}
