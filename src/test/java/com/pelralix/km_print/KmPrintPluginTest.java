/*
 * Runs KmPrintPlugin end to end over the km_print MethodChannel. The test opens its own channel on
 * the same BinaryMessenger the plugin was attached to, so each call() reaches the plugin's
 * handler. Bluetooth is Robolectric's shadow adapter and devices. connect() walks the plugin's
 * open, scan and tap flow through BluetoothActivity. The Kmbluetooth singleton's connectModels
 * supplies the socket, whose output sink holds the printed bytes.
 */
package com.pelralix.km_print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevo.printer.sdk.km_bluetooth.Kmbluetooth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.Charset;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/**
 * km_print 通道：Flutter 一端调用 KmPrintPlugin 的方法，打印机是 Robolectric 的蓝牙影子设备
 */
@RunWith(RobolectricTestRunner.class)
public class KmPrintPluginTest {
    /**
     * One label with three items, and print must turn each item into one command. For example, the
     * text item's x 10, y 20, font and content become TEXT 10,20,"TSS24.BF2",0,1,1,"货号A1".
     */
    private static final String LABEL = "{\"size\":{\"width\":40,\"height\":30},\"data\":["
            + "{\"type\":\"text\",\"x\":10,\"y\":20,\"font\":\"TSS24.BF2\",\"content\":\"货号A1\"},"
            + "{\"type\":\"barCode\",\"x\":10,\"y\":60,\"height\":50,\"style\":1,\"narrow\":2,\"wide\":4,\"content\":\"6901\"},"
            + "{\"type\":\"qrCode\",\"x\":200,\"y\":60,\"cellWidth\":4,\"content\":\"http://a.b/1\"}]}";

    /**
     * Activity the plugin is bound to; started activities and permission requests are read from
     * its shadow.
     */
    private Activity host;
    private MethodChannel dart;

