/*
 * Updates a connected device's firmware over BLE and reports versions and progress to the about
 * screen. There are two paths. oldupdateMcu streams one raw resource in chunks of up to 200 bytes
 * through queued commands, and each chunk is announced by a head command before its data is sent.
 * The other path uses loadBinFile to read a second resource and parse its 16-byte header, then
 * updateMcu checks versions and starts OadTask, which writes 18-byte blocks on a background
 * thread. The notification receiver, the EventBus acknowledgment handler and OadTask share the
 * block counters under mLock, and getVersion must have been answered before the version checks
 * mean anything.
 */
package com.belbelor.bm500.presenter.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.torvetec.quicklib.utils.eventbus.Event;
import com.torvetec.quicklib.utils.eventbus.EventBusUtil;
import com.belbelor.bm500.R;
import com.belbelor.bm500.base.BleBasePresenter;
import com.belbelor.bm500.command.McuInitCommand;
import com.belbelor.bm500.command.UpdateMcuCommand;
import com.belbelor.bm500.command.UpdateMcuFileCommand;
import com.belbelor.bm500.command.UpdateMcuFinishCommand;
import com.belbelor.bm500.presenter.AboutUsContract;
import com.belbelor.bm500.service.BleService;
import com.belbelor.bm500.service.CommandJob;
import com.belbelor.bm500.utils.CommUtils;
import com.belbelor.bm500.utils.Conversion;
import com.belbelor.bm500.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutUsPresentImpl extends BleBasePresenter<AboutUsContract.AboutUsView>
        implements AboutUsContract.AboutUsPresenter {
    private static final int FRAME_COUNT = 10;
    /**
     * Used only by sendDataHead to decide whether a chunk needs an eleventh frame.
     */
    private static final int FRAME_SIZE = 20;
    private static final int SEND_INTERVAL = 10;
    private static final String TAG = AboutUsPresentImpl.class.getSimpleName();

    /**
     * Filled by getVersionData from the device's identify reply; romVersion becomes 255 when the
     * reply is not 10 bytes long.
     */
    private int deviceVersion;
    private int romVersion;
    /**
     * Keeps OadTask looping and gates block writes and acknowledgments; cleared by
     * stopProgramming, by reaching the last block, or by a NullPointerException during a write.
     */
    private boolean mProgramming = false;
    /**
     * State of the chunked oldupdateMcu path: the open resource, its size taken from available()
     * at start, and the index of the chunk in progress.
     */
    private InputStream mInputStream;
    private long mFileSize;
    private int mIndex;


    /**
     * Largest chunk in the chunked path, so chunk index times 200 is the number of bytes already
     * sent.
     */
    private static final int DATA_MAX_COUNT = 200;

    /**
     * The whole block image must fit in these 262144 bytes, since loadBinFile reads it in one
     * call.
     */
    private final static int FILE_BUFFER_SIZE = 0x40000;
    /**
     * The header length is divided by this to get the block count; see ProgInfo.reset.
     */
    private final static int HAL_FLASH_WORD_SIZE = 4;
    // 2 bytes block index + 16 bytes block data
    private final static int OAD_BUFFER_SIZE = 18;
    private final static int OAD_BLOCK_SIZE = 16;

    private final byte[] mFileBuffer = new byte[FILE_BUFFER_SIZE];


    /**
     * First 16 bytes of the image, which parseBinFileHead reads as the header.
     */
    private byte[] mFileIndexBuffer = new byte[OAD_BLOCK_SIZE];

    /**
     * Guards iBlocks and iBytes, which the notify receiver, the EVENT_CODE_OTA_BLOCK_DATA event
     * handler and the OadTask thread all change.
     */
    private final Lock mLock = new ReentrantLock();

    /**
     * Milliseconds OadTask sleeps after each send attempt: 2 at start, raised to 50 by any block
     * request other than the first block-0 one, then lowered by 1 per block sent.
     */
    private int DelayTimer = 2;
    /**
     * Set to 1 by startProgramming; OadTask calls programBlock only while it is above zero.
     */
    private int mReadyToUpdate = 0;
    /**
     * Set by the first block-0 request from the device and cleared when an update starts. OadTask
     * sends nothing until it is set.
     */
    private boolean blockZeroRequested = false;

    /**
     * Outgoing packet: block index in bytes 0 and 1 (low part first), then 16 image bytes;
     * programBlock builds a fresh one for each block.
     */
    private byte[] mOadBuffer = new byte[OAD_BUFFER_SIZE];
    private AboutUsPresentImpl.ImgHdr mFileImgHdr = new AboutUsPresentImpl.ImgHdr();
    private AboutUsPresentImpl.ProgInfo mProgInfo = new AboutUsPresentImpl.ProgInfo();

    private boolean ifBlockSend = false;

    private boolean isOTADone = false;

    /**
     * Allows one block in flight at a time. A successful write clears it and an
     * EVENT_CODE_OTA_BLOCK_DATA event sets it again.
     */
    private boolean canGo = false;

    /**
     * Keeps getVersion from registering mReceive more than once.
     */
    private boolean mReceiverRegistered = false;

    public AboutUsPresentImpl(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Sends an init command with the resource size and, once it finishes, the head of chunk 0;
     * from there sendDataHead and sendFileData call each other until the whole resource has gone
     * out. An init timeout is only logged.
     */
    public void oldupdateMcu() {

        mInputStream = mView.getContext().getResources().openRawResource(R.raw.mcu);
        mIndex = 0;
        try {
            mFileSize = mInputStream.available();
            sendData(new CommandJob<>(new McuInitCommand(mFileSize), (command, state) -> {
                if (state == CommandJob.CommandJobState.FINISHED) {
                    sendDataHead(mIndex);
                } else {
                    Log.i(TAG, "初始化指令超时");

                }
            }));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the block image into mFileBuffer, copies its first 16 bytes as the header and parses
     * it; updateMcu and the version getters depend on this having run.
     */
    @Override
    public void loadBinFile() {
        InputStream inputStream = mView.getContext().getResources().openRawResource(R.raw.app);
        try {
            inputStream.read(mFileBuffer, 0, inputStream.available());
            inputStream.close();
            System.arraycopy(mFileBuffer, 0, mFileIndexBuffer, 0, OAD_BLOCK_SIZE);
            parseBinFileHead();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads header fields from fixed offsets: version from bytes 4-5, length from 6-7, uid from
     * 8-11 and ROM version from 14-15. Each 16-bit field is built from its byte pair with the
     * higher offset passed first.
     */
    private void parseBinFileHead() {
        mFileImgHdr.ver = Conversion.buildUint16(mFileIndexBuffer[5], mFileIndexBuffer[4]);
        mFileImgHdr.len = Conversion.buildUint16(mFileIndexBuffer[7], mFileIndexBuffer[6]);
        mFileImgHdr.rom_ver = Conversion.buildUint16(mFileIndexBuffer[15], mFileIndexBuffer[14]);
        System.arraycopy(mFileIndexBuffer, 8, mFileImgHdr.uid, 0, 4);
        // A uid of four identical bytes picks the OTA type: one byte value gives 1, another gives
        // 2, and anything else gives 0.
        if (mFileImgHdr.uid[0] == 0x42 && mFileImgHdr.uid[1] == 0x42 && mFileImgHdr.uid[2] == 0x42 && mFileImgHdr.uid[3] == 0x42) {
            mFileImgHdr.otaType = 1;
        } else if (mFileImgHdr.uid[0] == 0x53 && mFileImgHdr.uid[1] == 0x53 && mFileImgHdr.uid[2] == 0x53 && mFileImgHdr.uid[3] == 0x53) {
            mFileImgHdr.otaType = 2;
        } else {
            mFileImgHdr.otaType = 0;
        }
    }

    /**
     * Before loadBinFile this returns -1, and getOTAType returns 0.
     */
    @Override
    public int getBinROMVersion() {
        return mFileImgHdr.rom_ver;
    }

    @Override
    public int getBinFileVersion() {
        return mFileImgHdr.ver;
    }

    @Override
    public int getOTAType() {
        return mFileImgHdr.otaType;
    }

    /**
     * Asks the device for its version by writing one zero byte to the identify characteristic. The
     * answer arrives later through mReceive and getVersionData, which passes it to onVersion.
     */
    @Override
    public void getVersion() {


        IntentFilter intentFilter = new IntentFilter(BleService.ACTION_NOTIFY_SUCCESS);
        // The receiver is registered once, before the write so that the reply notification is not
        // missed, and unregistered when the screen is destroyed.
        if (!mReceiverRegistered) {
            Context context = mView.getContext();
            context.registerReceiver(mReceive, intentFilter);
            mReceiverRegistered = true;
            ((LifecycleOwner) mView).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    context.unregisterReceiver(mReceive);
                }
            });
        }

        byte[] zero = {0};
        getBleService().writeOTAIdentfy(zero);


    }

    /**
     * Routes notifications by characteristic UUID: identify replies go to getVersionData, block
     * replies go to getOTANotifyData, and any other UUID is ignored.
     */
    private BroadcastReceiver mReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BleService.ACTION_NOTIFY_SUCCESS)) {


                byte[] data = intent.getByteArrayExtra(BleService.EXTRA_DATA_BYTE);
                String uuid = intent.getStringExtra(BleService.EXTRA_UUID);
                if (uuid.equals(BleService.UUID_IDENTFY.toString())) {
                    getVersionData(data);
                } else if (uuid.equals(BleService.UUID_BLOCK.toString())) {
                    getOTANotifyData(data);
                }
            }
        }
    };

    /**
     * The first two bytes carry the block the device wants next. If that equals nBlocks while
     * programming, nothing changes; otherwise the counters jump to the requested block, for
     * example request 37 sets iBlocks 37 and iBytes 592. The first block-0 request also sets
     * blockZeroRequested, which lets OadTask start; every other request slows OadTask to at least
     * 50 ms per attempt.
     */
    public void getOTANotifyData(byte[] data) {
        long blockReq = Conversion.buildUint16(data[1], data[0]);
        Log.e(TAG, "get back data blockReq: " + blockReq + ", nBlocks:" + mProgInfo.nBlocks);
        if ((mProgInfo.nBlocks == blockReq) && mProgramming) {
            Log.e(TAG, "nBlock " + mProgInfo.nBlocks + " iBlock " + mProgInfo.iBlocks + "ready to stop OTA");
        } else {

            if (blockReq == 0 && !blockZeroRequested) {
                blockZeroRequested = true;
                mLock.lock();
                mProgInfo.iBlocks = blockReq;
                mProgInfo.iBytes = blockReq * OAD_BLOCK_SIZE;
                mLock.unlock();
            } else {
                mLock.lock();
                mProgInfo.iBlocks = blockReq;
                mProgInfo.iBytes = blockReq * OAD_BLOCK_SIZE;
                if (DelayTimer < 50) {
                    DelayTimer = 50;
                }
                mLock.unlock();
            }
        }
    }

    /**
     * Builds the firmware version from bytes 0 and 1 with the low byte first, so bytes 0x05 and
     * 0x01 give 261. The ROM version comes from bytes 8 and 9 only when the reply has 10 bytes.
     * The view is called only while its activity is not destroyed.
     */
    public void getVersionData(byte[] data) {
        int dVersion = (data[1] << 8) + (data[0] & 0xFF);
        int rVersion = 255;
        if (data.length == 10) {
            rVersion = (data[9] << 8) + (data[8] & 0xFF);
        }
        deviceVersion = dVersion;
        romVersion = rVersion;

        if (mView != null && ((Activity)mView.getContext()).isDestroyed() == false) {
            mView.onVersion(rVersion, dVersion);
        }
    }

    /**
     * A type-2 image is refused, and onCommFiled is reported, when its ROM version equals the
     * device's. A type-1 image is refused when its version equals the device's or its ROM version
     * differs from the device's. Any other case returns true.
     */
    @Override
    public boolean isNewVersion() {

        if ((mFileImgHdr.otaType == 2) && (mFileImgHdr.rom_ver == romVersion)) {
            mView.onCommFiled();
            LogUtil.i(TAG, "rom version the same");

            return false;
        }

        if (mFileImgHdr.otaType == 1) {
            if (deviceVersion == mFileImgHdr.ver) {
                LogUtil.i(TAG, "version the same");
                return false;
            }
            if (mFileImgHdr.rom_ver != romVersion) {
                LogUtil.i(TAG, "version the same");
                return false;
            }
        }
        return true;
    }

    /**
     * Same checks as isNewVersion, but a refusal is reported through
     * onUpdateFiled(CODE_VERSION_THE_SAME). These checks rely on loadBinFile and getVersion having
     * run first.
     */
    @Override
    public void updateMcu() {
        if (mFileBuffer == null) {
            loadBinFile();
        }
        if ((mFileImgHdr.otaType == 2) && (mFileImgHdr.rom_ver == romVersion)) {
            mView.onCommFiled();
            LogUtil.i(TAG, "rom version the same");
            mView.onUpdateFiled(AboutUsContract.AboutUsView.CODE_VERSION_THE_SAME);

            return;
        }

        if (mFileImgHdr.otaType == 1) {
            if (deviceVersion == mFileImgHdr.ver) {
                LogUtil.i(TAG, "version the same");
                mView.onUpdateFiled(AboutUsContract.AboutUsView.CODE_VERSION_THE_SAME);
                return;
            }
            if (mFileImgHdr.rom_ver != romVersion) {
                LogUtil.i(TAG, "version the same");
                mView.onUpdateFiled(AboutUsContract.AboutUsView.CODE_VERSION_THE_SAME);
                return;
            }
        }
        startProgramming();
    }

    /**
     * Writes the 16-byte header to the identify characteristic, resets the counters with nBlocks
     * taken from the header length, and starts OadTask. canGo starts true, so the first block
     * needs no acknowledgment, but nothing is sent until the device's first block-0 request.
     */
    private void startProgramming() {
        mProgramming = true;
        // Each update waits for the device's first block-0 request again.
        blockZeroRequested = false;
        DelayTimer = 2;
        byte[] data = new byte[OAD_BLOCK_SIZE];
        System.arraycopy(mFileBuffer, 0, data, 0, OAD_BLOCK_SIZE);
        StringBuilder sb = new StringBuilder(OAD_BLOCK_SIZE);
        for (int i = 0; i < OAD_BLOCK_SIZE; i++) {
            sb.append(String.format("%02x ", data[i]));
        }
        Log.e(TAG, "first data for ffc1 " + sb.toString());
        getBleService().writeOTAIdentfy(data);
        mProgInfo.reset();
        mReadyToUpdate = 1;
        canGo = true;
        new Thread(new OadTask()).start();
    }

    /**
     * Each outer pass sleeps 10 ms, then makes up to 4 send attempts with a DelayTimer sleep after
     * each, for as long as programming is on and block 0 has been requested. With DelayTimer at 2,
     * a pass takes about 10 + 4*2 = 18 ms. programBlock runs under mLock, and because it writes
     * only while canGo is set, at most one block is unacknowledged.
     */
    private class  OadTask implements Runnable{
        int x = 0;
        @Override
        public void run() {
            while (mProgramming) {

                try {
                    x +=  10;

                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


                int packetsSent = 0;
                int packetsPerConnInterval = 4;

                while ((packetsSent < packetsPerConnInterval) & mProgramming && blockZeroRequested) {



                    if (mReadyToUpdate > 0) {
                        mLock.lock();
                            programBlock();

                        mLock.unlock();

                        packetsSent++;

                        // After a slowdown to 50 it takes 48 sent blocks to get back to 2 ms.
                        if(DelayTimer > 2){
                            DelayTimer--;
                        }
                    }


                    try {
                        x += DelayTimer;
                        Thread.sleep(DelayTimer);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

                if (x >= 1000){
                    x %= 1000;
                }


            }
        }
    }


    /**
     * Runs under mLock from OadTask. While blocks remain, it packs block iBlocks from offset
     * iBytes (block 3 reads image bytes 48 to 63) and writes it only if canGo is set; a successful
     * write clears canGo until the acknowledgment event. When iBlocks reaches nBlocks, or a
     * NullPointerException ends programming, the presenter leaves the EventBus and onUpdateFinish
     * runs on the UI thread.
     */
    private void programBlock() {

        if (!mProgramming) {
            return;
        }
        ifBlockSend = true;

        if (mProgInfo.iBlocks < mProgInfo.nBlocks) {
            mOadBuffer = new byte[OAD_BUFFER_SIZE];
            mOadBuffer[0] = Conversion.loUint16(mProgInfo.iBlocks);
            mOadBuffer[1] = Conversion.hiUint16(mProgInfo.iBlocks);
            System.arraycopy(mFileBuffer, (int) mProgInfo.iBytes, mOadBuffer, 2, OAD_BLOCK_SIZE);
            try {
                if (getBleService() != null && canGo && getBleService().writeOTABlock(mOadBuffer)) {
                    canGo = false;
                }
            } catch (NullPointerException e) {
                mProgramming = false;
                Log.e(TAG, e.toString());
            }

        } else {
            isOTADone = true;
            mProgramming = false;
        }

        ifBlockSend = false;
        if (!mProgramming) {
            EventBusUtil.unregister(this);
            ((Activity)mView.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.onUpdateFinish();
                }
            });

        }
    }

    /**
     * Reads the next chunk of up to 200 bytes and sends a head command with the chunk index, frame
     * count and checksum. Error code 0 lets the data follow, and any other code reports
     * onCommFiled. The frame count is 10, or 11 when the size is not a multiple of 20, so 200
     * bytes give 10 and a last chunk of 50 gives 11.
     */
    private void sendDataHead(int index) {
        try {
            int size = mInputStream.available() > DATA_MAX_COUNT ? DATA_MAX_COUNT : mInputStream.available();
            int frameCount = size % FRAME_SIZE > 0 ? 11 : 10;
            byte[] data = new byte[size];
            mInputStream.read(data, 0, size);
            byte cs = CommUtils.getCs(data);
            sendData(new CommandJob<>(new UpdateMcuCommand(index, (byte) frameCount, cs), (command, state) -> {
                if (state == CommandJob.CommandJobState.FINISHED) {
                    if (command.getErrCode() == 0) {
                        sendFileData(data);
                    } else {
                        mView.onCommFiled();
                    }
                }
            }));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Error code 1 counts as success. Progress is then computed from mIndex before it is
     * incremented, so with 450 bytes, after chunk 1 it reports 1*200*100/450 = 44. After chunk 2
     * the index becomes 3, 600 is not below 450, and the finish command is sent. Any other code
     * sends a new head with the same index, and a timeout reports onCommFiled.
     */
    private void sendFileData(byte[] data) {
        sendData(new CommandJob<>(new UpdateMcuFileCommand(data), (command, state) -> {
            if (state == CommandJob.CommandJobState.FINISHED) {
                if (command.getErrCode() == 1) {
                    int progress = (int) (mIndex * DATA_MAX_COUNT * 100.0f / mFileSize);
                    mView.onProgress(progress);
                    if (++mIndex * DATA_MAX_COUNT < mFileSize) {
                        sendDataHead(mIndex);
                    } else {
                        sendData(new CommandJob<>(new UpdateMcuFinishCommand(), (o, state1) -> {
                            if (state1 == CommandJob.CommandJobState.FINISHED) {

                                Log.i(TAG, "更新成功");
                            } else {
                                Log.i(TAG, "结束更新超时");
                                mView.onCommFiled();
                            }
                        }));

                    }
                } else {
                    sendDataHead(mIndex);
                }
            } else {
                Log.i(TAG, "发送数据更新超时");
                mView.onCommFiled();
            }
        }));
    }


    /**
     * EVENT_CODE_OTA_BLOCK_DATA acknowledges the current block. It moves to the next block and
     * re-allows a write. Progress is 100*iBlocks/nBlocks, for example 256 of 1024 gives 25. The nBlocks check
     * avoids dividing by zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        if (event.getCode() == BleService.EVENT_CODE_OTA_BLOCK_DATA && mProgramming) {
            try {
                mLock.lock();
                canGo = true;
                mProgInfo.iBlocks++;
                mProgInfo.iBytes += OAD_BLOCK_SIZE;
                mLock.unlock();
                if (mProgInfo.nBlocks != 0) {
                    int progress = (int) (100 * mProgInfo.iBlocks / mProgInfo.nBlocks);
                    mView.onProgress(progress);
                }
                Log.e(TAG, "进度更新：" + String.valueOf(mProgInfo.iBlocks));
            } catch (NullPointerException e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    /**
     * Only clears mProgramming. OadTask leaves its loops at the next check, and because
     * programBlock returns at once when not programming, onUpdateFinish is not called on this
     * path.
     */
    @Override
    public void stopProgramming() {
        mProgramming = false;
    }


    /**
     * Parsed header of the block image; -1 marks a field that has not been loaded.
     */
    private class ImgHdr {

        int ver;

        int len;

        int rom_ver;

        byte[] uid;

        int otaType;

        ImgHdr() {
            ver = -1;
            len = -1;
            rom_ver = -1;
            uid = new byte[4];
        }
    }

    /**
     * iBlocks is the next block to send, iBytes its offset in the image (iBlocks times 16), and
     * nBlocks the total.
     */
    private class ProgInfo {
        long iBytes;
        long iBlocks;
        long nBlocks;
        int iTimeElapsed;

        ProgInfo() {
            iBytes = 0;
            iBlocks = 0;
            iTimeElapsed = 0;
        }

        void reset() {
            iBytes = 0;
            iBlocks = 0;
            iTimeElapsed = 0;
            // For example, a header length of 4096 gives 1024 blocks, which is 16384 image bytes.
            nBlocks = (short) (mFileImgHdr.len / HAL_FLASH_WORD_SIZE);
        }
    }

}
