/*
 * Stand-in for the BM500 battery tester, a Bluetooth LE device this machine lacks. It plays the
 * tester on Robolectric's Bluetooth shadows: it advertises, accepts the app's GATT connection,
 * answers command frames from its own battery state and takes firmware updates over the air.
 */
package com.belbelor.bm500;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.belbelor.bm500.service.BleService;
import com.belbelor.bm500.service.IBleService;
import com.belbelor.bm500.utils.PreferencesUtil;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.LongToDoubleFunction;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * One tester at one address. Build it before the app connects; it accepts every GATT connection
 * to its address. Its battery state starts as a rested 12.6 V battery of 5 mOhm, SOC and SOH 100,
 * firmware version 1 on ROM version 1. Notifications reach the app's GATT callback on the main
 * looper, so a test idles the main looper to receive them (await, idle).
 */
public class TesterStandIn {
    public static final String NAME = "BM500";
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA_SERVICE = UUID.fromString("f000ffc0-0451-4000-b000-000000000000");
    public static final UUID OTA_IDENTIFY = UUID.fromString("f000ffc1-0451-4000-b000-000000000000");
    public static final UUID OTA_BLOCK = UUID.fromString("f000ffc2-0451-4000-b000-000000000000");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Hardware version in tenths, as the 0x82 reply carries it. */
    private static final int HARDWARE_VERSION = 10;

    private final BluetoothDevice mDevice;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Set<UUID> mLeftOut = ConcurrentHashMap.newKeySet();
    private final Set<UUID> mNotifying = ConcurrentHashMap.newKeySet();
    private final Map<UUID, BluetoothGattCharacteristic> mCharacteristics = new ConcurrentHashMap<>();
    private BluetoothGatt mGatt;
    private BluetoothGattCallback mAppCallback;
    private volatile boolean mConnected;
    private volatile int mMtu;
    private volatile boolean mSilent;
    private volatile boolean mFailDiscovery;

    private volatile float mVoltage = 12.6f;
    private volatile LongToDoubleFunction mProfile;
    private volatile long mProfileStart;
    private volatile float mResistance = 5f;
    private volatile int mSoc = 100;
    private volatile int mSoh = 100;
    private volatile int mVersion = 1;
    private volatile int mRomVersion = 1;

    /** Request bytes received but not yet a whole frame. */
    private byte[] mPending = new byte[0];
    /** Header of the image being received and which of its blocks have arrived; null when idle. */
    private byte[] mHeader;
    private boolean[] mBlocks;

    public TesterStandIn(String address) {
        mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(mDevice).setName(NAME);
        shadowOf(mDevice).setGattConnectionInterceptor(this::accept);
    }

    public String getAddress() {
        return mDevice.getAddress();
    }

