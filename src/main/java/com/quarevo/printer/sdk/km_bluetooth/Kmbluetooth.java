/*
 * Manages one classic Bluetooth serial link from an Android activity to a printer.
 * openBluetoothAdapter(activity) stores the activity and adapter and asks the user to turn on
 * location and Bluetooth. Discovery then fills bluetoothDevices through a broadcast receiver, and
 * the connect methods open an RFCOMM socket that becomes kmSocket, with its device in
 * currentDevice. The write, status and query methods all go through kmSocket, reconnecting to
 * currentDevice when it is null, except writeData(device, ...), which looks up a socket in
 * connectModels. writeObject connects by address and checks an accessToken through dataWith before
 * it sends base64 instructions.
 */
package com.quarevo.printer.sdk.km_bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Base64;

import androidx.core.app.ActivityCompat;

import com.quarevo.printer.sdk.utils.HexUtils;
import com.quarevo.printer.sdk.utils.ZLibUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/*蓝牙操作类处理蓝牙连接打印相关内容*/
public class Kmbluetooth {
    //   蓝牙适配器
    BluetoothAdapter kmBluetoothAdapter;
    //   蓝牙监听
    BroadcastReceiver kmReceiver;
    //   目前连接的蓝牙
    BluetoothSocket kmSocket;
    //   已经连接蓝牙
    BluetoothSocket currentSocket;

    //   验证通过的蓝牙设备
    public BluetoothDevice kmDevice;
    //   目前连接的蓝牙
    public BluetoothDevice currentDevice;

    //   数据读取回调
    KmbluetoothAdapter readLister;

    /**
     * Discovered devices, cleared at the start of each scan and deduplicated by BluetoothDevice
     * equality; getConnectedBlutoothtoCheck searches only this list.
     */
    public ArrayList<BluetoothDevice> bluetoothDevices = new ArrayList<>();
    /**
     * One entry is appended per successful connect and none is removed here, so connecting the
     * same device twice leaves two entries for it.
     */
    public ArrayList<KmConnectModel> connectModels = new ArrayList<>();
    Activity activity;
    /**
     * Holds the decompressed accessToken bytes from the last dataWith call.
     */
    byte[] kmData;
    byte[] data3;
    /**
     * The standard Serial Port Profile UUID, used for every RFCOMM socket this class creates.
     */
    private final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); //UUID

    private Kmbluetooth() {
    }

    /**
     * Holder idiom: the JVM creates the single instance lazily and thread-safely when getInstance
     * first loads this class.
     */
    private static class SingletonHolder {
        private final static Kmbluetooth instance = new Kmbluetooth();
    }

    public static Kmbluetooth getInstance() {
        return Kmbluetooth.SingletonHolder.instance;
    }

    /**
     * Only fetches the adapter and stores no activity, so discovery and isLocationOpen still need
     * the Activity overload to have run first.
     */
    public void openBluetoothAdapter() {
        kmBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    //    初始化蓝牙
    public void openBluetoothAdapter(Activity activity) {
        // Must be assigned before isLocationOpen below, which reads this.activity for the system
        // service.
        this.activity = activity;
        Activity act = activity;
        kmBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth; the method then does
        // nothing more.
        if (kmBluetoothAdapter == null) {
            return;
        }
        else {
//        没有开启GPS打开GPS
            if (isLocationOpen() == false) {
                Intent enableLocationIntent =
                        new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
//               创建一个Intent以打开手机设置GPS界面
                act.startActivityForResult(enableLocationIntent, 1);
            }
//            蓝牙未开启开启蓝牙
            if (!kmBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                act.startActivityForResult(enableBtIntent, 1);
            }
            else {
                // Permissions are requested only when Bluetooth is already on, so after the enable
                // dialog the caller has to call this method again to reach this step.
                ActivityCompat.requestPermissions(this.activity,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.WRITE_CONTACTS,Manifest.permission.ACCESS_FINE_LOCATION},0);
            }

        }
    }

    //    扫描蓝牙设备
    public void startBluetoothDevicesDiscovery(final KmbluetoothListener callback) {
        System.out.println("扫描");
        bluetoothDevices.clear();
        // Unregistering the previous receiver stops repeated scans from stacking receivers, each
        // of which would report every found device again.
        if (kmReceiver != null) {
            activity.unregisterReceiver(kmReceiver);
            kmReceiver = null;

        }
        if (kmBluetoothAdapter != null && kmBluetoothAdapter.isDiscovering()) {
            kmBluetoothAdapter.cancelDiscovery();
        }
        try {
            // Blocks the calling thread for one second between cancelling the old discovery and
            // starting the new one.
            Thread.sleep(1000);
        } catch (Exception e) {
        }
        kmReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    //发现蓝牙设备，获取bluetoothdevice，显示
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Unnamed devices are skipped, and names containing "_BLE" are excluded below.
                    if(device.getName() != null){
                        System.out.println("address"+device.getAddress()+"class"+device.getBluetoothClass().toString());
                        System.out.println("address"+device.getAddress()+"class"+device.getType());
                        device.getBluetoothClass().toString().equals("1f00");
                        if(!device.getName().contains("_BLE")){
                            if(!bluetoothDevices.contains(device)) {
                                bluetoothDevices.add(device);
                                callback.findDevice(device);
                            }
                        }
                    }
                }

            }
        };
        IntentFilter intentfilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        intentfilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        activity.registerReceiver(kmReceiver, intentfilter);
        if (kmBluetoothAdapter != null) {
            kmBluetoothAdapter.startDiscovery();
        }
    }

    //    按地址查找已扫描的设备并连接
    public void getConnectedBlutoothtoCheck(String blutoothUUID, final KmbluetoothListener callback) {
        // Matching is by MAC address against scanned devices only; if nothing matches, the
        // callback is never invoked.
        for (int i = 0; i < bluetoothDevices.size(); i++) {
            if (blutoothUUID.equals(bluetoothDevices.get(i).getAddress())) {
                currentDevice = bluetoothDevices.get(i);
                getConnectDevice(bluetoothDevices.get(i), callback);
                return;
            }
        }

    }
