/*
 * Handles the source audio decoder's format by publishing it on the core under the core's lock and
 * waking a waiter. This is how MusicAudioFormatListener learns the source format before it builds
 * the mixer.
 */
package app.recorder.core;

import android.media.MediaFormat;

import app.recorder.codec.MediaDecoder;
import app.recorder.log.AppLogger;

public class SourceAudioFormatListener  implements MediaDecoder.FormatListener {

    public final TranscoderCore core;
    public final MediaFormat referenceFormat;
    public final MediaFormat musicFormat;

    public SourceAudioFormatListener(TranscoderCore core, MediaFormat referenceFormat, MediaFormat musicFormat) {
        this.core = core;
        this.referenceFormat = referenceFormat;
        this.musicFormat = musicFormat;
    }

    @Override
    public void onDecoderFormat(MediaFormat mediaFormat) {
        // Fills a missing bitrate key from the reference format; a null format is left unchanged.
        if (mediaFormat != null && !mediaFormat.containsKey("bitrate") && referenceFormat.containsKey("bitrate")) {
            mediaFormat.setInteger("bitrate", referenceFormat.getInteger("bitrate"));
        }
        AppLogger.transcoderLog.info("ShortVideoTranscoderCore", "got src audio decoder format: " + mediaFormat);
        synchronized (core.lock) {
            // Setting the field and notifying inside the lock means a music listener that is
            // waiting cannot miss the update.
            core.srcAudioFormat = mediaFormat;
            core.lock.notify();
        }
        core.onAudioFormat(mediaFormat);
        // Music mixing starts only after the source format has been published and passed to the
        // core.
        if (musicFormat != null) {
            TranscoderCore.mixMusic(core, musicFormat, core.new MixListener(null));
        }
    }
}