    /**
     * Sends its advertisement (flags, complete local name, 16-bit service UUID list) once: the
     * app's running LE scans see it now, and the next scan it starts finds it. Needs the phone's
     * Bluetooth on.
     */
    public void advertise(int rssi) {
        byte[] name = NAME.getBytes();
        int uuid16 = (int) (SERVICE.getMostSignificantBits() >>> 32) & 0xFFFF;
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        ad.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        ad.write(name.length + 1);
        ad.write(0x09);
        ad.write(name, 0, name.length);
        ad.write(new byte[]{3, 0x03, (byte) uuid16, (byte) (uuid16 >> 8)}, 0, 4);
        ScanResult result = new ScanResult(mDevice, ScanRecord.parseFromBytes(ad.toByteArray()),
                rssi, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner =
                Shadow.extract(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (ScanCallback scan : scanner.getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** Saves this tester as the app's last one and hands the app a new BleService, not started. */
    public BleService link() {
        PreferencesUtil.put(BMApplication.getInstance(), "extra_last_bluetooth_mac_key", getAddress());
        BleService service = Robolectric.setupService(BleService.class);
        BMApplication.getInstance().setBleService(service);
        return service;
    }

    /** Starts the app's BleService and waits until its link to this tester takes jobs. */
    public void connect() {
        IBleService service = BMApplication.getInstance().getBleService();
        service.startBTService();
        await(Duration.ofMillis(10), () -> service.getConnectStatus() == BluetoothProfile.STATE_CONNECTED
                && isNotifying(NOTIFY));
        idle(Duration.ofMillis(300));
    }

    /** Idles the main looper by step until done, the app's threads working in real time; fails after 1000 steps. */
    public static void await(Duration step, BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle(step);
        }
        assertTrue(done.getAsBoolean());
    }

    /** await in steps of 100 ms. */
    public static void await(BooleanSupplier done) {
        await(Duration.ofMillis(100), done);
    }

    /** Moves the main looper's clock on by step, then gives the app's threads 10 ms of real time. */
    public static void idle(Duration step) {
        shadowOf(Looper.getMainLooper()).idleFor(step);
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Resting voltage in volts. */
    public void setVoltage(float volts) {
        mVoltage = volts;
    }

    /**
     * From now on the voltage is the resting voltage plus profile(milliseconds since this call),
     * on Robolectric's clock (SystemClock.uptimeMillis); null goes back to the resting voltage.
     */
    public void playVoltage(LongToDoubleFunction profile) {
        mProfileStart = SystemClock.uptimeMillis();
        mProfile = profile;
    }

    /** Internal resistance in milliohms. */
    public void setResistance(float milliohms) {
        mResistance = milliohms;
    }

    public void setSoc(int percent) {
        mSoc = percent;
    }

    public void setSoh(int percent) {
        mSoh = percent;
    }

    /** Firmware image version and ROM version, as the identify reply reports them. */
    public void setVersion(int version, int romVersion) {
        mVersion = version;
        mRomVersion = romVersion;
    }

    /** A silent tester takes every write but sends no notification. */
    public void setSilent(boolean silent) {
        mSilent = silent;
    }

    /** The next service discovery ends with a failure status. */
    public void failDiscovery() {
        mFailDiscovery = true;
    }

    /** The next connection finds no characteristic with this UUID. */
    public void leaveOut(UUID characteristic) {
        mLeftOut.add(characteristic);
    }

    public boolean isConnected() {
        return mConnected;
    }

    /** MTU agreed on the link, 0 before any request. */
    public int getMtu() {
        return mMtu;
    }

    /** Whether the app has switched on notifications of this characteristic. */
    public boolean isNotifying(UUID characteristic) {
        return mNotifying.contains(characteristic);
    }

    private void accept(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        mGatt = gatt;
        mAppCallback = shadow.getGattCallback();
        shadow.setGattCallback(new Link());
        mNotifying.clear();
        mCharacteristics.clear();
        shadow.addDiscoverableService(service(SERVICE, NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE));
        int ota = BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        shadow.addDiscoverableService(service(OTA_SERVICE, OTA_IDENTIFY, ota, OTA_BLOCK, ota));
        // The link comes up later on the main looper, as on a phone, once connectGatt has
        // returned its BluetoothGatt to the caller.
        Thread caller = Thread.currentThread();
        mMain.post(() -> {
            try {
                if (caller != Thread.currentThread()) {
                    caller.join(1000);
                }
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadow.notifyConnection(getAddress());
        });
    }

    private BluetoothGattService service(UUID uuid, UUID first, int firstProperties, UUID second,
            int secondProperties) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (int i = 0; i < 2; i++) {
            UUID id = i == 0 ? first : second;
            int properties = i == 0 ? firstProperties : secondProperties;
            if (mLeftOut.contains(id)) {
                continue;
            }
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(id, properties, 0);
            if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            }
            service.addCharacteristic(c);
            mCharacteristics.put(id, c);
        }
        return service;
    }

    /** Sees what the app sends, then hands each callback on to the app's own. */
    private class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mConnected = newState == BluetoothProfile.STATE_CONNECTED;
            mAppCallback.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            mMtu = mtu;
            mAppCallback.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mAppCallback.onServicesDiscovered(gatt, mFailDiscovery ? BluetoothGatt.GATT_FAILURE : status);
            mFailDiscovery = false;
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            UUID id = descriptor.getCharacteristic().getUuid();
            if (Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                mNotifying.add(id);
            } else {
                mNotifying.remove(id);
            }
            mAppCallback.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            mAppCallback.onCharacteristicRead(gatt, c, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            received(c.getUuid(), c.getValue());
            mAppCallback.onCharacteristicWrite(gatt, c, status);
        }
    }

    private synchronized void received(UUID uuid, byte[] value) {
        if (WRITE.equals(uuid)) {
            byte[] pending = Arrays.copyOf(mPending, mPending.length + value.length);
            System.arraycopy(value, 0, pending, mPending.length, value.length);
            mPending = pending;
            answerFrames();
        } else if (OTA_IDENTIFY.equals(uuid) && value.length == 1 && value[0] == 0) {
            notify(OTA_IDENTIFY, new byte[]{(byte) mVersion, (byte) (mVersion >> 8), 0, 0, 0, 0, 0, 0,
                    (byte) mRomVersion, (byte) (mRomVersion >> 8)});
        } else if (OTA_IDENTIFY.equals(uuid) && value.length == 16) {
            // Header: ver at 4-5, len at 6-7 in 4-byte words; the image has len * 4 / 16 blocks.
            mHeader = value.clone();
            mBlocks = new boolean[uint16(value, 6) * 4 / 16];
            notify(OTA_BLOCK, new byte[]{0, 0});
        } else if (OTA_BLOCK.equals(uuid) && mBlocks != null && value.length == 18) {
            int index = uint16(value, 0);
            if (index < mBlocks.length) {
                mBlocks[index] = true;
            }
            for (boolean block : mBlocks) {
                if (!block) {
                    return;
                }
            }
            mVersion = uint16(mHeader, 4);
            mHeader = null;
            mBlocks = null;
        }
    }

    /** Answers each whole frame 55 AA LEN CMD PARAMS XOR in mPending; a corrupt frame is dropped. */
    private void answerFrames() {
        while (true) {
            int head = 0;
            while (head < mPending.length && !(mPending[head] == 0x55
                    && (head + 1 == mPending.length || mPending[head + 1] == (byte) 0xAA))) {
                head++;
            }
            mPending = Arrays.copyOfRange(mPending, head, mPending.length);
            if (mPending.length < 3 || mPending.length < (mPending[2] & 0xFF) + 4) {
                return;
            }
            byte[] frame = Arrays.copyOf(mPending, (mPending[2] & 0xFF) + 4);
            mPending = Arrays.copyOfRange(mPending, frame.length, mPending.length);
            if (frame.length > 4 && xor(frame, frame.length - 1) == frame[frame.length - 1]) {
                answer(frame[3]);
            }
        }
    }

    private void answer(byte command) {
        byte[] payload;
        switch (command & 0xFF) {
            case 0x82:
                payload = new byte[]{(byte) mVersion, HARDWARE_VERSION};
                break;
            case 0x83:
                double volts = mVoltage + (mProfile == null ? 0
                        : mProfile.applyAsDouble(SystemClock.uptimeMillis() - mProfileStart));
                int millivolts = (int) Math.round(Math.max(0, volts) * 1000);
                payload = new byte[]{(byte) (millivolts >> 8), (byte) millivolts};
                break;
            case 0x84:
                // The app reads the value as hundredths of a milliohm.
                int resistance = Math.round(mResistance * 100);
                payload = new byte[]{(byte) (resistance >> 24), (byte) (resistance >> 16),
                        (byte) (resistance >> 8), (byte) resistance};
                break;
            case 0x85:
                payload = new byte[]{(byte) mSoc};
                break;
            case 0x86:
                payload = new byte[]{(byte) mSoh};
                break;
            default:
                return;
        }
        byte[] frame = new byte[payload.length + 5];
        frame[0] = 0x55;
        frame[1] = (byte) 0xAA;
        frame[2] = (byte) (payload.length + 1);
        frame[3] = command;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        frame[frame.length - 1] = xor(frame, frame.length - 1);
        notify(NOTIFY, frame);
    }

    private void notify(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic c = mCharacteristics.get(uuid);
        if (mSilent || !mNotifying.contains(uuid)) {
            return;
        }
        mMain.post(() -> {
            if (mConnected) {
                c.setValue(value);
                mAppCallback.onCharacteristicChanged(mGatt, c, value);
            }
        });
    }

    private static byte xor(byte[] bytes, int end) {
        byte check = 0;
        for (int i = 0; i < end; i++) {
            check ^= bytes[i];
        }
        return check;
    }

    private static int uint16(byte[] bytes, int at) {
        return (bytes[at] & 0xFF) | (bytes[at + 1] & 0xFF) << 8;
    }
}
