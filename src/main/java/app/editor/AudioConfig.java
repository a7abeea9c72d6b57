/*
 * Holds audio capture settings, which default to mono 16-bit PCM at 44100 Hz from the microphone,
 * and builds them from JSON.
 */
package app.editor;

import android.media.AudioFormat;
import android.media.MediaRecorder;

import org.json.JSONObject;

public class AudioConfig {
    public int audioSource = MediaRecorder.AudioSource.MIC;
    public int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public int sampleRate = 44100;
    public boolean bluetoothScoEnabled = false;
    /**
     * Defaults to on, unlike the other two flags.
     */
    public boolean audioPtsOptimizeEnabled = true;
    public boolean noiseSuppress = false;

    /**
     * Each key falls back to its field default when absent. noiseSuppress is not
     * read from JSON.
     */
    public static AudioConfig fromJson(JSONObject json) {
        AudioConfig config = new AudioConfig();
        config.audioSource = json.optInt("audioSource", MediaRecorder.AudioSource.MIC);
        config.sampleRate = json.optInt("sampleRate", 44100);
        config.channelConfig = json.optInt("channelConfig", AudioFormat.CHANNEL_IN_MONO);
        config.audioFormat = json.optInt("audioFormat", AudioFormat.ENCODING_PCM_16BIT);
        // The JSON key is spelled "bluetoothSCOEnabled" with a capital SCO, unlike the field, so a
        // key spelled like the field name is ignored.
        config.bluetoothScoEnabled = json.optBoolean("bluetoothSCOEnabled", false);
        config.audioPtsOptimizeEnabled = json.optBoolean("audioPtsOptimizeEnabled", true);
        return config;
    }
}