//方法连接蓝牙
    public int getConnectedBlutooth(String blutoothUUID) {
        // Synchronous connect by address: returns 0 when the new socket reports connected and -1
        // otherwise. getRemoteDevice throws IllegalArgumentException for a malformed address,
        // outside the try.
        currentDevice = kmBluetoothAdapter.getRemoteDevice(blutoothUUID);
        int a = -1;
        try {
            //如果已经连接，先将已经连接断开
            if (kmSocket!=null) {
                kmSocket.close();
                kmSocket = null;
                Thread.sleep(200);
            }
            // Always true at this point, because the block above nulls any existing socket.
            if (kmSocket == null) {
                kmSocket = currentDevice.createRfcommSocketToServiceRecord(MY_UUID);//创建一个Socket连接:只在主动连接端创建,公式规定的.
                Thread.sleep(200);
                kmSocket.connect();// 连接
            }
        } catch (Exception e) {
            // On failure kmSocket ends up null, so later writes and geStatus will try a lazy
            // reconnect to currentDevice.
            try {
                if (kmSocket != null) {
                    kmSocket.close();
                }
            } catch (Exception ignored) {
            }
            kmSocket = null;
            return a;
        }
        if (kmSocket!=null&&kmSocket.isConnected()){
            a=0;
        }
        return a;
    }
