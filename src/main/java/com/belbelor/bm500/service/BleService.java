/*
 * Runs an Android bound service that keeps a single BLE GATT link to the device whose address is
 * saved in preferences and runs command jobs over it one at a time. startBTService calls
 * doConnect, which opens the link on a background thread through connect. The GATT callback then
 * requests an MTU, starts discovery once the MTU result arrives, records the command and OTA
 * characteristics and posts the outcome to mHandler. handleMessage turns these messages into
 * EventBus events and starts one worker thread per EXECUTE_QUEUE to run _executeQueue. That worker
 * takes a job from mQueue, sends its bytes in frames through write and polls until the notify
 * callback has filled the job's command or TIMEOUT_MILLIS pass, then finishes the job and asks for
 * the next. OTA writes go out as no-response writes, and each completed write posts an EventBus
 * event.
 */
package com.belbelor.bm500.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.torvetec.quicklib.utils.eventbus.Event;
import com.belbelor.bm500.R;
import com.belbelor.bm500.event.BlueToothEvent;
import com.belbelor.bm500.utils.Constants;
import com.belbelor.bm500.utils.LogUtil;
import com.belbelor.bm500.utils.PreferencesUtil;
import com.belbelor.bm500.utils.ToastUtil;
import com.belbelor.bm500.utils.YADataArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;

/**
 * The service is both the object handed out by onBind and mHandler's Handler.Callback, so every
 * message posted to mHandler is dispatched to handleMessage on the looper of the thread that ran
 * onCreate.
 */
public class BleService extends Service implements IBleService, Handler.Callback {
    private static final String TAG = "BleService";
    /**
     * EventBus code posted from onCharacteristicWrite for each no-response write that reports
     * GATT_SUCCESS, which includes the OTA identify and block writes.
     */
    public static final int EVENT_CODE_OTA_BLOCK_DATA = 4096;

    /**
     * Last id handed out by queueJob, starting at 1 after startJobPrepare resets it to zero on
     * each successful connect.
     */
    private Long mQueueCounter = 0L;
    /**
     * Pending jobs, filled by addJobToQueue or queueJob and drained one at a time by
     * _executeQueue; cancelTask empties it.
     */
    private BlockingQueue<CommandJob> mQueue = new LinkedBlockingQueue();
    /**
     * The job taken most recently by _executeQueue, shared by three threads: the worker polls it,
     * the GATT callback appends notification bytes to its command, and handleMessage finishes it.
     * It is null before the first job and after cancelTask.
     */
    private CommandJob mJob = null;

    /**
     * Handler message that starts a worker thread to run the next queued job.
     */
    public static final int EXECUTE_QUEUE = 4;

    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private Handler mHandler;
    private BluetoothGattCharacteristic mWriteCharacter;
    private BluetoothGattCharacteristic mNotifyCharacter;
    private BluetoothGattCharacteristic mOTAVersionCharacter;
    private BluetoothGattCharacteristic mOTAUpdateCharacter;
    private BluetoothGattService mConnectedService;

    /**
     * Holds the last newState from onConnectionStateChange, or STATE_DISCONNECTED from onCreate
     * and STATE_CONNECTING from doConnect; getConnectStatus returns it.
     */
    private int mConnectStatus;
    /**
     * Address used by the last connect that built a GATT client; a later connect to the same
     * address reuses mBluetoothGatt instead of building a new one.
     */
    private String mBluetoothDeviceAddress;
    /**
     * True from doConnect until discovery finishes or the link drops, and reset by stopBTService;
     * while set, startBTService does nothing.
     */
    private boolean isConnecting;
    /**
     * Set only when discovery finds both the write and notify characteristics. On disconnect it
     * decides between a SOCKET_CLOSE event (the link had been up) and SOCKET_CONNECT_FAIL (it
     * never came up).
     */
    private boolean isConnected;

    private UpdateCallback mUpdateCallback;

