/*
 * Loops an order-delay tone on the ring stream while the service runs. A start command begins
 * playback only when ring volume is above zero and the player is not already looping. onDestroy
 * releases the player.
 */
package com.melrara.merchant.di.modules.service;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;

import com.melrara.merchant.live.R;

import dagger.android.DaggerService;

import log.Logger;

public class OrderDelayTelbeLix extends DaggerService {

    private MediaPlayer mMediaPlayer;

    public OrderDelayTelbeLix() {
        // Created in the constructor, so each service instance owns one player, which is freed
        // only in onDestroy.
        mMediaPlayer = new MediaPlayer();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (mMediaPlayer != null) {
            // stop runs only while the tone is playing; reset and release follow in every case so
            // the player's resources are freed.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Loop the delay tone until the service is destroyed
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.order_delay_tone);

            // With ring volume at zero nothing plays, but the service stays running.
            if (audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {
                // A repeated start command while the tone already loops leaves the player
                // untouched.
                if (!mMediaPlayer.isPlaying() || !mMediaPlayer.isLooping()) {
                    mMediaPlayer.setDataSource(this, uri);
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                    mMediaPlayer.setLooping(true);
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