//方法调用连接蓝牙方法
    public void getConnectDeviceOnly(final BluetoothDevice newDevice, final KmbluetoothListener callback) {
        // Unlike getConnectDevice, this closes the previous kmSocket first and starts a background
        // reader that forwards incoming bytes to readLister.
        BluetoothSocket socket = null;
        try {
            if (kmBluetoothAdapter.isDiscovering()) {
                kmBluetoothAdapter.cancelDiscovery();
                Thread.sleep(200);
            }
            if (kmSocket!=null) {
                // Cleared first so that, if the new connect fails, writeData reports no printer
                // instead of writing to the old device.
                currentDevice = null;
                kmSocket.close();
                kmSocket = null;
                Thread.sleep(200);
            }
            socket = newDevice.createRfcommSocketToServiceRecord(MY_UUID);//创建一个Socket连接:只在主动连接端创建,公式规定的.
            Thread.sleep(200);
            socket.connect();   //连接
            final KmConnectModel model = new KmConnectModel();
            model.setDevice(newDevice);
            model.setSocket(socket);
            currentDevice = newDevice;
            kmSocket=socket;
            connectModels.add(model);
            callback.connectSuccess();
            // Busy-polls available() while kmSocket and readLister are both non-null. The field is
            // re-read each pass, so after a reconnect it reads the new socket. If readLister was
            // never set, the loop exits at once.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (kmSocket!=null&&readLister!=null) {
                            int size = kmSocket.getInputStream().available();
                            if (size > 0) {
                                byte[] data = new byte[size];
                                kmSocket.getInputStream().read(data);
//                             获取数据
                                readLister.readByte(data); // getData数据解析
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }).start();

        } catch (Exception e) {
            // The identity check keeps the socket open if it was already stored as kmSocket, as
            // when callback.connectSuccess throws after the assignment.
            if (socket != null && socket != kmSocket) {
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
            }
            callback.writeFail("打印机连接失败请重连");
        }
    }