    /**
     * Broadcast action for notifications from the OTA identify and block characteristics, with the
     * bytes in EXTRA_DATA_BYTE and the UUID string in EXTRA_UUID.
     */
    public final static String ACTION_NOTIFY_SUCCESS = "com.belbelor.bm500.BleService.ACTION_NOTIFY_SUCCESS";
    public final static String EXTRA_DATA_BYTE = "com.belbelor.bm500.BleService.EXTRA_DATA_BYTE";
    public final static String EXTRA_UUID = "com.belbelor.bm500.BleService.EXTRA_UUID";

    public final static UUID BT_SERVICE_01 = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");

    public final static UUID NOTIFY_CHARACT = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public final static UUID WRITE_CHARACT = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    /**
     * Descriptor is used to read/write the Notification Characteristics
     */
    public final static UUID DESCRIPTOR_NOTIFY_UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    /**
     * 修改BLE的device_name
     */
    public final static UUID UPDATE_NAME_UUID = UUID.fromString("0000ffab-0000-1000-8000-00805F9B34FB");
    public final static UUID UUID_OTA_SERVICE = UUID.fromString("f000ffc0-0451-4000-b000-000000000000");
    public final static UUID UUID_IDENTFY = UUID.fromString("f000ffc1-0451-4000-b000-000000000000");
    public final static UUID UUID_BLOCK = UUID.fromString("f000ffc2-0451-4000-b000-000000000000");

    /**
     * Message codes handled by handleMessage; together with EXECUTE_QUEUE (4) they cover 0 to 8
     * without overlap.
     */
    public static final int SOCKET_CONNECTING = 0;
    public static final int SOCKET_CONNECT_SUCCESSFUL = 1;
    public static final int SOCKET_CONNECT_FAIL = 2;
    public static final int READ_DATA_FINISH = 3;
    public static final int EXECUTE_MULT_JOB = 5;
    public static final int UPDATE_NAME_SUCCESS = 6;
    public static final int UPDATE_NAME_FAIL = 7;


    public static final int READ_TIMEOUT = 8;

    /**
     * write splits command data into chunks of this many bytes, whatever MTU was agreed.
     */
    public static final int MAX_FRAME_SIZE = 20;
    /**
     * Used both for the polling limit in _executeQueue and for the delayed READ_TIMEOUT posted by
     * sendMessage.
     */
    public static final int TIMEOUT_MILLIS = 10000;

    /**
     * Set by cancelTask and cleared by addJobToQueue and startJobPrepare; while it is set,
     * _executeQueue returns at once and posts no new EXECUTE_QUEUE, so the job loop stops.
     */
    private boolean mIsCancel;
    /**
     * Descriptors waiting to be written, the one being written first.
     */
    private final List<BluetoothGattDescriptor> mDescriptorWrites = new ArrayList<>();
    /**
     * Both cleared by cancelTask.
     */
    private List<String> mResultList = new ArrayList<>();
    private StringBuffer mResult = new StringBuffer();


