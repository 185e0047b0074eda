/*
 * Plays a looping incoming-order tone on the ring stream for as long as the service runs. Each
 * start command picks the tone from a name stored in the session and falls back to a default.
 * Playback starts only when ring volume is above zero and the player is not already looping.
 * onDestroy stops, resets and releases the single player.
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

import javax.inject.Inject;

import log.Logger;

import app.network.SessionUtil;

public class IncomingOrderTelbeLix extends DaggerService {

    @Inject
    public SessionUtil sessionUtil;

    /**
     * One player per service instance. It is created together with the service and is unusable
     * once released in onDestroy.
     */
    private final MediaPlayer mMediaPlayer = new MediaPlayer();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                Logger.error(e);
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Pick the tone stored in the session, then loop it until the service is destroyed
            int tone = R.raw.msg_tone;
            try {
                String countryCode = sessionUtil.getIncomingRingtone();
                // A null or unknown name keeps the default tone, and a failure while reading the
                // session also keeps it.
                if (countryCode != null) {
                    switch (countryCode) {
                        case "astrolt":
                            tone = R.raw.astrolt_tone;
                            break;
                        case "bellink":
                            tone = R.raw.bellink_tone;
                            break;
                        case "filitz":
                            tone = R.raw.filitz_tone;
                            break;
                        case "telektrik":
                            tone = R.raw.telektrik_tone;
                            break;
                    }
                }
            } catch (Throwable t) {
                Logger.error(t);
            }

            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + tone);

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
        } catch (Exception ignored) {
            Logger.error(ignored);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