//调用蓝牙连接
    public void getConnectDevice(final BluetoothDevice newDevice, final KmbluetoothListener callback) {
        // Does not close an existing kmSocket; on success the field simply points at the new
        // socket.
        BluetoothSocket socket = null;
        currentDevice = newDevice;
        try {
            if (kmBluetoothAdapter.isDiscovering()){
                kmBluetoothAdapter.cancelDiscovery();
                Thread.sleep(200);
            }
            socket = newDevice.createRfcommSocketToServiceRecord(MY_UUID);//创建一个Socket连接:只在主动连接端创建,公式规定的.
            Thread.sleep(200);
            socket.connect();   //连接
            final KmConnectModel model = new KmConnectModel();
            model.setDevice(newDevice);
            model.setSocket(socket);
            kmSocket = socket;
            connectModels.add(model);
            callback.connectSuccess();
        } catch (Exception e) {
            if (socket != null && socket != kmSocket) {
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
            }
            // On failure currentDevice is reset to the device of whatever socket is still held, so
            // it stays consistent with kmSocket.
            currentDevice = kmSocket != null ? kmSocket.getRemoteDevice() : null;
            callback.writeFail("打印机连接失败请重连");
        }
    }
    // writeData(BluetoothDevice device, byte[],KmbluetoothListener callback)指定设备写入数据
    public void writeData(BluetoothDevice device, byte[] bOut, final KmbluetoothListener callback) {
        if (kmBluetoothAdapter.isDiscovering()) {
            kmBluetoothAdapter.cancelDiscovery();
        }
        if (device == null) {
            callback.writeFail("未连接打印机蓝牙");
            return;
        }
        BluetoothSocket socket = null;
        KmConnectModel connectModel = null;
        // The loop does not break, so when several entries match, the last one added wins.
        for (KmConnectModel m : connectModels) {
            if (m.getDevice().equals(device)) {
                socket = m.getSocket();
                connectModel = m;
            }
        }
        try {
            // A device never connected through getConnectDevice or getConnectDeviceOnly leaves
            // socket null; the resulting exception is caught below and reported through writeFail.
            if (!socket.isConnected()) {
                // A reconnected socket replaces the entry's socket in connectModels but leaves
                // kmSocket unchanged.
                socket = device.createRfcommSocketToServiceRecord(MY_UUID);
                socket.connect();
                connectModel.setSocket(socket);
            }

            if (socket.getOutputStream() != null) {
                socket.getOutputStream().write(bOut);
                if (callback != null) {
                    callback.writeSuccess();
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.writeFail("打印机连接失败请重连");
            }
        }
    }

    /**
     * Must be called before getConnectDeviceOnly, or its reader thread exits immediately.
     */
    public void readLister(KmbluetoothAdapter readLister) {
        this.readLister = readLister;
    }

    //    writeData(byte[], KmbluetoothListener callback)使用默认连接设备写入数据
    public void writeData(byte[] bOut, final KmbluetoothListener callback) {
        System.out.println(bOut.length);
        if (kmBluetoothAdapter.isDiscovering()) {
            kmBluetoothAdapter.cancelDiscovery();
        }
        // currentDevice is null before any connect, and also after closeBluetoothAdapter closes a
        // socket that was already disconnected.
        if (currentDevice == null) {
            callback.writeFail("未连接打印机蓝牙");
            return;
        }
        try {
            // Reconnects only when kmSocket is null; a non-null but disconnected socket is written
            // to directly and fails into the catch.
            if (kmSocket == null) {
                kmSocket = currentDevice.createRfcommSocketToServiceRecord(MY_UUID);
                kmSocket.connect();
            }
            if (kmSocket.getOutputStream() != null) {
                kmSocket.getOutputStream().write(bOut);
                if (callback != null) {
                    callback.writeSuccess();
                }
            }

        } catch (Exception e) {
            if (callback != null) {
                callback.writeFail("打印机连接失败请重连");
            }
        }
    }

    //    方法调用指定蓝牙
    public void writeObject(String blutoothUUID, String object, final KmbluetoothListener callback) {
        // Connects synchronously by address, then expects JSON with an "accessToken" string and an
        // "instruct" array of base64 strings.
        openBluetoothAdapter();
        if (getConnectedBlutooth(blutoothUUID) != 0){
            callback.writeFail("打印机连接失败请重连");
            return;
        }
        try {
            JSONObject objectRep = new JSONObject(object);
            String accessToken = objectRep.getString("accessToken");
            // A missing or non-array "instruct" throws here and ends in the generic catch at the
            // bottom.
            JSONArray arrayInstruct = objectRep.getJSONArray("instruct");
            System.out.println(arrayInstruct);
            String instruct = objectRep.getString("instruct");

            if (accessToken == null) {
                callback.writeFail("accessToken不能为空!");
                return;
            }

            if (instruct == null) {
                callback.writeFail("instruct不能为空!");
                return;
            }

            // dataWith returns 0 only when the check digits fail; a date mismatch is caught
            // instead by the kmDevice test below.
            if (this.dataWith(accessToken) == 0) {
                callback.writeFail("数据错误");
                return;
            }
            if (kmBluetoothAdapter.isDiscovering()) {
                kmBluetoothAdapter.cancelDiscovery();
            }

            // kmDevice is set by matchDate only when the token date equals today's date.
            if (kmDevice == null) {
                callback.writeFail("accessToken错误");
                return;
            }
            if (kmSocket == null) {
                kmSocket = kmDevice.createRfcommSocketToServiceRecord(MY_UUID);
                kmSocket.connect();
            }
            if (kmSocket.getOutputStream() != null) {
                // Entries are decoded without padding and written in array order; writeSuccess
                // fires once, after all of them have been sent.
                for (int i = 0; i < arrayInstruct.length(); i++) {
                    byte[] bOut = Base64.decode(arrayInstruct.get(i).toString(), Base64.NO_PADDING);
                    kmSocket.getOutputStream().write(bOut);
                }
                if (callback != null) {
                    callback.writeSuccess();
                }
            }
        } catch (Exception e) {
            callback.writeFail("异常处理");
        }
    }


    //方法验证调用蓝牙：验证通过调用writeObject方法
    public int dataWith(String object) {
        Calendar cal = Calendar.getInstance();
        // Today's date is taken in the GMT+8 zone, so near midnight it can differ from the
        // device's local date.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        String year = String.valueOf(cal.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, hence the +1; values are not zero-padded, which is
        // harmless because both sides are compared as ints.
        String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
        String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
//        解密
        kmData = Base64.decode(object, Base64.NO_PADDING);
        kmData = ZLibUtils.decompress(kmData);
        String strKM = new String(kmData);
        System.out.println(strKM);
        // Date digits come from fixed indices: year from 0, 10, 14 and 18, month from 21 and 24,
        // day from 28 and 32. For example, '0' at 21 and '7' at 24 give "07", which parses to 7.
        // The string needs at least 38 characters, and non-digits throw NumberFormatException.
        String yearKM = strKM.substring(0, 1) + strKM.substring(10, 11) + strKM.substring(14, 15) + strKM.substring(18, 19);
        String monKM = strKM.substring(21, 22) + strKM.substring(24, 25);
        String dayKM = strKM.substring(28, 29) + strKM.substring(32, 33);
        // The outcome only affects kmDevice, not the value this method returns.
        matchDate(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), Integer.parseInt(yearKM), Integer.parseInt(monKM), Integer.parseInt(dayKM));

        String extra1 = strKM.substring(36, 37);

        String extra2 = strKM.substring(37, 38);

        int a = Integer.parseInt(extra1);
        int b = Integer.parseInt(extra2);

        // Check digit: the digit at index 37 mod 5 must equal the digit at 36. With 3 and 8, 8 % 5
        // = 3, so 1 is returned; with 3 and 9, 4 ≠ 3, so 0 is returned. A first digit of 5 or more
        // can never pass.
        if (b % 5 != a) {
            return 0;
        }

        return 1;

    }

    //方法解析验证日期(年，月，日)
    public void matchDate(int year, int month, int day, int yearKM, int monKM, int dayKM) {
        // There is no else branch, so on a mismatch kmDevice keeps whatever value it had before.
        if (year == yearKM && month == monKM && day == dayKM) {
            kmDevice = currentDevice;
        }
    }
    //    方法获取打印机状态
    public int geStatus() {
        // Returns -1 with no device, -2 on any exception, and otherwise the single reply byte as a
        // signed value, so replies 0x80–0xFF come back as -128 to -1.
        if (currentDevice == null){
            return -1;
        }
        try {
            if (kmSocket == null) {
                kmSocket = currentDevice.createRfcommSocketToServiceRecord(MY_UUID);
                kmSocket.connect();
            }
            byte[] b = {0x1B, 'h'};
            if (kmSocket.getOutputStream() != null) {
                kmSocket.getOutputStream().write(b);
                byte[] mBuffer = new byte[1];
                // Blocks until the printer sends at least one byte.
                kmSocket.getInputStream().read(mBuffer);

                System.out.println(HexUtils.byteTobyteStr(mBuffer));
                return mBuffer[0];
            }
        }catch (Exception e){

        }
        return -2;
    }
    //方法写入数据及返回数据
    public byte[] writeAndback(byte[] bytes){
        // With no socket and no currentDevice, the dereference throws, and the catch makes the
        // method return null.
        try {
            if (kmSocket == null) {
                kmSocket = currentDevice.createRfcommSocketToServiceRecord(MY_UUID);
                kmSocket.connect();
            }
            if (kmSocket.getOutputStream() != null) {
                byte[] by = new byte[64];
                // Drains up to 64 stale bytes before sending, so they do not get mixed into the
                // reply read below.
                int a = kmSocket.getInputStream().available();
                if (a > 0) {
                    kmSocket.getInputStream().read(by);
                }
                kmSocket.getOutputStream().write(bytes);
                // Waits one second and then reads up to 64 bytes; the full 64-byte array is
                // returned whatever the count read, with unfilled bytes left as zero.
                Thread.sleep(1000);
                byte[] bytes1 = new byte[64];
                kmSocket.getInputStream().read(bytes1);
                return bytes1;
            }
        }catch (Exception e){
        }
        return null;
    }
    //方法判断连接蓝牙：返回蓝牙连接状态
    public String isConnectClassicBT(String mac) {

        // Checks bonded devices through the hidden BluetoothDevice.isConnected via reflection.
        // mac.contains allows one string to list several addresses, and any reflection failure
        // yields "蓝牙未连接".
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        try {
            Method method = BluetoothAdapter.class.getDeclaredMethod("getConnectionState", null);
            method.setAccessible(true);
            Set<BluetoothDevice> bondedDevices = defaultAdapter.getBondedDevices();
            for (BluetoothDevice bluetoothDevice : bondedDevices) {
                Method isConnected = BluetoothDevice.class.getDeclaredMethod("isConnected", null);
                method.setAccessible(true);
                boolean isConnect = (boolean) isConnected.invoke(bluetoothDevice, null);
                if (isConnect&&mac.contains(bluetoothDevice.getAddress())){
                    return "蓝牙已连接";
                }
            }
            return "蓝牙未连接";
        } catch (Exception e) {
            e.printStackTrace();
            return "蓝牙未连接";
        }
    }
    //    方法获取连接绑定的蓝牙状态
    public String getStateStr(String blueToothAdd) {
        // Reports one of four states from kmSocket alone: no socket, socket disconnected,
        // connected to the given address, or connected to another device.
        if (kmSocket == null) {
            return "蓝牙未连接";
        }
        else if (!kmSocket.isConnected()) {
            return "蓝牙已断开";
        }
        else {
            String currentDeviceAdd = kmSocket.getRemoteDevice().getAddress();

            if (currentDeviceAdd.equals(blueToothAdd)){
                return "蓝牙已连接";
            }
            else{
                return "其他蓝牙";
            }
        }
    }
    //    方法停止蓝牙扫描
    public void stopBluetoothDevicesDiscovery() {
        System.out.println("-----111");
        // A non-null receiver implies discovery registered it, so activity is set by this point.
        if (kmReceiver != null) {
            activity.unregisterReceiver(kmReceiver);
            kmReceiver = null;
        }
        if (kmBluetoothAdapter != null) {
            if (kmBluetoothAdapter.isDiscovering()) {
                kmBluetoothAdapter.cancelDiscovery();
            }
        }
    }
    //    关闭蓝牙适配器
    public void closeBluetoothAdapter() {
        try {
            // Closing a connected socket keeps currentDevice, so a later writeData reconnects
            // lazily; closing a disconnected one also clears currentDevice. The adapter itself is
            // not switched off.
            if(kmSocket!=null&&kmSocket.isConnected()){
                kmSocket.close();
                kmSocket = null;
            }
            else{
                if(kmSocket!=null) {
                    kmSocket.close();
                    currentDevice = null;
                    kmSocket = null;
                }
            }
        } catch (Exception e) {

        }
    }



    /**
     * Needs activity to be set; either the GPS or the network provider being enabled counts as on.
     */
    public boolean isLocationOpen()
    {
        LocationManager locationManager = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);
        //gps定位方式是否开启
        boolean isOpenGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //网络定位方式是否开启
        boolean isOpenNet = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if(isOpenGPS || isOpenNet)
        { // 任意一种开启即可
            return true;
        }
        return false;
    }

    /**
     * findDevice runs inside the discovery receiver's onReceive; the other callbacks run
     * synchronously on the thread that called the connect or write method.
     */
    public interface KmbluetoothListener {
        void findDevice(BluetoothDevice device);

        void connectSuccess();

        void connectSuccess(BluetoothSocket socket);

        void writeSuccess();

        void writeFail(String string);
    }


}
