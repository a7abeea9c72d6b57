/*
 * Reads raw audio from an AudioRecord on a worker loop and hands each filled buffer to an
 * AudioFrameSink with a timestamp. The loop runs until stopRequested is set from another thread or
 * a read fails. The buffer, startTimeMicros and sampleCount persist across iterations, so
 * timestamps stay continuous between reads. When muted, frames are zeroed but still delivered,
 * keeping the timeline intact.
 */
package app.audio.capture;

import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

import app.editor.AudioConfig;
import app.editor.Tagged;
import app.editor.log.AppLogger;
import app.recorder.core.AudioFrameSink;

import java.util.Arrays;

public final class AudioCapture
{
  public Tagged audioCallback;
  public AudioConfig config;
  public boolean started = false;
  public boolean muted = false;
  /**
   * Volatile so that a stop request written on another thread is seen by the loop on its next
   * check.
   */
  public volatile boolean stopRequested = false;
  public AudioRecord audioRecord;
  public NoiseSuppressor noiseSuppressor;
  public AcousticEchoCanceler echoCanceler;
  public int channelCount;
  public Thread recordThread;
  public byte[] buffer;
  public long startTimeMicros = 0;
  public long sampleCount = 0;
  
  public final Runnable recordLoop = new Runnable()
  {
    public final void run()
    {
      while (!stopRequested)
      {
        int readCount;
        if (buffer == null) {
          // Allocated once on first pass and reused; it holds 1024 two-byte samples per channel,
          // so two channels give 4096 bytes.
          buffer = new byte[channelCount * 1024 * 2];
        }
        readCount = audioRecord.read(buffer, 0, buffer.length);
        if (readCount < 0)
        {
          // A negative read is logged, and the loop stops.
          AppLogger.logger.error("AudioManager", "onAudioRecordFailed: " + readCount);
          if (audioCallback != null)
          {
            AudioFrameSink sink = (AudioFrameSink) audioCallback;
          }
          break;
        }
        else
        {
          Object frame = buffer;
          if (audioCallback != null)
          {
            if (muted) {
              Arrays.fill((byte[]) frame, (byte) 0x0);
            }
            long ts = System.nanoTime() / 1000;
            // Counts samples per channel from the whole buffer length, so a full stereo buffer of
            // 4096 bytes yields 1024.
            int samples = ((byte[]) frame).length / channelCount / 2;
            if (config.audioPtsOptimizeEnabled)
            {
              // Derive timestamps from the sample count, resyncing when the drift reaches two frames
              long frameDurationMicros = 1000000L * samples / config.sampleRate;
              // Shifts the capture time back by one frame duration; at 44100 Hz and 1024 samples
              // this is 23219 microseconds.
              ts -= frameDurationMicros;
              // A zero count marks the first frame or a fresh resync, so the start time is
              // anchored to this frame and expected equals ts.
              if (sampleCount == 0)
              {
                startTimeMicros = ts;
                sampleCount = 0;
              }
              long expected = startTimeMicros + 1000000L * sampleCount / config.sampleRate;
              // Drift of two frames (46438 microseconds in the example) restarts the anchor;
              // smaller drift, or ts behind expected, snaps ts to the evenly spaced value.
              if (ts - expected >= 2L * frameDurationMicros)
              {
                startTimeMicros = ts;
                sampleCount = 0;
              } else {
                ts = expected;
              }
              sampleCount += samples;
            }
            ((AudioFrameSink) audioCallback).onAudioData((byte[]) frame, ts * 1000);
          }
        }
      }
    }
  };
  
  public AudioCapture(AudioConfig audioConfig)
  {
    config = audioConfig;
  }
}
