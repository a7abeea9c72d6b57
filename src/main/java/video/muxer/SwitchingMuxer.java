/*
 * Wraps a BaseMuxer, starting with an FFMP4Muxer, and serializes every call on the instance. If
 * start fails, the current muxer is stopped and replaced by a SystemMuxer started with the same
 * arguments; its result is returned and all later writes and stops go to it.
 */
package video.muxer;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.qiniu.pili.droid.shortvideo.muxer.FFMP4Muxer;

import app.editor.util.AppLogger;

import java.nio.ByteBuffer;

public class SwitchingMuxer {
    public BaseMuxer muxer;

    public SwitchingMuxer() {
        muxer = new FFMP4Muxer();
    }

    public synchronized void writeSample(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) {
        muxer.writeSample(trackIndex, byteBuf, bufferInfo);
    }

    public synchronized boolean stop() {
        return muxer.stop();
    }

    public synchronized boolean start(String path, MediaFormat videoTrackFormat, MediaFormat audioTrackFormat, int rotate) {
        boolean success = muxer.start(path, videoTrackFormat, audioTrackFormat, rotate);
        if (!success) {
            AppLogger.muxerLog.warn("MP4Muxer", "MP4Muxer start failed, will switch to System Muxer");
            muxer.stop();
            muxer = new SystemMuxer();
            success = muxer.start(path, videoTrackFormat, audioTrackFormat, rotate);
        }
        return success;
    }
}