    @Before
    public void attachPlugin() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the plugin is attached, so checks for these permissions pass in every
        // test.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The engine's executor supplies the messenger that both the plugin binding and the test
        // channel use.
        BinaryMessenger messenger = new FlutterEngine(host).getDartExecutor().getBinaryMessenger();
        KmPrintPlugin plugin = new KmPrintPlugin();
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(app, messenger));
        plugin.onAttachedToActivity(new ActivityPluginBinding(host));
        dart = new MethodChannel(messenger, "km_print");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @Test
    public void openBluetoothAsksToTurnBluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        call("openBluetooth", null);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void openBluetoothWithBluetoothOnRequestsLocationPermission() {
        call("openBluetooth", null);
        // With Bluetooth on, openBluetooth asks for coarse location, which is checked as the first
        // requested permission.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void connectListsFoundPrintersAndConnectsTheTappedOne() {
        BluetoothDevice printer = connect("KM-118B", "00:11:22:33:44:55");
        assertEquals("KM-118B", call("getDeviceName", null));
        // The plugin reports the tapped printer's name, and the Kmbluetooth singleton holds the
        // same device.
        assertEquals(printer, Kmbluetooth.getInstance().currentDevice);
    }

    @Test
    public void foundDevicesNamedBleAreNotListed() {
        call("openBluetooth", null);
        call("connect", null);
        ActivityController<BluetoothActivity> screen = Robolectric.buildActivity(BluetoothActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // Of the two found devices, the one named KM_BLE is left out, so the list has one entry.
        find("KM_BLE", "00:11:22:33:44:66");
        find("KM-202", "00:11:22:33:44:77");
        ListView list = screen.get().findViewById(R.id.lv_blue);
        assertEquals(1, list.getAdapter().getCount());
        screen.destroy();
    }

    @Test
    public void getKmStatusIsZeroOnlyWhileConnected() {
        connect("KM-118B", "00:11:22:33:44:55");
        // A connected printer gives status 0; after disconnect it is -1, as the next test checks.
        assertEquals(0, call("getKmStatus", null));
    }

    @Test
    public void disconnectDeviceClosesTheSocket() {
        connect("KM-118B", "00:11:22:33:44:55");
        BluetoothSocket socket = lastSocket();
        assertEquals(null, call("disconnectDevice", null));
        assertFalse(socket.isConnected());
        assertEquals(-1, call("getKmStatus", null));
    }

    @Test
    public void printWritesTheLabelAsTsplToThePrinter() throws Exception {
        connect("KM-118B", "00:11:22:33:44:55");
        // Each line ends with CR LF. CLS and SIZE open the job and PRINT 1 closes it.
        assertEquals("success", call("print", LABEL));
        assertEquals("CLS\r\n"
                + "SIZE 40mm,30mm\r\n"
                + "TEXT 10,20,\"TSS24.BF2\",0,1,1,\"货号A1\"\r\n"
                + "BARCODE 10,60,\"128\",50,1,0,2,4,\"6901\"\r\n"
                + "QRCODE 200,60,L,4,M,0,M1,S3,\"http://a.b/1\"\r\n"
                + "PRINT 1\r\n", written());
    }

    @Test
    public void printSkipsUnknownItemsAndRejectsBrokenJson() throws Exception {
        connect("KM-118B", "00:11:22:33:44:55");
        assertEquals("success", call("print", "{\"size\":{\"width\":40,\"height\":30},\"data\":[{\"type\":\"line\"}]}"));
        assertTrue(ShadowToast.showedToast("无效类型！"));
        // The unknown item is dropped with a toast, while the job itself still prints.
        assertEquals("CLS\r\nSIZE 40mm,30mm\r\nPRINT 1\r\n", written());
        // A label with no size and an empty data array answers fail with the empty-data toast.
        // written() already drained the earlier bytes, so "" means nothing new was sent.
        assertEquals("fail", call("print", "{\"data\":[]}"));
        assertEquals("打印数据为空！", ShadowToast.getTextOfLatestToast());
        assertEquals("", written());
    }

    @Test
    public void printAnswersFailWhenThePrinterGoesAway() throws Exception {
        connect("KM-118B", "00:11:22:33:44:55");
        // Closing the receiving end of the socket stream makes the plugin's next write fail, and
        // print reports that as fail.
        shadowOf(lastSocket()).getOutputStreamSink().close();
        assertEquals("fail", call("print", LABEL));
    }

    /** 打开蓝牙、进入扫描页、发现打印机并点击它，返回连上的设备 */
    private BluetoothDevice connect(String name, String address) {
        // openBluetooth runs before connect, as in the app, and connect must start
        // BluetoothActivity.
        call("openBluetooth", null);
        call("connect", null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BluetoothActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<BluetoothActivity> screen = Robolectric.buildActivity(BluetoothActivity.class, next).setup();
        BluetoothDevice printer = find(name, address);
        ListView list = screen.get().findViewById(R.id.lv_blue);
        // Builds the first list row through the adapter to check its name and address, then taps
        // position 0.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(address, ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        list.performItemClick(row, 0, 0);
        assertEquals("打印机连接成功，请打印！", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.get().isFinishing());
        screen.destroy();
        // Robolectric 的 socket 不记对端设备，真实的 RFCOMM socket 会记
        ReflectionHelpers.setField(lastSocket(), "mDevice", printer);
        return printer;
    }

    /** 系统广播发现了一台经典蓝牙设备 */
    private BluetoothDevice find(String name, String address) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        // BluetoothClass is built through its Parcelable CREATOR: one int is written, the position
        // is rewound to 0, and the int is read back.
        Parcel p = Parcel.obtain();
        p.writeInt(0x1f00);
        p.setDataPosition(0);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(p));
        // Sends the found broadcast and idles the main looper, so receivers handle it before this
        // returns.
        host.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
        return device;
    }

    private BluetoothSocket lastSocket() {
        Kmbluetooth km = Kmbluetooth.getInstance();
        // Socket of the latest entry in connectModels; with no entries, size() - 1 is -1 and get
        // fails.
        return km.connectModels.get(km.connectModels.size() - 1).getSocket();
    }

    /** 打印机一端收到的字节(GBK) */
    private String written() throws Exception {
        InputStream sink = shadowOf(lastSocket()).getOutputStreamSink();
        // Reads every byte available now, which drains the sink, so each call returns only what
        // was sent since the previous call.
        byte[] data = new byte[sink.available()];
        sink.read(data);
        return new String(data, Charset.forName("GBK"));
    }

    private Object call(String method, Object arguments) {
        // A one-slot array is used because the anonymous Result cannot assign a local. It stays
        // "no reply" if no callback runs before invokeMethod returns.
        final Object[] reply = {"no reply"};
        dart.invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply[0] = "error " + errorCode;
            }

            @Override
            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        return reply[0];
    }
}
