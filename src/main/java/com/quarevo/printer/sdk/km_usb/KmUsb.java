/*
 * Keeps one shared USB connection and sends raw bytes over it. openUsb must run first: it stores
 * the Activity and, where USB host mode is supported, the UsbManager that every later step reads.
 * starUsbDevicesDiscovery fills the public usbDevices list. usbConnect either asks for permission
 * or opens the chosen device and records the IN and OUT endpoints of its class 7 interface.
 * writeData and send then push bytes to the OUT endpoint. The connection, the endpoints, the
 * selected device and both listeners are fields of the single instance, so only one device is
 * connected at a time.
 */
package com.quarevo.printer.sdk.km_usb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class KmUsb {


    private KmUsb() {
    }

    /**
     * Holder idiom: the instance is built when this nested class is first initialized, which
     * happens on the first getInstance call, and the JVM runs that initialization once.
     */
    private static class SingletonHolder {
        private static final KmUsb instance = new KmUsb();
    }

    public static KmUsb getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * usbConnect calls connectSuccess and send calls writeSuccess or writeFail; writeData also
     * calls writeFail when no connection can be made.
     */
    public interface KmUsbListener {
        void connectSuccess();

        void writeSuccess();

        void writeFail(String msg);
    }

    Activity activity;

    private UsbManager usbManager;

    String connectState = "1";

    int count = 0;

    private UsbEndpoint usbEndpointIn;
    private UsbEndpoint usbEndpointOut;
    private UsbDeviceConnection usbDeviceConnection;
    private UsbDevice currentDevice;
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    public ArrayList<UsbDevice> usbDevices = new ArrayList<>();

    /**
     * 打开usb
     *
     * @param activity
     */
    public void openUsb(Activity activity) {
        // usbConnect later uses this Activity for the package name, the PendingIntent and Toasts,
        // so openUsb must be called before usbConnect.
        this.activity = activity;
        // Only obtain the UsbManager when the device supports USB host mode

        if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST)) {
            usbManager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        } else {
            // Without host support usbManager stays null, so starUsbDevicesDiscovery leaves
            // usbDevices empty.
            new AlertDialog.Builder(activity).setTitle("提示").setMessage("不支持 USB host").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            }).setNegativeButton("取消", null).show();
        }
    }

    public void starUsbDevicesDiscovery() {
        // The list is cleared first so it only holds devices attached now, and it stays empty when
        // openUsb found no UsbManager.
        usbDevices.clear();
        if (usbManager == null) {
            return;
        }
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> it = deviceList.values().iterator();
        System.out.println("deviceNumber" + deviceList);
        while (it.hasNext()) {
            UsbDevice device = it.next();
            usbDevices.add(device);
        }
    }


    KmUsbListener connectBack;

    public void usbConnect(UsbDevice usbDevice, KmUsbListener kmUsbListener) {
        this.connectBack = kmUsbListener;
        Intent permission = new Intent(ACTION_USB_PERMISSION);
        permission.setPackage(activity.getPackageName());
        // From Android 12 (API 31) a PendingIntent must declare its mutability; a mutable one lets
        // the system add the device and the grant result to the broadcast.
        final PendingIntent permissionIntent = PendingIntent.getBroadcast(activity, 0, permission,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        System.out.println("连接----");
        // The device is stored before the null check, so passing null also clears the device that
        // writeData reconnects to.
        currentDevice = usbDevice;
        if (currentDevice == null) {
            System.out.println("未选择打印机----");
            return;
        }
        if (usbManager.hasPermission(currentDevice)) {
            System.out.println("连接----1");
            // Any earlier connection is closed before a new one opens, so repeated calls keep only
            // one open.
            if (usbDeviceConnection != null) {
                usbDeviceConnection.close();
            }
            usbDeviceConnection = usbManager.openDevice(currentDevice);//获取设备连接
            if (usbDeviceConnection == null) {
                System.out.println("连接出错");
                Toast.makeText(activity, "连接出错", Toast.LENGTH_SHORT).show();
                return;
            }
            int count = currentDevice.getInterfaceCount();
            // Every interface is claimed with force set to true. Only interfaces of class 7 supply
            // endpoints, and when several IN or OUT endpoints exist the last one seen is kept.
            for (int i = 0; i < count; i++) {
                UsbInterface intf = currentDevice.getInterface(i);
                //Claims exclusive access to a UsbInterface.
                //true to disconnect kernel driver if necessary
                if (usbDeviceConnection.claimInterface(intf, true)) {
                    if (intf.getInterfaceClass() == 7) {
                        int endcount = intf.getEndpointCount();
                        System.out.println("连接成功 endcount:" + endcount);
                        // Reported as soon as a class 7 interface is claimed, before the loop
                        // below reads its endpoints.
                        kmUsbListener.connectSuccess();
                        for (int index = 0; index < endcount; index++) {
                            UsbEndpoint ep = intf.getEndpoint(index);
                            if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                                usbEndpointIn = ep;
                            }
                            if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                                usbEndpointOut = ep;
                            }
                        }
                    }
                } else {
                    //独占失败
                    usbDeviceConnection.close();
                    // Once the connection is nulled, writeData sees no connection and calls
                    // usbConnect again. The loop stops at the first interface that cannot be
                    // claimed.
                    usbDeviceConnection = null;
                    System.out.println("独占失败");
                    Toast.makeText(activity, "独占失败", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        } else {
            // Asks the user for access and returns without a connection. The answer arrives later
            // as an ACTION_USB_PERMISSION broadcast, and usbConnect has to run again to open the
            // device.
            usbManager.requestPermission(currentDevice, permissionIntent);

        }
    }

    public void writeData(byte[] data, KmUsbListener kmUsbListener) {
        // The listener is set before any check, so both failures and send results go to it. A
        // reconnect reuses connectBack from the last usbConnect call.
        this.writeBack = kmUsbListener;
        if (currentDevice == null) {
            System.out.println("未选择打印机----");
            return;
        }
        if (usbDeviceConnection == null) {
            usbConnect(currentDevice, connectBack);
            // The connection is still null when permission is pending, opening failed or a claim
            // failed; the write is then reported as failed and nothing is sent.
            if (usbDeviceConnection == null) {
                kmUsbListener.writeFail("未连接");
                return;
            }
        }

        send(data);
    }

    public void send(byte[] data) {
        try {
            // The timeout is 1000 ms. writeSuccess follows only when every byte was transferred;
            // a short count, a negative value or an exception leads to writeFail.
            int in = usbDeviceConnection.bulkTransfer(usbEndpointOut, data, data.length, 1000);
            System.out.println("3----" + in);
            if (in < data.length) {
                writeBack.writeFail("写入失败 " + in);
            } else {
                writeBack.writeSuccess();
            }
            System.out.println("1当前" + count);
        } catch (Exception e) {
            writeBack.writeFail(String.valueOf(e.getMessage()));
        }
    }

    KmUsbListener writeBack;
}
