/*
 * Wraps one audio file as a mix source. The constructor reads the file's duration and prepares an
 * AudioPlayer, while the resampler and a 2048-byte direct buffer are created lazily on first
 * request.
 */
package app.editor;

import com.qiniu.pili.droid.shortvideo.process.audio.SyncAudioResampler;

import app.editor.core.ResamplerSettings;
import app.editor.player.AudioPlayer;
import app.editor.process.audio.ResampleCallback;
import app.listeners.statusbar.StatusBarUtils;

import java.nio.ByteBuffer;

public class AudioSource {
    public String path;
    public AudioPlayer player;

    public long readPosition = 0;
    public long writePosition = 0;
    public float volume = 1.0f;
    public ByteBuffer buffer;
    public SyncAudioResampler resampler;
    public long durationUs = 0L;
    public long residueUs = 0L;
    public double speed = 1.0;
    public boolean loop = false;

    public AudioSource(String path) {
        this.path = path;
        // The value from StatusBarUtils.getDuration is multiplied by 1000, and residueUs starts as
        // the full duration.
        this.durationUs = StatusBarUtils.getDuration(path) * 1000L;
        this.residueUs = this.durationUs;
        player = new AudioPlayer();
        player.path = this.path;
        player.uri = null;
        player.prepare();
        // Field initializers have already run, so the player always starts at volume 1.0 with loop
        // false.
        player.setVolume(volume);
        player.loop = loop;
    }

    public SyncAudioResampler getResampler() {
        if (resampler == null) {
            this.resampler = new SyncAudioResampler();
            // speed and loop are copied only when the resampler is first built, so changing them
            // later does not reach an existing resampler.
            double speedFactor = this.resampler.k = speed;
            ResamplerSettings settings = this.resampler.l;
            settings.speedFactor = speedFactor;
            settings.callback = new ResampleCallback(this.resampler);
            if (loop) {
                this.resampler.j = true;
            }
        }

        return resampler;
    }

    public ByteBuffer getBuffer() {
        if (buffer == null) {
            buffer = ByteBuffer.allocateDirect(2048);
        }
        return buffer;
    }

    public AudioSource setVolume(float volume) {
        // Both ends are inclusive, so 0.0f and 1.0f pass.
        if (volume < 0 || volume > 1.0f) {
            throw new IllegalArgumentException("The volume range is 0.0f~1.0f !");
        }
        this.volume = volume;
        if(player != null) {
            player.setVolume(volume);
        }
        return this;
    }
}
