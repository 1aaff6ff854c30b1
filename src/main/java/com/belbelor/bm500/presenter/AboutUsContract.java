package com.belbelor.bm500.presenter;

import android.content.Context;

import com.torvetec.quicklib.mvp.IBasePresenter;
import com.torvetec.quicklib.mvp.IBaseView;

public interface AboutUsContract {
    /**
     * Results come back through AboutUsView: versions via onVersion, update progress via
     * onProgress, then onUpdateFinish or onUpdateFiled.
     */
    interface AboutUsPresenter extends IBasePresenter<AboutUsView> {
        /**
         * 获取MCU和ROM版本号
         */
        void getVersion();

        /**
         * 加载升级包
         */
        void loadBinFile();

        /**
         * 判断是不是最新版本
         *
         * @return 是否为最新的版本
         */
        boolean isNewVersion();

        /**
         * 点击更新MCU
         */
        void updateMcu();

        /**
         * 获取OTA升级的类型
         *
         * @return 返回不同的状态判断是否需要升级
         */
        int getOTAType();

        /**
         * 获取固件文件的版本号，取出需要更新的版本号和mcu和rom当前的版本号比较
         *
         * @return 需要更新的版本号
         */
        int getBinFileVersion();

        /**
         * 获取rom文件的版本号
         *
         * @return rom的版本号
         */
        int getBinROMVersion();

        /**
         * 停止更新
         */
        void stopProgramming();
    }

    /**
     * onCommFiled takes no code, unlike onUpdateFiled, so a communication failure carries no
     * reason.
     */
    interface AboutUsView extends IBaseView {

        // 当前的版本和升级包的版本一致
        int CODE_VERSION_THE_SAME = 0x1000;

        /**
         * 运行时的环境
         *
         * @return 运行时的环境
         */
        Context getContext();

        /**
         * 获取到当前的版本
         *
         * @param romVersion    rom的版本
         * @param deviceVersion mcu的版本
         */
        void onVersion(int romVersion, int deviceVersion);

        /**
         * 更新的进度
         *
         * @param progress 进度
         */
        void onProgress(int progress);

        /**
         * 更新失败
         *
         * @param code 失败的原因码
         */
        void onUpdateFiled(int code);

        /**
         * 更新结束
         */
        void onUpdateFinish();

        /**
         * 通信失败
         */
        void onCommFiled();
    }
}
