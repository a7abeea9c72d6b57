/*
 * Holds a TranscoderCore reference while acting as a MultiAudioMixer.a_2.
 */
package app.recorder.core;

import com.qiniu.pili.droid.shortvideo.process.audio.MultiAudioMixer;

public class CoreHolder implements MultiAudioMixer.a_2 {
    public final TranscoderCore core;

    public CoreHolder(TranscoderCore core) {
        this.core = core;
    }
}
