package com.ixsalia.kyanite.view.basescanner

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.App
import java.io.Closeable
import java.io.IOException

/**
 * Manages beeps and vibrations.
 */
class BeepManager(private val activity: Activity) : MediaPlayer.OnErrorListener, Closeable {

    private var mediaPlayer: MediaPlayer? = null
    private var beepEnabled: Boolean = false
    private var vibrateEnabled: Boolean = false

    init {
        updatePrefs()
    }

    @Synchronized
    fun updatePrefs() {
        beepEnabled = shouldBeep(activity)
        vibrateEnabled = App.application.preferences().isVibrateEnabled()
        // The player is built once and reused. Turning beeping off later keeps it alive until
        // close().
        if (beepEnabled && mediaPlayer == null) {
            // The beep is played on the music stream.
            activity.volumeControlStream = AudioManager.STREAM_MUSIC
            mediaPlayer = buildMediaPlayer(activity)
        }
    }

    @Synchronized
    fun playBeepSoundAndVibrate() {
        // Local copy so the null check and start() act on the same player.
        val mediaPlayer = this.mediaPlayer
        if (beepEnabled && mediaPlayer != null) {
            mediaPlayer.start()
        }
        if (vibrateEnabled) {
            val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // VibrationEffect needs API 26; older devices fall back to the plain duration
            // overload. Amplitude 100 is on a 1–255 scale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_DURATION, 100))
            } else {
                vibrator.vibrate(VIBRATE_DURATION)
            }
        }
    }

    /**
     * Creates the [MediaPlayer] in advance so that we can play the sound quickly.
     *
     * @param context context used to open the beep resource
     * @return the new [MediaPlayer], or null if it could not be prepared
     */
    private fun buildMediaPlayer(context: Context): MediaPlayer? {
        val mediaPlayer = MediaPlayer()
        try {
            context.resources.openRawResourceFd(R.raw.beep).use { file ->
                mediaPlayer.setDataSource(file.fileDescriptor, file.startOffset,
                        file.length)
                mediaPlayer.setOnErrorListener(this)
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mediaPlayer.isLooping = false
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME)
                // Preparing here lets start() play at once. On IOException the player is released
                // and null returned, so beeps stay silent until a rebuild.
                mediaPlayer.prepare()
            }
            return mediaPlayer
        } catch (ioe: IOException) {
            mediaPlayer.release()
            return null
        }
    }

    @Synchronized
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            // the media server died, so finish
            activity.finish()
        } else {
            // possibly media player error, so release and recreate
            close()
            // close() clears the field, so updatePrefs() builds a fresh player if beeping is still
            // enabled.
            updatePrefs()
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call a
        // completion listener.
        return true
    }

    @Synchronized
    override fun close() {
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    companion object {

        private const val BEEP_VOLUME = 0.50f
        /**
         * Volume is on a 0–1 scale; vibration length is in milliseconds.
         */
        private const val VIBRATE_DURATION = 200L

        /**
         * Checks the saved preferences and the device configuration to determine whether beeping
         * should be enabled.
         *
         * @param activity context to look up the ringer mode
         * @return True if we should beep.
         */
        private fun shouldBeep(activity: Context): Boolean {
            var shouldPlayBeep = App.application.preferences().isBeepEnabled()

            if (shouldPlayBeep) {
                val audioService = activity
                        .getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Silent and vibrate ringer modes suppress the beep even when the preference is
                // on.
                if (audioService.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                    shouldPlayBeep = false
                }
            }
            return shouldPlayBeep

        }
    }
}
