/*
 * Plays a bundled tone on the ring stream, then uses a main-thread Handler to show a toast and
 * replay the tone every 15 seconds until the service is destroyed. The tone is prepared only when
 * the ring volume is non-zero and nothing is playing; with the volume at zero, the loop shows only
 * the toast.
 */
package com.melrara.merchant.di.modules.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.melrara.merchant.live.R;

import dagger.android.DaggerService;

import log.Logger;

public class RestaurantOfflineTelbeLix extends DaggerService {

    /**
     * One player for the service's whole life; mPrepared records that prepare succeeded, so the
     * loop and onDestroy know start and stop are valid.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    private boolean mPrepared = false;
    private Handler mHandler = new Handler();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // stop is called only after a successful prepare, since stopping an unprepared player is
        // an invalid state; removing the pending loop keeps it from touching the released player.
        if (mMediaPlayer != null) {
            if (mPrepared) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Getting system's Audio manager instance which have stream type
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Tone bundled as an app resource
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.restaurant_offline_tone);

            if (audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0 && !mMediaPlayer.isPlaying()) {
                mMediaPlayer.setDataSource(this, uri);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                mMediaPlayer.setLooping(false);
                mMediaPlayer.prepare();
                mPrepared = true;
            }

            // Clearing first keeps repeated start commands from stacking several 15-second loops.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (mPrepared) {
                        // After playback has completed, start plays the tone again from the
                        // beginning.
                        mMediaPlayer.start();
                    }

                    Toast.makeText(getApplicationContext(), "Your Tasty Vendor is offline.", Toast.LENGTH_LONG).show();

                    mHandler.postDelayed(this, 15000L);
                }
            });

        } catch (Exception e) {
            Logger.error(e);
        }

        // Service's default return value has the system restart the service after it is killed.
        return super.onStartCommand(intent, flags, startId);
    }
}
