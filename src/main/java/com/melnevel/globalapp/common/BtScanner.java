/*
 * Collects nearby Bluetooth devices from two sources at once: BLE scan results delivered to
 * onLeScan, and classic discovery results delivered as ACTION_FOUND broadcasts. Both sources feed
 * updateBtDeviceList, which drops devices with unusable names, keeps one entry per address and
 * notifies the callback. startScan clears the list, checks the adapter, starts both scans and
 * registers the receiver once. stopScan unregisters the receiver and stops both scans.
 * getBtDevices returns the live list, which keeps changing while a scan runs.
 */
package com.melnevel.globalapp.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BtScanner implements BluetoothAdapter.LeScanCallback {

    private BluetoothAdapter mBluetoothAdapter;
    private BtScannerCallback mScanCallback;

    private List<BtDevice> mBluetoothDeviceList;

    private Context mContext;

    /**
     * Lets startScan register the receiver at most once and lets stopScan skip unregistering when
     * it is not registered, since unregistering an unregistered receiver throws.
     */
    private boolean mReceiverRegistered;

    public BtScanner(Context context, BtScannerCallback callback) {
        mContext = context;
        mScanCallback = callback;

        mBluetoothDeviceList = new ArrayList<>();
    }


    private void updateBtDeviceList(BtDevice data) {

        String deviceName = data.getDeviceName();
        // Skips names of two characters or fewer and the text "null" in any letter case. onLeScan
        // turns a missing name into the string "null" through + "", so the last check catches that
        // case.
        if (deviceName == null) return;
        if (deviceName.length() <= 2) return;
        if (deviceName.toLowerCase().equals("null")) return;

        // Devices are matched by address. A repeat sighting only refreshes rssi and keeps the
        // first name, but the callback still fires for every repeat.
        for (BtDevice device : mBluetoothDeviceList) {
            if (device.getAddress().equals(data.getAddress())) {
                device.setRssi(data.rssi);
                mScanCallback.onDeviceListChanged();
                return;
            }
        }
        mBluetoothDeviceList.add(data);
        mScanCallback.onDeviceListChanged();
    }


    public List<BtDevice> getBtDevices() {
        return mBluetoothDeviceList;
    }

    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        if (bluetoothDevice == null) return;
        BtDevice device = new BtDevice();
        device.setDeviceName(bluetoothDevice.getName() + "");

        device.setAddress(bluetoothDevice.getAddress() + "");

        device.setRssi(rssi);

        updateBtDeviceList(device);
    }


    private BroadcastReceiver mBluetoothScanBrocast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                return;
            }
            // Classic discovery reports rssi as a short extra; when the extra is absent the value
            // defaults to 0.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                Log.d(getClass().getName(), "device : " + device.getAddress());
                short rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI, Short.parseShort("0"));
                BtDevice data = new BtDevice();
                data.setRssi(rssi);
                data.setAddress(device.getAddress());
                // The name can be null here and is passed on unchanged, so updateBtDeviceList
                // drops the device at its null check.
                data.setDeviceName(device.getName());
                updateBtDeviceList(data);
            }
        }
    };


    public void startScan() {

        // Clears the list before the adapter checks, so it is emptied even when the method returns
        // early.
        mBluetoothDeviceList.clear();

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            mScanCallback.onBlueAdapterNotFound();
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            mScanCallback.onBluetoothNotEnabled();
            return;

        }
        // Passes this object as the LE callback, so onLeScan runs for each BLE result until
        // stopScan stops the scan.
        mBluetoothAdapter.startLeScan(this);
        if (!mReceiverRegistered) {
            mContext.registerReceiver(mBluetoothScanBrocast, new IntentFilter(BluetoothDevice.ACTION_FOUND));
            mReceiverRegistered = true;
        }
        mBluetoothAdapter.startDiscovery();
    }

    public void stopScan() {
        Log.d(getClass().getName(), "Stop bluetooth Scan");
        if (mReceiverRegistered) {
            mContext.unregisterReceiver(mBluetoothScanBrocast);
            mReceiverRegistered = false;
        }
        // no adapter was found when scanning was started
        if (mBluetoothAdapter == null) return;
        // Stops both scan sources that startScan began.
        mBluetoothAdapter.stopLeScan(this);
        mBluetoothAdapter.cancelDiscovery();
    }

    /**
     * An inner (non-static) class, so each instance is created through a BtScanner, as onLeScan
     * and the receiver do.
     */
    public class BtDevice {
        private String address;//地址
        private String deviceName;//设备名称
        private int rssi;//信号强度，数值越大，信号越强

        public String getAddress() {
            return address;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getRssi() {
            return rssi;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setRssi(int rssi) {
            this.rssi = rssi;
        }
    }


    /**
     * startScan calls onBluetoothNotEnabled and onBlueAdapterNotFound when it stops early.
     * onDeviceListChanged fires for every accepted new device and every refreshed one.
     */
    public interface BtScannerCallback {
        void onError(Exception err);

        void onDeviceListChanged();


        void onBluetoothNotEnabled();


        void onBlueAdapterNotFound();


    }
}
