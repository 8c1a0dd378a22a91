/*
 * Lists nearby Bluetooth devices found by the Kmbluetooth SDK's discovery and connects to the one
 * the user taps. Discovery starts in onCreate. Its findDevice callback appends matching devices to
 * blueDevices, and DeviceAdapter reads that list directly, so each append is followed by
 * notifyDataSetChanged. A tap passes blueDevices.get(position) to the SDK, and on connectSuccess
 * the screen shows a toast and closes. Discovery is stopped in onDestroy, whether the screen
 * closes after a connection or through the back button.
 */
package com.pelralix.km_print;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevo.printer.sdk.km_bluetooth.Kmbluetooth;
import com.quarevo.printer.sdk.km_bluetooth.KmbluetoothAdapter;

import java.util.ArrayList;

/**
 * 蓝牙扫描
 */
public class BluetoothActivity extends Activity {
    private ListView lv_blue;
    private DeviceAdapter deviceAdapter;
    private String type;


    /**
     * Backing list for DeviceAdapter. List positions index straight into it, and entries are only
     * ever appended, so a tapped position always maps to the device shown in that row.
     */
    private ArrayList<BluetoothDevice> blueDevices = new ArrayList<>();
    TextView tv_current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_list);
        //设置全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        lv_blue = findViewById(R.id.lv_blue);
        deviceAdapter = new DeviceAdapter();
        lv_blue.setAdapter(deviceAdapter);
        findViewById(R.id.bar_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击选择蓝牙连接
        lv_blue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only connectSuccess is overridden, so the screen stays open until a connection
                // succeeds or the user goes back.
                Kmbluetooth.getInstance().getConnectDeviceOnly(blueDevices.get(position), new KmbluetoothAdapter() {
                    @Override
                    public void connectSuccess() {
                        Toast.makeText(BluetoothActivity.this, "打印机连接成功，请打印！", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
            }
        });
        Kmbluetooth.getInstance().startBluetoothDevicesDiscovery(new KmbluetoothAdapter() {
            @Override
            public void findDevice(BluetoothDevice device) {
                //非低功耗蓝牙设备
                String name = device.getName();
                // Names containing "_BLE" in any letter case are skipped, while devices whose name
                // is null are still listed.
                if (name == null || !name.toUpperCase().contains("_BLE")) {
                    blueDevices.add(device);
                    deviceAdapter.notifyDataSetChanged();
                }
            }

        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the discovery started in onCreate, so the SDK no longer reports devices to this
        // destroyed activity.
        Kmbluetooth.getInstance().stopBluetoothDevicesDiscovery();
    }


    /**
     * Reads blueDevices live, and its item ids are simply list positions.
     */
    class DeviceAdapter extends BaseAdapter {
        LayoutInflater layoutInflater;

        public DeviceAdapter() {
            layoutInflater = LayoutInflater.from(BluetoothActivity.this);

        }

        @Override
        public int getCount() {
            return blueDevices.size();
        }

        @Override
        public BluetoothDevice getItem(int position) {
            return blueDevices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates device_item only when there is no recycled row. A recycled row is reused,
            // and both of its text views are overwritten below.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.device_item, null);
            }
            TextView tv_name = convertView.findViewById(R.id.tv_name);
            TextView tv_address = convertView.findViewById(R.id.tv_address);
            BluetoothDevice item = getItem(position);
            tv_name.setText(item.getName());
            tv_address.setText(item.getAddress());
            return convertView;
        }

    }

}
