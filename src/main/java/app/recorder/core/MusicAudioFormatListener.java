/*
 * Handles the music decoder's output format. With no music source on the core, that format goes to
 * the core as its audio format. Otherwise this thread blocks on the core's lock until
 * SourceAudioFormatListener publishes the source format. It then builds an AudioMixer whose
 * transformer converts music samples to the source sample rate and channel count.
 */
package app.recorder.core;

import android.media.MediaFormat;

import app.recorder.codec.MediaDecoder;
import app.recorder.log.AppLogger;
import com.qiniu.pili.droid.shortvideo.transcoder.audio.AudioMixer;
import com.qiniu.pili.droid.shortvideo.transcoder.audio.AudioTransformer;

public class MusicAudioFormatListener implements MediaDecoder.FormatListener {

    public final TranscoderCore core;
    public final MediaFormat referenceFormat;

    public MusicAudioFormatListener(TranscoderCore core, MediaFormat referenceFormat) {
        this.core = core;
        this.referenceFormat = referenceFormat;
    }

    @Override
    public void onDecoderFormat(MediaFormat mediaFormat) {
        // Fills a missing bitrate key from the reference format; a null format skips this step.
        if (mediaFormat != null && !mediaFormat.containsKey("bitrate") && referenceFormat.containsKey("bitrate")) {
            mediaFormat.setInteger("bitrate", referenceFormat.getInteger("bitrate"));
        }
        AppLogger.transcoderLog.info("ShortVideoTranscoderCore", "got music audio decoder format: " + mediaFormat);
        if (core.musicSource == null) {
            core.onAudioFormat(mediaFormat);
        } else {
            // wait until the source audio decoder format is known
            synchronized (core.lock) {
                // Looping re-checks the field after each wakeup; an interrupt is only printed and
                // the wait resumes, so this thread stays blocked until the source format is set.
                while (core.srcAudioFormat == null) {
                    try {
                        core.lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            core.audioMixer = new AudioMixer();
            AudioMixer mixer = core.audioMixer;
            int srcSampleRate = core.srcAudioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int srcChannels = core.srcAudioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            int musicSampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int musicChannels = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            if (!AudioMixer.g) {
                AppLogger.mixerLog.warn("AudioMixer", "AudioMixer is not available");
            } else {
                AppLogger.mixerLog.info("AudioMixer",
                        "main parameters sampleRate:" + srcSampleRate + " channels:" + srcChannels);
                AppLogger.mixerLog.info("AudioMixer",
                        "music parameters sampleRate:" + musicSampleRate + " channels:" + musicChannels);
                // Both sides use 16 bits per sample, for example converting 44100 Hz stereo music
                // into 48000 Hz mono source audio.
                mixer.f = (mixer.a = new AudioTransformer()).init(musicSampleRate, musicChannels, 16, srcSampleRate, srcChannels, 16);
            }
            // The volumes are set even when the mixer is unavailable and no transformer was
            // created.
            mixer.c = core.mixParams.volumes.sourceVolume;
            mixer.d = core.mixParams.volumes.musicVolume;
        }
    }
}