    /**
     * The extras are added only when the value is non-empty, so a receiver can get the action with
     * neither EXTRA_DATA_BYTE nor EXTRA_UUID.
     */
    private void broadcastUpdate(final String action, final BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);
        final byte[] data = characteristic.getValue();
        if (data != null && data.length > 0) {
            intent.putExtra(EXTRA_DATA_BYTE, characteristic.getValue());
            intent.putExtra(EXTRA_UUID, characteristic.getUuid().toString());
        }
        sendBroadcast(intent);
    }

    /**
     * Builds lowercase hex with two digits per byte; for example {0x0A, (byte) 0xFF} gives "0aff".
     * The & 0xFF keeps a negative byte from sign extending, since -1 would otherwise print as
     * "ffffffff".
     */
    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() == 1) {
                stringBuilder.append('0');
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Writes only once discovery has set mWriteCharacter. Without it nothing is sent and no
     * READ_TIMEOUT is posted, so the job ends through the polling timeout in _executeQueue. Each
     * send posts a READ_TIMEOUT, which READ_DATA_FINISH removes again.
     */
    public void sendMessage(final YADataArray dataArray) {

        Log.i(TAG, "发送指令" + dataArray.toHexText());
        if (mWriteCharacter != null) {
            this.write(dataArray.getData());
            mHandler.sendEmptyMessageDelayed(READ_TIMEOUT, TIMEOUT_MILLIS);
        }
    }

    /**
     * Its methods run on a Bluetooth binder thread, not on mHandler's thread, so results are
     * handed on through mHandler, EventBus or broadcasts.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            Log.i(TAG, "蓝牙收到数据：" + new YADataArray(value).toHexText());
            // Bytes from the command notify characteristic are appended to the current job's
            // command, and _executeQueue polls that command for valid(). With no current job the
            // bytes are dropped.
            if (characteristic.getUuid().equals(BleService.this.mNotifyCharacter.getUuid())) {
                if (BleService.this.mJob != null) {
                    BleService.this.mJob.getCommand().addBytes(characteristic.getValue());
                }
            } else if (characteristic.getUuid().equals(UPDATE_NAME_UUID)) {
                // The name-change reply is compared as a lowercase hex string against one fixed
                // value; any other reply reports failure.
                if (bytesToHexString(characteristic.getValue()).equals("4f4b210d0a")) {
                    BleService.this.mHandler.sendEmptyMessage(UPDATE_NAME_SUCCESS);
                } else {
                    BleService.this.mHandler.sendEmptyMessage(UPDATE_NAME_FAIL);
                }
            } else if (characteristic.getUuid().equals(BleService.UUID_IDENTFY)) {
                broadcastUpdate(ACTION_NOTIFY_SUCCESS, characteristic);
            } else if (characteristic.getUuid().equals(BleService.UUID_BLOCK)) {
                broadcastUpdate(ACTION_NOTIFY_SUCCESS, characteristic);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.i(TAG, "写入成功：" + new YADataArray(characteristic.getValue()).toHexText());
            // Only no-response writes post the event, so frames sent by write with another write
            // type post nothing here.
            if (characteristic.getWriteType() == BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE) {//无响应写
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    EventBus.getDefault().post(new Event(EVENT_CODE_OTA_BLOCK_DATA));
                }
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // The raw state is stored before branching, so getConnectStatus also reports states
            // other than connected and disconnected.
            BleService.this.mConnectStatus = newState;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                LogUtil.d("Connected to GATT server.");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Discovery is started from onMtuChanged, so on these versions it follows the
                    // MTU exchange.
                    gatt.requestMtu(100);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                LogUtil.d("Disconnected from GATT server.");
                BleService.this.isConnecting = false;
                // isConnected is true only if discovery completed, so the event tells a dropped
                // link apart from a failed attempt.
                if (BleService.this.isConnected) {
                    BleService.this.isConnected = false;
                    EventBus.getDefault().post(new BlueToothEvent(BlueToothEvent.SOCKET_CLOSE));
                } else {
                    BleService.this.mHandler.sendEmptyMessage(SOCKET_CONNECT_FAIL);
                }
                // close releases the client and nulls mBluetoothGatt, so the next connect builds a
                // fresh one.
                BleService.this.close();
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.i(TAG, "更改成功" + mtu);
                // Discovery starts only after the device has accepted an MTU.
                LogUtil.d("Attempting to start service discovery:" +
                        BleService.this.mBluetoothGatt.discoverServices());
            } else {
                Log.i(TAG, "更改失败" + mtu);
                // A failed MTU request is retried with 23, the BLE minimum, and its result comes
                // back into this callback. Outgoing command frames stay at MAX_FRAME_SIZE whatever
                // MTU is agreed.
                BleService.this.mBluetoothGatt.requestMtu(23);
            }
        }

        // Turns notifications on locally, then sets the client descriptor value and queues its
        // write. It returns early when the adapter or GATT client is missing.
        public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
            if (BleService.this.mBluetoothAdapter == null || BleService.this.mBluetoothGatt == null) {
                Log.w(TAG, "BluetoothAdapter not initialized");
                return;
            }
            BleService.this.mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(DESCRIPTOR_NOTIFY_UUID);
            if (enabled) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            } else {
                descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            }
            // GATT takes one request at a time, so a descriptor is written once the one before it
            // is done (onDescriptorWrite).
            mDescriptorWrites.add(descriptor);
            if (mDescriptorWrites.size() == 1) {
                BleService.this.mBluetoothGatt.writeDescriptor(descriptor);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Removing the finished descriptor and writing the new head keeps the list's first
            // entry as the one in flight. status is not checked, so a failed write still moves on
            // to the next one.
            mDescriptorWrites.remove(descriptor);
            if (!mDescriptorWrites.isEmpty()) {
                gatt.writeDescriptor(mDescriptorWrites.get(0));
            }
        }

        // Issued at once, without going through mDescriptorWrites, and returns early when the
        // adapter or GATT client is missing.
        public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
            if (BleService.this.mBluetoothAdapter == null || BleService.this.mBluetoothGatt == null) {
                LogUtil.d("BluetoothAdapter not initialized");
                return;
            }
            BleService.this.mBluetoothGatt.readCharacteristic(characteristic);
        }

        // Compares every discovered service with each entry of CONNECT_SERVICE_UUID_ARRAY. A match
        // supplies the command notify and write characteristics, and the OTA service supplies the
        // identify and block characteristics; each notify characteristic gets its notification
        // descriptor queued and a read issued.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtil.d("onServicesDiscovered success");
                List<BluetoothGattService> gattServices = gatt.getServices();
                for (BluetoothGattService gattService : gattServices) {
                    for (int i = 0; i < Constants.CONNECT_SERVICE_UUID_ARRAY.length; i++) {
                        if (gattService.getUuid().equals(Constants.CONNECT_SERVICE_UUID_ARRAY[i])) {
                            BleService.this.mConnectedService = gattService;
                            List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                            for (int j = 0; gattCharacteristics != null && j < gattCharacteristics.size(); j++) {
                                BluetoothGattCharacteristic characteristic = gattCharacteristics.get(j);
                                if (characteristic.getUuid().equals(Constants.BM500_NOTIFY_UUID)) {
                                    BleService.this.mNotifyCharacter = characteristic;
                                    setCharacteristicNotification(BleService.this.mNotifyCharacter, true);
                                    readCharacteristic(BleService.this.mNotifyCharacter);
                                } else if (characteristic.getUuid().equals(Constants.BM500_WRITE_UUID)) {
                                    BleService.this.mWriteCharacter = characteristic;
                                }
                            }
                        } else if (gattService.getUuid().equals(BleService.UUID_OTA_SERVICE)) {
                            List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                            for (int j = 0; gattCharacteristics != null && j < gattCharacteristics.size(); j++) {
                                BluetoothGattCharacteristic characteristic = gattCharacteristics.get(j);
                                if (characteristic.getUuid().equals(BleService.UUID_IDENTFY)) {
                                    BleService.this.mOTAVersionCharacter = characteristic;
                                    setCharacteristicNotification(BleService.this.mOTAVersionCharacter, true);
                                    readCharacteristic(BleService.this.mOTAVersionCharacter);
                                } else if (characteristic.getUuid().equals(BleService.UUID_BLOCK)) {
                                    BleService.this.mOTAUpdateCharacter = characteristic;
                                    setCharacteristicNotification(BleService.this.mOTAUpdateCharacter, true);
                                    readCharacteristic(BleService.this.mOTAUpdateCharacter);
                                }
                            }
                        }
                    }
                }
                // Success requires both command characteristics, and the OTA characteristics don't
                // count. The device name is stored and the upgrade flag is cleared in preferences.
                BleService.this.isConnecting = false;
                if (BleService.this.mWriteCharacter != null && BleService.this.mNotifyCharacter != null) {
                    LogUtil.e("Device Name:" + BleService.this.mBluetoothGatt.getDevice().getName());
                    PreferencesUtil.put(BleService.this, "device_name", BleService.this.mBluetoothGatt.getDevice().getName());
                    PreferencesUtil.put(BleService.this, "is_upgrade", false);
                    BleService.this.isConnected = true;
                    // Success reaches handleMessage 200 ms later, where it starts the job queue
                    // and posts SOCKET_CONNECT_SUCCESSFUL.
                    BleService.this.mHandler.sendEmptyMessageDelayed(SOCKET_CONNECT_SUCCESSFUL, 200);
                    LogUtil.d("蓝牙连接成功！");
                } else {
                    BleService.this.mHandler.sendEmptyMessage(SOCKET_CONNECT_FAIL);
                }
            } else {
                // A failed discovery is a failed connect, and the next start may try again.
                LogUtil.d("onServicesDiscovered received: " + status);
                BleService.this.isConnecting = false;
                BleService.this.mHandler.sendEmptyMessage(SOCKET_CONNECT_FAIL);
            }
        }
    };


    /**
     * Scan results are not used; scanLeDevice only scans for a fixed time.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        }
    };

    /**
     * Scans for 1000 ms, then stops the scan and calls doConnect from mHandler's thread.
     */
    private void scanLeDevice() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
                doConnect();
            }
        }, 1000);
        mBluetoothAdapter.startLeScan(mLeScanCallback);
    }

    /**
     * Shows a toast when the device lacks BLE. Reads the last MAC from preferences; if it is empty
     * the service stops, otherwise the connect runs on a new thread.
     */
    private void doConnect() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtil.showToast(this, R.string.ble_not_supported);
        }
        final String address = PreferencesUtil.get(this, "extra_last_bluetooth_mac_key", "");
        if (TextUtils.isEmpty(address)) {
            LogUtil.e("未找到蓝牙设备");
            this.stopBTService();
        } else {
            isConnecting = true;
            mConnectStatus = BluetoothProfile.STATE_CONNECTING;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Posted from the background thread; handleMessage turns it into a
                    // SOCKET_CONNECTING event.
                    mHandler.sendEmptyMessage(BleService.SOCKET_CONNECTING);
                    // true only means a GATT attempt is pending, and its result arrives through
                    // mGattCallback. false is reported at once as a failed connect.
                    if (!connect(address)) {
                        mHandler.sendEmptyMessage(BleService.SOCKET_CONNECT_FAIL);
                    }
                }
            }).start();
        }
    }

    /**
     * Stamps the job with the next counter value and returns it; for example, after a reset the
     * first two jobs get ids 1 and 2. put on this unbounded queue does not wait for room. Unlike
     * addJobToQueue it posts no EXECUTE_QUEUE.
     */
    private Long queueJob(CommandJob job) {
        mQueueCounter = mQueueCounter + 1L;
        LogUtil.d("Adding job[" + mQueueCounter + "] to queue..");
        job.setId(mQueueCounter);

        try {
            mQueue.put(job);
        } catch (InterruptedException e) {
            // This should never happen, but just in case.
            job.setState(CommandJob.CommandJobState.QUEUE_ERROR);
            LogUtil.e("Failed to queue job.");
        }
        LogUtil.d("Job queued successfully.");
        return mQueueCounter;
    }

    /**
     * Runs the next job in the queue and waits for its result. After a job
     * has run, another execution is requested through the mHandler, so the
     * queue is worked off until it's empty.
     */
    private void _executeQueue() {
        if (mIsCancel) return;
        LogUtil.d("执行队列..");
        if (!mQueue.isEmpty()) {
            try {
                mJob = mQueue.take();
                LogUtil.d("Taking job[" + mJob.getId() + "] from queue..");
                // Only jobs still in state NEW are run.
                if (mJob.getState().equals(CommandJob.CommandJobState.NEW)) {
                    LogUtil.d("Job state is NEW. Run it..");
                    mJob.setState(CommandJob.CommandJobState.RUNNING);
                    sendMessage(mJob.getCommand().getSendData());
                    long t = System.currentTimeMillis();
                    // This thread polls every 20 ms until the command reports valid or
                    // TIMEOUT_MILLIS pass. sendMessage has also posted READ_TIMEOUT for
                    // TIMEOUT_MILLIS; whichever comes first finishes the job, and
                    // CommandJob.finish hands it to the callback only once.
                    while (true) {
                        Thread.sleep(20);
                        if ((System.currentTimeMillis() - t) > TIMEOUT_MILLIS) {
                            mJob.setState(CommandJob.CommandJobState.TIME_OUT);
                            break;
                        }
                        if (mJob.getCommand().valid()) {
                            mJob.setState(CommandJob.CommandJobState.FINISHED);
                            break;
                        }
                    }
                    // Decides on valid() rather than the state set above; READ_DATA_FINISH removes
                    // the pending READ_TIMEOUT before finishing the job.
                    if (mJob.getCommand().valid()) {
                        mHandler.sendEmptyMessage(READ_DATA_FINISH);
                    } else {
                        mHandler.sendEmptyMessage(READ_TIMEOUT);
                    }
                    // Each pass posts the next one, and every EXECUTE_QUEUE starts a new thread.
                    // Once the queue is empty, a pass returns without posting, and the loop rests
                    // until addJobToQueue or startJobPrepare posts again.
                    mHandler.sendEmptyMessage(BleService.EXECUTE_QUEUE);      // loop.
                    return;
                } else {
                    LogUtil.e("Job state was not new, so it shouldn't be in queue. BUG ALERT!");
                    mJob.setState(CommandJob.CommandJobState.QUEUE_ERROR);
                }
            } catch (Exception e) {
                LogUtil.e("Failed to run command. -> " + e.getMessage());
                // cancelTask may have dropped the job meanwhile.
                CommandJob job = mJob;
                if (job != null) {
                    job.setState(CommandJob.CommandJobState.QUEUE_ERROR);
                }
            }
        }
    }

    @Override
    public void addJobToQueue(CommandJob job) {
        mIsCancel = false;
        // EXECUTE_QUEUE is posted only when the queue was empty and no job is running. Otherwise
        // the repost at the end of the running job picks up the new entry.
        if (mQueue.size() == 0 && (mJob == null || mJob.getState() != CommandJob.CommandJobState.RUNNING)) {
            mQueue.add(job);
            mHandler.sendEmptyMessage(BleService.EXECUTE_QUEUE);
        } else {
            mQueue.add(job);
        }
    }

    @Override
    public int getConnectStatus() {
        return mConnectStatus;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler is bound to the looper of the thread running onCreate, which for a Service
        // is the main thread.
        mConnectStatus = BluetoothProfile.STATE_DISCONNECTED;
        mBluetoothManager = (BluetoothManager) this.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        mHandler = new Handler(this);
    }

    @Override
    public void onDestroy() {
        // stopBTService clears the jobs and asks for a disconnect, then close releases the GATT
        // client right away rather than waiting for the disconnected callback.
        stopBTService();
        close();
        LogUtil.e("BleService destroy");
        super.onDestroy();
    }

    @Override
    public void stopBTService() {
        cancelTask();
        isConnecting = false;
        disconnect();
    }

    @Override
    public void startBTService() {
        // Ignored while an attempt is running, so repeated starts don't open parallel connections.
        if (isConnecting) {
            return;
        }
        doConnect();
    }

    @Override
    public void cancelTask() {
        mIsCancel = true;
        mQueue.clear();
        mResult.delete(0, mResult.length());
        mResultList.clear();
        mJob = null;
    }

    /**
     * Runs on the caller's thread, which is the queue worker when sendMessage comes from
     * _executeQueue. For 45 bytes, num is 45 / 20 = 2 plus 1 for the remainder, giving frames
     * [0,20), [20,40) and [40,45). Every frame, the last one included, is followed by a 20 ms
     * sleep. It returns false at the first rejected writeCharacteristic, after the earlier frames
     * have gone out.
     */
    public boolean write(byte[] value) {
        int length = value.length;
        // 需要分包， 一次为MAX_FRAME_SIZE bytes
        int num = length / MAX_FRAME_SIZE;
        if (length % MAX_FRAME_SIZE != 0) {
            num++;
        }
        // 分包 每次进行发送
        for (int i = 0; i < num; i++) {
            int end = (i + 1) * MAX_FRAME_SIZE;
            if (end > length) {
                end = length;
            }
            byte[] date_send = Arrays.copyOfRange(value, (i * MAX_FRAME_SIZE), end);
            // 进行发送
            // 设置特征值
            mWriteCharacter.setValue(date_send);
            // 发送
            boolean flag = mBluetoothGatt.writeCharacteristic(mWriteCharacter);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // 判断是否发送成功
            if (!flag) {
                return false;
            }
        }
        return true;
    }

    /**
     * Skips the first two characters of text and reads the rest two hex digits per byte.
     * Long.decode then byteValue wraps values above 127, so "ff" becomes -1, and an odd leftover
     * digit is dropped by the length / 2.
     */
    public byte[] parseHexStringToBytes(String text) {
        String hexStr = text.substring(2).replaceAll("[^[0-9][a-f]]", "");
        byte[] bytes = new byte[hexStr.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            String str = "0x" + hexStr.substring(i * 2, 2 + i * 2);
            bytes[i] = Long.decode(str).byteValue();
        }
        return bytes;
    }


    @Override
    public boolean writeOTAIdentfy(byte[] value) {
        if (mBluetoothGatt != null) {
            BluetoothGattService mBluetoothGattService = mBluetoothGatt.getService(UUID_OTA_SERVICE);
            if (mBluetoothGattService != null) {
                BluetoothGattCharacteristic mBluetoothGattCharateristic = mBluetoothGattService.getCharacteristic(UUID_IDENTFY);
                if (mBluetoothGattCharateristic == null) {
                    Log.e(TAG, "mBluetoothGattCharateristic is null");
                    return false;
                }
                mBluetoothGattCharateristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                mBluetoothGattCharateristic.setValue(value);
                if (!mBluetoothGatt.writeCharacteristic(mBluetoothGattCharateristic)) {
                    Log.e(TAG, "false write");
                    return false;
                }
                return true;
            } else {
                Log.e(TAG, "get service fail");
            }
        }
        return false;
    }


    @Override
    public boolean writeOTABlock(byte[] value) {
        if (mBluetoothGatt != null) {
            BluetoothGattService mBluetoothGattService = mBluetoothGatt.getService(UUID_OTA_SERVICE);
            if (mBluetoothGattService != null) {
                BluetoothGattCharacteristic mBluetoothGattCharateristic = mBluetoothGattService.getCharacteristic(UUID_BLOCK);
                if (mBluetoothGattCharateristic == null) {
                    Log.e(TAG, "mBluetoothGattCharateristic is null");
                    return false;
                }
                mBluetoothGattCharateristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                mBluetoothGattCharateristic.setValue(value);
                if (!mBluetoothGatt.writeCharacteristic(mBluetoothGattCharateristic)) {
                    return false;
                }
                return true;
            } else {
                Log.e(TAG, "get service fail");
            }
        }
        return false;
    }


    /**
     * Reuses the existing client for the same address. Otherwise it closes any old client and
     * opens one with autoConnect, over LE transport on Android M and later. true is returned
     * before the link is up, and the result comes through onConnectionStateChange.
     */
    public boolean connect(final String address) {
        BluetoothDevice bluetoothDevice = this.mBluetoothAdapter.getRemoteDevice(address);
        if (mBluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        // Previously connected device.  Try to reconnect.
        if (mBluetoothDeviceAddress != null && address.equals(mBluetoothDeviceAddress)
                && mBluetoothGatt != null) {
            Log.d(TAG, "Trying to use an existing mBluetoothGatt for connection.");
            if (mBluetoothGatt.connect())
                return true;
            else
                return false;
        }
        if (bluetoothDevice == null) {
            Log.w(TAG, "Device not found.  Unable to connect.");
            return false;
        }
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }

        // Connect with autoConnect enabled, over LE transport where available
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBluetoothGatt = bluetoothDevice.connectGatt(getApplicationContext(), true, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            mBluetoothGatt = bluetoothDevice.connectGatt(getApplicationContext(), true, mGattCallback);
        }
        Log.d(TAG, "Trying to create a new connection.");
        mBluetoothDeviceAddress = address;
        return true;
    }

    /**
     * Only requests the drop; close runs when onConnectionStateChange reports STATE_DISCONNECTED.
     */
    public void disconnect() {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        mBluetoothGatt.disconnect();
    }

    /**
     * Nulling mBluetoothGatt forces connect to create a new GATT client next time. disconnect also
     * relies on it, returning early when it is null. The characteristics and pending descriptor
     * writes of the closed link go with it.
     */
    private void close() {
        if (mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.close();
        mBluetoothGatt = null;
        mWriteCharacter = null;
        mNotifyCharacter = null;
        mDescriptorWrites.clear();
    }

    /**
     * Called on each successful connect. It restarts ids at 1 and clears the cancel flag; if the
     * queue is empty, the posted pass returns at once.
     */
    private void startJobPrepare() {
        mQueueCounter = 0L;
        mIsCancel = false;
        mHandler.sendEmptyMessage(EXECUTE_QUEUE);      // Start execution.
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case SOCKET_CONNECTING://连接中
                EventBus.getDefault().post(new BlueToothEvent(BlueToothEvent.SOCKET_CONNECTING));
                break;
            case SOCKET_CONNECT_SUCCESSFUL://连接成功

                startJobPrepare();
                EventBus.getDefault().post(new BlueToothEvent(BlueToothEvent.SOCKET_CONNECT_SUCCESSFUL));
                break;
            case SOCKET_CONNECT_FAIL:
                // A failed attempt also asks the GATT client to disconnect before the event goes
                // out.
                disconnect();
                EventBus.getDefault().post(new BlueToothEvent(BlueToothEvent.SOCKET_CONNECT_FAIL));
                break;
            case READ_DATA_FINISH:
                // Removing the delayed timeout keeps a second finish from arriving later for this
                // send.
                mHandler.removeMessages(READ_TIMEOUT);
                try {
                    mJob.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case UPDATE_NAME_SUCCESS:
                if (null != mUpdateCallback) {
                    mUpdateCallback.onResult(true);
                }
                mUpdateCallback = null;
                break;
            case UPDATE_NAME_FAIL:
                if (null != mUpdateCallback) {
                    mUpdateCallback.onResult(false);
                }
                mUpdateCallback = null;
                break;
            // Can arrive twice for one job, from sendMessage's delayed post and from
            // _executeQueue. finish is called each time while mJob is set.
            case READ_TIMEOUT:
                if (mJob != null) {
                    try {
                        mJob.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case EXECUTE_QUEUE://执行队列中的任务
                // Runs each pass on its own thread, so the 20 ms polling loop never blocks the
                // handler's looper thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        _executeQueue();
                    }
                }).start();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Lets a client in the same process take the service from the IBinder and call it directly.
     */
    public class LocalBinder extends ObdBinder {
        @Override
        public BleService getService() {
            return BleService.this;
        }
    }

    /**
     * getService is declared with the IBleService type, so clients can work through the interface.
     */
    public abstract class ObdBinder extends Binder {
        public abstract IBleService getService();
    }
}
