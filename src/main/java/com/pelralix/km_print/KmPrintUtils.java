/*
 * Static helpers behind the plugin's channel methods, most of them working on the shared
 * Kmbluetooth singleton and its currentDevice. print builds a command byte array with getTSPLByte
 * from a JSON job. It then writes the array through the SDK and answers the Flutter Result with
 * "success" or "fail" from the write callbacks. The status, name and disconnect helpers swallow
 * every exception and fall back to a default. Connecting is done by opening BluetoothActivity,
 * where the user picks the device.
 */
package com.pelralix.km_print;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quarevo.printer.sdk.km_bluetooth.Kmbluetooth;
import com.quarevo.printer.sdk.km_bluetooth.KmbluetoothAdapter;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONArray;
import org.json.JSONObject;

public class KmPrintUtils {

    /**
     * 返回打印机状态
     */

    public static int geStatus() {
        // Returns 0 only when the SDK's status text for the current device's address equals the
        // fixed connected text. Empty or any other text, or any exception, leaves -1.
        int status = -1;
        try {
            //返回蓝牙连接状态文字
            String statusStr = Kmbluetooth.getInstance().getStateStr(Kmbluetooth.getInstance().currentDevice.getAddress());
            if (statusStr.isEmpty()) status = -1;
            else if ("蓝牙已连接".equals(statusStr)) status = 0;

        } catch (Exception e) {
        }
        return status;
    }

    /**
     * 返回打印设备名
     */
    public static String getDeviceName() {
        // Returns "" if anything throws, but null if the device reports no name.
        String name = "";
        try {
            //返回蓝牙连接名称
            BluetoothDevice currentDevice = Kmbluetooth.getInstance().currentDevice;
            name = currentDevice.getName();

        } catch (Exception e) {
        }
        return name;
    }

    public static void disconnectDevice() {
        try {
            Kmbluetooth.getInstance().closeBluetoothAdapter();
        } catch (Exception e) {
        }
    }

    //打开蓝牙
    public static void openBluetooth(Activity activity) {
        Kmbluetooth.getInstance().openBluetoothAdapter(activity);
    }

    //连接蓝牙
    public static void connectBlue(Activity mActivity) {
        Intent intent = new Intent(mActivity, BluetoothActivity.class);
        mActivity.startActivity(intent);
    }


    //开始打印
    public static void print(String config, Context context, MethodChannel.Result result) {
        // Any failure in getTSPLByte yields an empty array. That takes the else branch and answers
        // "fail" without writing to the printer.
        byte[] bytes = getTSPLByte(config, context);
        if (bytes.length > 0) {
            Kmbluetooth.getInstance().writeData(bytes, new KmbluetoothAdapter() {
                @Override
                public void writeSuccess() {
                    String status = "数据写入成功-开始打印" + bytes.length;
                    result.success("success");
                    Toast.makeText(context, status, Toast.LENGTH_SHORT).show();

                }

                @Override
                public void writeFail(String e) {
                    super.writeFail(e);
                    result.success("fail");
                    Toast.makeText(context, e, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            result.success("fail");
            Toast.makeText(context, "打印数据为空！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the job in a fixed order: clear, then label size, then one command per "data"
     * element, then addPrint(1, 1). For example,
     * {"size":{"width":40,"height":30},"data":[{"type":"text","x":10,"y":20,"font":"3","content":"A"}]}
     * calls addSize(40, 30) and then addText(10, 20, "3", 0, 1, 1, 0, "A").
     */
    public static byte[] getTSPLByte(String config, Context context) {
        try {
            JSONObject json = new JSONObject(config);

            FastCase fc = new FastCase(); // 创建一个打印任务
            fc.addCls(); // 清除打印机缓存
            fc.addSize(json.getJSONObject("size").getInt("width"), json.getJSONObject("size").getInt("height")); // 设置标签的大小
            JSONArray jsonArray = json.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String type = jsonObject.getString("type");
                if (type.equals("text")) {
                    fc.addText(jsonObject.getInt("x"), jsonObject.getInt("y"), jsonObject.getString("font"), 0, 1, 1, 0,
                            jsonObject.getString("content"));
                } else if (type.equals("barCode")) {

                    // Barcodes pass the fixed value "128" here, while height, style, narrow and
                    // wide come from the element.
                    fc.addBarcode(jsonObject.getInt("x"), jsonObject.getInt("y"), "128", jsonObject.getInt("height"),
                            jsonObject.getInt("style"), 0, jsonObject.getInt("narrow"), jsonObject.getInt("wide"), 0,
                            jsonObject.getString("content"));
                } else if (type.equals("qrCode")) {

                    fc.addQRCode(jsonObject.getInt("x"), jsonObject.getInt("y"),
                            "L", jsonObject.getInt("cellWidth"), "M",
                            0, "M1", "S3",
                            jsonObject.getString("content"));
                } else {
                    // An unknown type only shows a toast. The loop goes on, and the other elements
                    // are still added.
                    Toast.makeText(context, "无效类型！", Toast.LENGTH_SHORT).show();
                }
            }
            fc.addPrint(1, 1);
            return fc.printCmd;
        } catch (Exception e) {

            // Any missing key, wrong value type or malformed JSON lands here and yields an empty
            // array, which print treats as nothing to print.
            Toast.makeText(context, "打印数据异常！", Toast.LENGTH_SHORT).show();
            return new byte[0];
        }
    }
}
