/*
 * Lazily builds two shared MediaPlayer objects, one for the spin sound and one for the
 * congratulations sound, kept in static fields. A get call must come before the matching play or
 * stop call, which do nothing while the field is null. Release frees both players and clears the
 * fields, so the next get call builds a new one.
 */
package com.melnelio.io.spin.music;

import android.content.Context;
import android.media.MediaPlayer;

import com.melnelio.io.R;

public class MusicPlayer {
    private static MediaPlayer mediaPlayerSpin = null;
    private static MediaPlayer mediaPlayerCongra = null;

    /**
     * The player is created on the first call only; later calls ignore the context and return the
     * same player.
     */
    public static MediaPlayer getSpinInstance(Context context) {
        if (mediaPlayerSpin == null) {
            mediaPlayerSpin = MediaPlayer.create(context, R.raw.spinner);
        }
        return mediaPlayerSpin;
    }

    public static MediaPlayer getCongraInstance(Context context) {
        if (mediaPlayerCongra == null) {
            mediaPlayerCongra = MediaPlayer.create(context, R.raw.congratulations);
        }
        return mediaPlayerCongra;
    }

    public static void playSpinMusic() {
        if (mediaPlayerSpin != null) {
            mediaPlayerSpin.start();
        }
    }

    public static void playCongraMusic() {
        if (mediaPlayerCongra != null) {
            mediaPlayerCongra.start();
        }
    }

    public static void stopSpinMusic() {
        if (mediaPlayerSpin != null) {
            // Pausing and then seeking to zero acts as a stop that keeps the player ready, so the
            // next play starts from the beginning.
            mediaPlayerSpin.pause();
            mediaPlayerSpin.seekTo(0);
        }
    }

    public static void stopCongraMusic() {
        if (mediaPlayerCongra != null) {
            mediaPlayerCongra.pause();
            mediaPlayerCongra.seekTo(0);
        }
    }

    public static void release() {
        if (mediaPlayerSpin != null) {
            mediaPlayerSpin.release();
            mediaPlayerSpin = null;
        }

        if (mediaPlayerCongra != null) {
            mediaPlayerCongra.release();
            mediaPlayerCongra = null;
        }
    }

}
