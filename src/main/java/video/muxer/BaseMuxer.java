/*
 * Defines the muxer contract SwitchingMuxer delegates to: start with track formats and rotation,
 * write encoded samples per track, stop. Track indexes and start times default to -1.
 */
package video.muxer;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

public abstract class BaseMuxer {
    public String outputPath;
    public int videoTrack = -1;
    public int audioTrack = -1;
    public long videoStartTime = -1;
    public long audioStartTime = -1;

    public abstract void writeSample(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo);

    public abstract boolean stop();

    public abstract boolean start(String path, MediaFormat videoTrackFormat, MediaFormat audioTrackFormat, int rotate);
}
