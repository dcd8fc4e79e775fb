/*
 * Reacts to system Bluetooth broadcasts. Adapter on/off transitions are only logged. A device link
 * coming up resumes playback if the binder reports it is not playing, and a link going down pauses
 * it if it is playing. Playback goes through the music binder held by the application object,
 * fetched anew for each call.
 */
package com.ixvera.hotmusic.music.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.hotmusic.music.app.MusicApplication;
import com.blankj.utilcode.util.LogUtils;

public class BluetoothReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // A null or empty action cannot match any case, so it is dropped before the switch.
        if (StringUtils.isEmpty(action)) return;


        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:// 监听蓝牙设备的开关状态
                // A missing extra yields 0, which matches none of the STATE_ constants below, so
                // nothing is logged.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        LogUtils.e("蓝牙正在打开");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        LogUtils.e("蓝牙已经打开");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        LogUtils.e("蓝牙正在关闭");
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        LogUtils.e("蓝牙已经关闭");
                        break;
                }
                break;
            case BluetoothDevice.ACTION_ACL_CONNECTED:// 监听蓝牙设备的连接
                LogUtils.e("蓝牙设备已连接");
                // Checking the play state first means a connection while already playing does not
                // call start again.
                if (!MusicApplication.getApplication().getmMusicBinder().getPlayState()) {
                    MusicApplication.getApplication().getmMusicBinder().start();
                }

                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:// 监听蓝牙设备的断开
                LogUtils.e("蓝牙设备已断开");
                if (MusicApplication.getApplication().getmMusicBinder().getPlayState()) {
                    MusicApplication.getApplication().getmMusicBinder().pause();
                }
                break;
        }
    }
}
