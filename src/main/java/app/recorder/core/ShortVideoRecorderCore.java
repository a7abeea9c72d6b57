/*
 * Runs camera-to-file short video recording: it opens and configures the camera, runs each preview
 * texture through an effect processor, throttles and retimes frames, then feeds them either to a
 * hardware encoder through a Surface render thread or, in software mode, converts them on the GPU
 * to planar YUV for the encoder. An encoder listener passes format, stop and encoded-sample events
 * into the shared AudioSession muxer, holding the session lock while it writes. The volatile flags
 * audioRunning, videoEncoding and videoFormatReady, together with inherited flags, decide when the
 * muxer may start and stop. pauseRecording shuts down audio capture, the GL preview and the
 * camera, and resumeRecording restarts audio and the preview view. onStop opens the camera and
 * starts its preview, and onStart frees the GL resources.
 */
package app.recorder.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.ralteto.app.activities.activity.MediaSubmitActivity;
import com.ralteto.app.activities.activity.ShortVideoCaptureActivity;
import com.qiniu.pili.droid.shortvideo.gl.texread.GlUtil;

import app.misc.DialogUtils;
import app.activity.helper.FrameCaptureCallback;
import app.editor.AudioConfig;
import app.editor.Attachable;
import app.editor.CaptureConfig;
import app.editor.FrameListener;
import app.editor.PreviewFormat;
import app.editor.VideoConfig;
import app.audio.capture.AudioCapture;
import app.camera.preview.CameraDevice;
import app.camera.preview.CameraManager;
import app.editor.capture.camera.FocusHelper;
import app.camera.preview.FpsController;
import app.camera.preview.SizeComparator;
import video.filter.task.EffectRenderer;
import app.editor.encoder.VideoEncoderBase;
import app.editor.gl.draw.OffscreenRenderer;
import app.editor.gl.draw.PreviewParams;
import app.editor.gl.draw.SecondaryRenderer;
import app.editor.gl.draw.TextureRenderer;
import app.editor.gl.egl.EglCore;
import app.editor.gl.preview.GLPreview;
import app.editor.gl.preview.PreviewReleaseTask;
import app.editor.gl.preview.SurfaceRenderer;
import app.editor.gl.yuv.RenderTarget;
import app.editor.gl.yuv.ShaderProgram;
import app.editor.gl.yuv.YuvReader;
import video.muxer.SwitchingMuxer;
import app.editor.util.AppLogger;
import app.editor.util.SyncLocks;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the GL preview's frame listener (onStart, onStop, onSurfaceChanged, onDrawFrame), as
 * the camera frame consumer and as the AudioSession listener. Fields such as session, listener,
 * speed, recordStarted, cameraSetting and audioCapture are not declared here and come from the
 * ShareDispatcher base.
 */
public class ShortVideoRecorderCore extends ShareDispatcher
        implements FrameListener, CameraManager.FrameConsumer, AudioSession.Listener {

    /**
     * Set false when onStart frees GL resources and true at the end of onStop, whether or not the
     * camera opened. It is volatile so the new value is seen across threads.
     */
    public volatile boolean recording;

    /**
     * Cleared by pauseRecording. isSourceReady needs both this and videoSourceReady, so
     * resumeRecording returns early while both are set.
     */
    public volatile boolean audioRunning;

    /**
     * Mirrors the success value the encoder reports in onEncoderStarted. While false, onDrawFrame
     * returns the processed texture without delivering it for encoding.
     */
    public volatile boolean videoEncoding;

    /**
     * Set when the encoder reports its output format, and cleared when the encoder stops or
     * recording pauses. Combined with audioFormatReady, it drives isEncoderFormatReady and
     * isEncoderStopped.
     */
    public volatile boolean videoFormatReady;

    public CameraManager cameraManager;
    public VideoEncoderBase mediaMuxer;
    public SurfaceRenderer surfaceRenderer;
    /**
     * Holds the YuvReader used only on the software encoding path. deliverFrame creates it on
     * first use at the encoding size, and onStart deletes its GL objects and nulls it so the next
     * frame builds a new one.
     */
    public YuvReader textureRenderer;
    /**
     * On the software path, scales the processed texture from the camera size to the encoding size
     * before YUV conversion. It is built lazily with the display mode and released in onStart.
     */
    public TextureRenderer encodeRenderer;
    public GLPreview glViewHolder;
    public FpsController fpsCounter;
    public EffectRenderer frameProcessor;
    public SecondaryRenderer captureRenderer;
    public Attachable captureListener;
    /**
     * EGL context that onStop creates once the camera preview has started. Every SurfaceRenderer
     * built in onSurfaceReady receives it.
     */
    public Object glContext;
    public VideoConfig recordConfig;
    /**
     * One-shot still-capture request read in onDrawFrame. captureFrame clears it after reading the
     * pixels, so only one frame is captured per request.
     */
    public volatile boolean capturing;
    /**
     * Copied into each new SurfaceRenderer's PreviewParams when the encoder surface arrives.
     */
    public int textureId;
    /**
     * Nanosecond timestamp, already divided by speed, of the last frame passed to deliverFrame.
     * The constant-frame-rate logic measures frame gaps from it, and stop resets it to 0.
     */
    public long lastFrameTime;
    /**
     * Chooses which texture a pending capture reads. While false, onDrawFrame captures the raw
     * input texture before effects run; while true, it captures the processed output. captureFrame
     * sets it back to true.
     */
    public volatile boolean frameDone = true;

    /**
     * Copied into the renderer's PreviewParams in onSurfaceReady. Changing these afterwards has no
     * effect on an already running renderer.
     */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    /**
     * Serializes the replacement of surfaceRenderer when the encoder hands over a new input
     * surface.
     */
    public final Object surfaceLock = new Object();

    /**
     * Counts frames skipped by the fast-speed constant-rate check. It is reset in stop.
     */
    public int droppedFrames = 0;
    /**
     * Counts frames that passed the constant-frame-rate stage. While it is 0 (after stop),
     * slow-motion filling is skipped, because lastFrameTime is then 0 and the gap would be
     * meaningless.
     */
    public int frameCount = 0;

    /**
     * Receives callbacks from the video encoder and connects them to the render thread and to the
     * session muxer shared with audio.
     */
    public VideoEncoderBase.EncoderListener encoderListener = new VideoEncoderBase.EncoderListener() {

        @Override
        public void onEncoderStarted(boolean success) {
            AppLogger.video.info("ShortVideoRecorderCore", "video encoder started: " + success);

            // On failure, recordStarting is cleared and error 6 is reported only when a listener
            // is attached. isEncoderStarted also stays false because videoEncoding is false.
            videoEncoding = success;
            if (!success && ShortVideoRecorderCore.this.listener != null) {
                ShortVideoRecorderCore.this.recordStarting = false;
                ErrorReporter.Holder.INSTANCE.report(6);
            }
        }

        @Override
        public void onFormatChanged(MediaFormat format) {
            AppLogger.format.info("ShortVideoRecorderCore",
                    "got video format:" + format.toString());

            // Stores the format on the session before tryStartMuxer runs, because the video track
            // can only be added to the muxer once its format is known. isEncoderFormatReady also
            // needs audioFormatReady.
            ShortVideoRecorderCore.this.session.videoFormat = format;
            videoFormatReady = true;
            ShortVideoRecorderCore.this.tryStartMuxer();
        }

        @Override
        public void onEncoderStopped(boolean success) {
            AppLogger.video.info("ShortVideoRecorderCore", "video encoder stopped.");

            // Copied to a local so a concurrent onSurfaceReady that swaps surfaceRenderer cannot
            // change the object that is locked and waited on here.
            SurfaceRenderer renderer = surfaceRenderer;
            if (renderer != null) {
                synchronized (renderer) {
                    if (!renderer.running) {
                        AppLogger.video.warn("SurfaceRenderer", "not started yet !!!");
                    } else {
                        if (renderer.handler != null) {
                            // Quitting the renderer's looper ends its message loop. wait() then
                            // releases the renderer monitor until another thread notifies it, and
                            // the loop checks running again after every wake-up.
                            renderer.handler.getLooper().quit();
                        }
                        // wait for the render thread to finish
                        while (renderer.running) {
                            try {
                                renderer.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            // Both format flags must be false for isEncoderStopped to hold, so they are cleared
            // before tryStopMuxer checks it.
            videoEncoding = false;
            videoFormatReady = false;
            ShortVideoRecorderCore.this.tryStopMuxer();
        }

        @Override
        public void onEncodedFrame(ByteBuffer data, MediaCodec.BufferInfo info) {
            // Encoded samples that arrive before the muxer has started, or while the session is
            // not started, are discarded rather than queued.
            if (ShortVideoRecorderCore.this.muxerStarted) {
                AudioSession session = ShortVideoRecorderCore.this.session;
                synchronized (session) {
                    if (session.started) {
                        // The session tracks times in milliseconds. For example, a
                        // presentationTimeUs of 2,500,000 becomes 2500.
                        long timestampMs = info.presentationTimeUs / 1000L;
                        // -1 marks that no sample has been written yet, so the first video sample
                        // fixes the start time. lastTimestampMs only grows, so an out-of-order
                        // sample does not pull it back.
                        if (session.firstTimestampMs == -1L) {
                            session.firstTimestampMs = timestampMs;
                        }
                        if (timestampMs > session.lastTimestampMs) {
                            session.lastTimestampMs = timestampMs;
                        }
                        SwitchingMuxer muxer = session.muxer;
                        // The write happens under the session lock, which serializes it with other
                        // users of the same session and muxer.
                        muxer.writeSampleData(muxer.tracks.videoTrack, data, info);
                        session.stats.videoFrameCount++;
                    }
                }
            }
        }

        @Override
        public void onSurfaceReady(Surface surface) {
            synchronized (surfaceLock) {
                // A new renderer is built for each encoder input surface. It uses the encoding
                // size from recordConfig and the camera display mode, and draws into the encoder
                // Surface with the shared glContext.
                surfaceRenderer = new SurfaceRenderer(glContext, surface, recordConfig.getEncodingWidth(),
                        recordConfig.getEncodingHeight(), ShortVideoRecorderCore.this.cameraSetting.displayMode);
            }
            surfaceRenderer.previewParams.setTextureId(textureId);

            SurfaceRenderer renderer = surfaceRenderer;
            PreviewParams params = renderer.previewParams;
            params.scaleX = scaleX;
            params.scaleY = scaleY;
            synchronized (renderer) {
                if (renderer.running) {
                    AppLogger.video.warn("SurfaceRenderer", "already started !!!");
                } else {
                    // The render thread is started while holding the renderer monitor. The caller
                    // then blocks until that thread reports ready or running, so deliverFrame does
                    // not post requests before the thread's handler exists.
                    new Thread(renderer, "SurfaceRenderer").start();
                    while (!renderer.ready && !renderer.running) {
                        try {
                            renderer.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    };

    public ShortVideoRecorderCore() {
        AppLogger.core.info("ShortVideoRecorderCore", "init");
    }

    @Override
    public boolean isSourceReady() {
        // True only when audio capture is running and the video source is marked ready.
        return audioRunning && videoSourceReady;
    }

    @Override
    public boolean isEncoderStarted() {
        // Encoding counts as started only when the encoder succeeded and the base class has
        // flagged the recording as started.
        return videoEncoding && recordStarted;
    }

    @Override
    public boolean isEncoderFormatReady() {
        // The muxer needs both the audio and the video track formats before it can start.
        return videoFormatReady && audioFormatReady;
    }

    @Override
    public boolean isEncoderStopped() {
        // Reports stopped only after both encoders have cleared their format flags.
        return !videoFormatReady && !audioFormatReady;
    }

    @Override
    public AudioSession createSession() {
        // Each session is built from the current camera, audio and record settings, so settings
        // changed later apply only to the next session.
        return new AudioSession(context, cameraSetting, audioSetting, recordConfig);
    }

    @Override
    public synchronized boolean start(String filePath) {
        // Refuses to record when the camera capture feature flag is not set.
        if (!checkFeature(RecordFlag.record_camera_capture)) {
            return false;
        }
        final boolean ret = super.start(filePath);
        if (ret) {
            // The encoder gets the current speed before starting. onDrawFrame also divides
            // timestamps by this speed.
            mediaMuxer.speed = speed;
            mediaMuxer.start();
        }
        return ret;
    }

    @Override
    public synchronized boolean stop() {
        // The encoder is stopped and the pacing state reset only if the base stop succeeded. This
        // lets the next recording start counting gaps from zero.
        final boolean ret = super.stop();
        if (ret) {
            videoEncoding = false;
            mediaMuxer.stop();
            lastFrameTime = 0;
            droppedFrames = 0;
            frameCount = 0;
        }
        return ret;
    }

    /**
     * 暂定录制
     */
    public void pauseRecording() {
        // Pauses by stopping recording, stopping audio capture, releasing the GL preview and
        // releasing the camera, in that order.
        AppLogger.core.info("ShortAudioRecorderCore", "pause +");
        stop();
        // Clearing these flags makes isSourceReady false and allows resumeRecording to start the
        // sources again.
        sourceReadying = false;
        videoSourceReady = false;
        audioFormatReady = false;

        AudioCapture audioCapture = this.audioCapture;
        AppLogger.capture.info("AudioManager", "stop audio recording +");
        if (!audioCapture.recording) {
            AppLogger.capture.warn("AudioManager", "recording already stopped !");
        } else {
            // The stop flag is set first, then the reader thread is interrupted and joined for up
            // to one second. This gives the thread time to leave its read loop before the
            // AudioRecord it reads from is released.
            audioCapture.stopRequested = true;
            try {
                audioCapture.thread.interrupt();
                audioCapture.thread.join(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // stop() is only called while recording.
            if (audioCapture.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioCapture.audioRecord.stop();
            }
            // Both effects are tied to the AudioRecord's audio session; they are disabled and
            // released here, and resumeRecording creates new ones.
            audioCapture.audioRecord.release();
            if (audioCapture.noiseSuppressor != null) {
                AppLogger.capture.info("AudioManager", "set noise suppressor disabled");
                audioCapture.noiseSuppressor.setEnabled(false);
                audioCapture.noiseSuppressor.release();
            }
            if (audioCapture.echoCanceler != null) {
                AppLogger.capture.info("AudioManager", "set acoustic echo canceler disabled");
                audioCapture.echoCanceler.setEnabled(false);
                audioCapture.echoCanceler.release();
            }
            audioCapture.recording = false;
            AppLogger.capture.info("AudioManager", "stop audio recording -");
        }
        AppLogger.core.info("ShortAudioRecorderCore", "pause -");

        // Keeps isSourceReady false until audio is restarted.
        audioRunning = false;
        videoFormatReady = false;
        SurfaceRenderer renderer = this.surfaceRenderer;
        if (renderer != null) {
            synchronized (renderer) {
                // Once ready is true, the wait condition in onSurfaceReady (neither ready nor
                // running) no longer holds for this renderer.
                renderer.ready = true;
            }
        }
        //处理GLSurfaceView的释放
        GLPreview preview = this.glViewHolder;
        GLSurfaceView view = preview.viewRef.get();
        if (view != null) {
            // The release task is queued to run on the GL thread, where the preview's GL objects
            // live, before onPause stops that thread.
            view.queueEvent(new PreviewReleaseTask(preview));
            view.onPause();
        }

        //处理相机的释放
        AppLogger.capture.info("CameraManager", "pause +");
        // Stopping the preview is done under the CameraDevice monitor, the same lock onStop uses.
        // A runtime failure is logged, and release still follows.
        CameraDevice device = CameraDevice.Holder.INSTANCE;
        synchronized (device) {
            if (device.camera == null) {
                AppLogger.capture.warn("CameraDevice", "stopPreview failed, camera == null");
            } else {
                try {
                    device.camera.stopPreview();
                    AppLogger.capture.info("CameraDevice", "stopPreview");
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    AppLogger.capture.error("CameraDevice", "stopPreview failed: " + e.getMessage());
                }
            }
        }
        CameraDevice.Holder.INSTANCE.release();
        AppLogger.capture.info("CameraManager", "pause -");
    }

    public void resumeRecording() {
        AppLogger.core.info("ShortAudioRecorderCore", "resume +");
        // resumeRecording does nothing when sources are already ready. It also does nothing while
        // sourceReadying is set, which prevents two overlapping starts. The preview view is
        // resumed in every case.
        if (isSourceReady()) {
            AppLogger.core.warn("ShortAudioRecorderCore", "sources already ready !!!");
        } else if (!sourceReadying) {
            sourceReadying = true;
            AudioCapture audioCapture = this.audioCapture;
            boolean audioStarted = false;
            AppLogger.capture.info("AudioManager", "start audio recording +");
            if (audioCapture.recording) {
                AppLogger.capture.warn("AudioManager", "recording already started !");
            } else {
                // Stereo input gives 2 channels, and any other channel mask counts as mono.
                audioCapture.channelCount = audioCapture.config.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
                AudioConfig config = audioCapture.config;
                // The record buffer is four times the platform minimum. For example, a minimum of
                // 3,584 bytes gives a buffer of 14,336 bytes.
                int minBufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig,
                        config.audioFormat);
                String failure = null;
                // An unsupported parameter combination gives ERROR_BAD_VALUE.
                if (minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
                    failure = "invalid parameter !";
                } else {
                    boolean created = false;
                    try {
                        audioCapture.audioRecord = new AudioRecord(audioCapture.config.audioSource,
                                audioCapture.config.sampleRate, audioCapture.config.channelConfig,
                                audioCapture.config.audioFormat, minBufferSize * 4);
                        created = true;
                    } catch (IllegalArgumentException e) {
                        AppLogger.capture.error("AudioManager", "Create AudioRecord failed : " + e.getMessage());
                    }
                    if (created) {
                        AudioConfig suppressorConfig = audioCapture.config;
                        // The effect is created and assigned inside the condition, so a device
                        // without noise suppression just leaves the field null and skips enabling
                        // it. Echo cancellation below works the same way.
                        if (suppressorConfig != null && suppressorConfig.noiseSuppressorEnabled
                                && (audioCapture.noiseSuppressor = NoiseSuppressor.create(
                                audioCapture.audioRecord.getAudioSessionId())) != null) {
                            AppLogger.capture.info("AudioManager", "set noise suppressor enabled");
                            audioCapture.noiseSuppressor.setEnabled(true);
                        }
                        AudioConfig cancelerConfig = audioCapture.config;
                        if (cancelerConfig != null && cancelerConfig.echoCancelerEnabled
                                && (audioCapture.echoCanceler = AcousticEchoCanceler.create(
                                audioCapture.audioRecord.getAudioSessionId())) != null) {
                            AppLogger.capture.info("AudioManager", "set acoustic echo canceler enabled");
                            audioCapture.echoCanceler.setEnabled(true);
                        }
                        // A constructed AudioRecord can still be uninitialized, for example when
                        // the microphone is unavailable, so its state is checked before recording
                        // starts.
                        if (audioCapture.audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                            failure = "AudioRecord initialize fail !";
                        } else {
                            audioCapture.audioRecord.startRecording();
                            // 3 is AudioRecord.RECORDSTATE_RECORDING, the same check
                            // pauseRecording makes by name. The counters are reset only after
                            // recording is confirmed.
                            if (audioCapture.audioRecord.getRecordingState() == 3) {
                                audioCapture.frameCount = 0L;
                                audioCapture.firstTimestamp = 0L;
                                audioCapture.stopRequested = false;
                                (audioCapture.thread = new Thread(audioCapture.readTask)).setPriority(10);
                                audioCapture.thread.start();
                                audioCapture.recording = true;
                                AppLogger.capture.info("AudioManager", "start audio recording -");
                                audioStarted = true;
                            } else {
                                failure = "AudioRecord cannot recording !";
                            }
                        }
                    }
                }
                if (failure != null) {
                    AppLogger.capture.error("AudioManager", failure);
                }
            }
            // Any failure to start audio, including "already recording", reports error 5 when a
            // listener is attached.
            if (!audioStarted && listener != null) {
                ErrorReporter.Holder.INSTANCE.report(5);
            }
            AppLogger.core.info("ShortAudioRecorderCore", "resume -");
        } else {
            AppLogger.core.warn("ShortAudioRecorderCore", "source readying !!!");
        }

        // The view is resumed after audio setup whether or not audio started, so the GL thread
        // restarts and the camera can be reopened.
        GLSurfaceView view = glViewHolder.viewRef.get();
        if (view != null) {
            view.onResume();
        }
    }

    @Override
    public void onStart() {
        // Frees GL resources. It must run on the thread that owns the GL context, which the
        // YuvReader thread check enforces.
        frameProcessor.release();
        recording = false;
        YuvReader reader = this.textureRenderer;
        if (reader != null) {
            // Throws when called from a thread other than the reader's own. Setting released makes
            // any later read on this reader fail.
            reader.threadChecker.checkIsOnValidThread();
            reader.released = true;
            ShaderProgram shader = reader.shader;
            int vertexShader = shader.vertexShader;
            // -1 marks a shader or program that is already deleted, so running this again does not
            // delete the same name twice.
            if (vertexShader != -1) {
                GLES20.glDeleteShader(vertexShader);
                shader.vertexShader = -1;
            }
            int fragmentShader = shader.fragmentShader;
            if (fragmentShader != -1) {
                GLES20.glDeleteShader(fragmentShader);
                shader.fragmentShader = -1;
            }
            int program = shader.program;
            if (program != -1) {
                GLES20.glDeleteProgram(program);
                shader.program = -1;
            }
            RenderTarget target = reader.frameBuffer;
            // The texture and framebuffer are deleted and the size reset to 0x0. deliverFrame
            // builds a new YuvReader because the field is nulled.
            GLES20.glDeleteTextures(1, new int[]{target.textureId}, 0);
            GLES20.glDeleteFramebuffers(1, new int[]{target.frameBufferId}, 0);
            target.width = 0;
            target.height = 0;
            this.textureRenderer = null;
        }
        TextureRenderer encoder = this.encodeRenderer;
        if (encoder != null) {
            encoder.release();
            this.encodeRenderer = null;
        }
        TextureRenderer capture = this.captureRenderer;
        if (capture != null) {
            capture.release();
            this.captureRenderer = null;
        }
    }

    @Override
    public void onStop() {
        CameraManager cameraManager = this.cameraManager;
        SurfaceTexture surfaceTexture = glViewHolder.surfaceTexture;
        AppLogger.capture.info("CameraManager", "resume +");
        AppLogger.capture.info("CameraManager", "setupCamera +");
        boolean cameraReady;
        // Opens and configures the camera, then starts its preview on the GL preview's
        // SurfaceTexture. It finishes by creating the EGL context, or by reporting error 4 if that
        // failed.
        if (!cameraManager.context.getPackageManager().hasSystemFeature("android.hardware.camera")) {
            AppLogger.capture.error("CameraManager", "failed, No camera hardware !");
            cameraReady = false;
        } else {
            CameraDevice device = CameraDevice.Holder.INSTANCE;
            int facingId = cameraManager.facingId;
            boolean opened;
            synchronized (device) {
                int numberOfCameras = Camera.getNumberOfCameras();
                Camera.CameraInfo info = new Camera.CameraInfo();
                int cameraId = -1;
                // Picks the first camera id whose facing matches the requested facingId. If none
                // matches, cameraId stays -1 and opening is skipped.
                for (int id = 0; id < numberOfCameras; id++) {
                    if (CameraDevice.getCameraInfo(id, info) && info.facing == facingId) {
                        cameraId = id;
                        break;
                    }
                }
                if (cameraId == -1) {
                    AppLogger.capture.error("CameraDevice", "can not find the camera by faceID : " + facingId);
                    opened = false;
                } else {
                    try {
                        // Any previously held camera is released first, because only one client
                        // may hold a camera at a time. A failed open leaves device.camera null.
                        device.release();
                        Camera camera = Camera.open(cameraId);
                        device.camera = camera;
                        // Opening counts as successful only when the camera returns non-null
                        // parameters.
                        opened = camera != null && camera.getParameters() != null;
                    } catch (Exception e) {
                        device.camera = null;
                        AppLogger.capture.error("CameraDevice",
                                "failed to open camera " + cameraId + " faceID is " + facingId + " : " + e.getMessage());
                        opened = false;
                    }
                    if (opened) {
                        CameraDevice.getCameraInfo(cameraId, device.cameraInfo);
                        Camera.Parameters parameters = device.getParameters();
                        if (parameters == null) {
                            AppLogger.capture.warn("CameraDevice", "initializeCapabilities params is null");
                        } else {
                            parameters.getSupportedFocusModes().contains("continuous-picture");
                        }
                        AppLogger.capture.info("CameraDevice",
                                "open camera " + cameraId + " success, faceID is " + facingId);
                    }
                }
            }
            if (!opened) {
                cameraReady = false;
            } else {
                Camera.Parameters parameters = CameraDevice.Holder.INSTANCE.getParameters();
                if (parameters != null) {
                    List<Integer> supportedPreviewFormats = parameters.getSupportedPreviewFormats();
                    AppLogger.capture.info("CameraManager",
                            "supported camera preview formats: " + supportedPreviewFormats.size());
                    for (Integer format : supportedPreviewFormats) {
                        // NV21 is chosen if the camera lists it. Otherwise the camera keeps its
                        // default format and previewFormat is left unchanged.
                        if (format.intValue() == ImageFormat.NV21) {
                            parameters.setPreviewFormat(ImageFormat.NV21);
                            AppLogger.capture.info("CameraManager", "set camera preview format NV21");
                            cameraManager.previewFormat = PreviewFormat.NV21;
                            break;
                        }
                    }
                    Camera.Parameters fpsParameters = CameraDevice.Holder.INSTANCE.getParameters();
                    if (fpsParameters != null) {
                        try {
                            // Only probes the FPS ranges. The catch keeps a device whose range
                            // list fails to parse from aborting setup.
                            fpsParameters.getSupportedPreviewFpsRange();
                        } catch (StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                            AppLogger.capture.error("CameraDevice", "getSupportedPreviewFpsRange() failed");
                        }
                    }
                    List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
                    if (previewSizes != null && !previewSizes.isEmpty()) {
                        CaptureConfig captureConfig = cameraManager.captureConfig;
                        // Candidate sizes are filtered twice: first by aspect ratio against the
                        // configured ratio, then by an exact height taken from the configured
                        // level.
                        CaptureConfig.Ratio ratio = captureConfig.ratio;
                        CaptureConfig.Level level = captureConfig.level;
                        ArrayList<Camera.Size> ratioRejected = new ArrayList<>();
                        double targetRatio;
                        // Only 4:3 and 16:9 are handled, and any other ratio throws before a size
                        // is chosen.
                        switch (ratio) {
                            case RATIO_4_3:
                                targetRatio = 1.3333333333333333;
                                break;
                            case RATIO_16_9:
                                targetRatio = 1.7777777777777777;
                                break;
                            default:
                                throw new IllegalArgumentException("cannot support ratio:" + ratio);
                        }
                        AppLogger.capture.info("CameraManager", "filterCameraPreviewSize targetRatio : " + targetRatio);
                        Iterator<Camera.Size> ratioIterator = previewSizes.iterator();
                        while (ratioIterator.hasNext()) {
                            Camera.Size size = ratioIterator.next();
                            AppLogger.capture.info("CameraManager",
                                    "size.width:" + size.width + ",size.height:" + size.height);
                            // Sizes more than 0.05 away from the target ratio are removed. For
                            // example, 1280x720 gives 1.778 and passes 16:9, while 640x480 gives
                            // 1.333 and is moved to ratioRejected.
                            if (Math.abs((double) size.width / size.height - targetRatio) > 0.05) {
                                ratioRejected.add(size);
                                ratioIterator.remove();
                            }
                        }
                        ArrayList<Camera.Size> levelRejected = new ArrayList<>();
                        // levelHeights is indexed by the level's ordinal. A size must match that
                        // height exactly to survive this pass.
                        int targetLevel = CaptureConfig.levelHeights[level.ordinal()];
                        AppLogger.capture.info("CameraManager", "filterCameraPreviewSize targetLevel : " + targetLevel);
                        Iterator<Camera.Size> levelIterator = previewSizes.iterator();
                        while (levelIterator.hasNext()) {
                            Camera.Size size = levelIterator.next();
                            if (size.height != targetLevel) {
                                levelRejected.add(size);
                                levelIterator.remove();
                            }
                        }
                        String filterResult;
                        // When nothing passes both filters, the fallback is levelRejected, the
                        // sizes that matched the ratio but not the height. When no size matched
                        // the ratio either, levelRejected is empty and every original size from
                        // ratioRejected is used.
                        if (previewSizes.isEmpty()) {
                            if (levelRejected.isEmpty()) {
                                previewSizes = ratioRejected;
                            } else {
                                previewSizes = levelRejected;
                            }
                            filterResult = levelRejected.isEmpty() ? "after no filter" : "after ratio filter";
                        } else {
                            filterResult = "after ratio and level filter";
                        }
                        for (Camera.Size size : previewSizes) {
                            AppLogger.capture.info("CameraManager",
                                    filterResult + " size.w:" + size.width + ", size.h:" + size.height);
                        }
                        Collections.sort(previewSizes, new SizeComparator());
                        if (!previewSizes.isEmpty()) {
                            // take the middle entry of the sorted candidates
                            Camera.Size size = previewSizes.get(previewSizes.size() / 2);
                            parameters.setPreviewSize(size.width, size.height);
                            AppLogger.capture.info("CameraManager",
                                    "set camera preview size: " + size.width + "x" + size.height);
                            cameraManager.previewWidth = size.width;
                            cameraManager.previewHeight = size.height;
                            List<String> supportedFocusModes = parameters.getSupportedFocusModes();
                            if (supportedFocusModes != null && !supportedFocusModes.isEmpty()) {
                                String focusMode;
                                // Continuous video focus is preferred. Otherwise the first mode
                                // the camera lists is used.
                                if (supportedFocusModes.contains("continuous-video")) {
                                    focusMode = "continuous-video";
                                } else {
                                    focusMode = supportedFocusModes.get(0);
                                }
                                parameters.setFocusMode(focusMode);
                                AppLogger.capture.info("CameraManager", "set focus mode: " + focusMode);
                            }
                            // Display rotation 1, 2 or 3 (Surface.ROTATION_90, 180 or 270) maps to
                            // degrees, and anything else counts as 0.
                            int rotation = ((WindowManager) cameraManager.context.getSystemService("window"))
                                    .getDefaultDisplay().getRotation();
                            int degrees;
                            switch (rotation) {
                                case 1:
                                    degrees = 90;
                                    break;
                                case 2:
                                    degrees = 180;
                                    break;
                                case 3:
                                    degrees = 270;
                                    break;
                                default:
                                    degrees = 0;
                                    break;
                            }
                            Camera.CameraInfo cameraInfo = CameraDevice.Holder.INSTANCE.cameraInfo;
                            int facing = cameraManager.facingId;
                            // For example, a front camera (facing 1) mounted at 270 on an
                            // unrotated display gets (360 - 270) % 360 = 90. A back camera at 90
                            // gets (90 - 0 + 360) % 360 = 90.
                            int orientation = cameraInfo.orientation;
                            // front camera is mirrored, so compensate in the opposite direction
                            int displayOrientation = facing == 1
                                    ? (360 - (orientation + degrees) % 360) % 360
                                    : (orientation - degrees + 360) % 360;
                            CameraDevice orientationDevice = CameraDevice.Holder.INSTANCE;
                            synchronized (orientationDevice) {
                                if (orientationDevice.camera == null) {
                                    AppLogger.capture.warn("CameraDevice", "setDisplayOrientation failed, camera == null");
                                } else {
                                    try {
                                        orientationDevice.camera.setDisplayOrientation(displayOrientation);
                                        orientationDevice.displayOrientation = displayOrientation;
                                        AppLogger.capture.info("CameraDevice", "setDisplayOrientation: " + displayOrientation);
                                    } catch (RuntimeException e) {
                                        e.printStackTrace();
                                        AppLogger.capture.error("CameraDevice",
                                                "setDisplayOrientation failed: " + e.getMessage());
                                    }
                                }
                            }
                            AppLogger.capture.info("CameraManager", "set camera display orientation: " + displayOrientation);
                            // Size, format and focus mode reach the camera only here, in a single
                            // call after the orientation is set.
                            CameraDevice.Holder.INSTANCE.setParameters(parameters);
                            int outputHeight;
                            // With a 90 or 270 rotation, width and height are swapped. For
                            // example, a 1280x720 preview at 90 gives an output of 720x1280.
                            if (displayOrientation != 90 && displayOrientation != 270) {
                                cameraManager.outputWidth = size.width;
                                outputHeight = size.height;
                            } else {
                                cameraManager.outputWidth = size.height;
                                outputHeight = size.width;
                            }
                            cameraManager.outputHeight = outputHeight;
                            AppLogger.capture.info("CameraManager", "setupCamera -");
                            cameraReady = true;
                        } else {
                            AppLogger.capture.error("CameraManager",
                                    "No camera device preview sizes available, setup camera failed!");
                            cameraReady = false;
                        }
                    } else {
                        AppLogger.capture.error("CameraManager",
                                "Could not get camera device preview sizes, setup camera failed!");
                        cameraReady = false;
                    }
                } else {
                    AppLogger.capture.error("CameraManager", "failed to get camera params");
                    cameraReady = false;
                }
            }
        }
        boolean previewReady;
        if (!cameraReady) {
            previewReady = false;
        } else {
            // Frame-available callbacks from the preview texture go to the CameraManager, which is
            // attached before the preview starts.
            surfaceTexture.setOnFrameAvailableListener(cameraManager);
            CameraDevice textureDevice = CameraDevice.Holder.INSTANCE;
            synchronized (textureDevice) {
                if (textureDevice.camera == null) {
                    AppLogger.capture.warn("CameraDevice", "setPreviewTexture failed, camera == null");
                } else {
                    try {
                        textureDevice.camera.setPreviewTexture(surfaceTexture);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.capture.warn("CameraDevice", "setPreviewTexture failed " + e.getMessage());
                    }
                }
            }
            CameraDevice previewDevice = CameraDevice.Holder.INSTANCE;
            synchronized (previewDevice) {
                if (previewDevice.camera == null) {
                    AppLogger.capture.warn("CameraDevice", "startPreview failed, camera == null");
                } else {
                    try {
                        previewDevice.camera.startPreview();
                        AppLogger.capture.info("CameraDevice", "startPreview");
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        AppLogger.capture.error("CameraDevice", "startPreview failed: " + e.getMessage());
                    }
                }
            }
            AppLogger.capture.info("CameraManager", "resume -");
            previewReady = true;
        }
        if (previewReady) {
            // The EGL context is created only after a successful preview start. onSurfaceReady
            // later passes it to each SurfaceRenderer.
            glContext = EglCore.create();
        } else if (listener != null) {
            ErrorReporter.Holder.INSTANCE.report(4);
        }
        // Set even when the camera failed, after any error has been reported.
        recording = true;
    }


    @Override
    public void onSurfaceChanged(int width, int height) {
        CameraManager cameraManager = this.cameraManager;
        Camera.Parameters parameters = CameraDevice.Holder.INSTANCE.getParameters();
        // A new FocusHelper is built for each surface size with the camera's current focus mode,
        // and it reports to the manager's focus listener. Nothing is built if the parameters
        // cannot be read.
        if (parameters != null) {
            (cameraManager.focusHelper = new FocusHelper(cameraManager.context, parameters.getFocusMode(), width,
                    height)).listener = cameraManager.focusListener;
        }
    }


    @Override
    public int onDrawFrame(int texture, int width, int height, long timestampNs, float[] transformMatrix) {
        // A pending capture with frameDone false reads the raw input texture. captureFrame then
        // clears capturing, so the check after processing does not fire again.
        if (capturing && !frameDone)
            captureFrame(texture, width, height, timestampNs);

        final int newTexId;
        synchronized (SyncLocks.renderLock) {
            // Width and height are set only while the processor's released flag is false. Setting
            // the flag to true makes later frames skip this, until release in onStart resets the
            // processor.
            if (!frameProcessor.released) {
                frameProcessor.width = width;
                frameProcessor.height = height;
                frameProcessor.released = true;
            }
            // The input texture is processed under the shared render lock. glFinish makes the GPU
            // finish before the lock is released, so the returned texture is complete before it is
            // drawn or read.
            newTexId = frameProcessor.process(texture, 0L, true, 0L);
            GLES20.glFinish();
        }


        if (capturing && frameDone)
            captureFrame(newTexId, width, height, timestampNs);


        //未录制
        if (!videoEncoding || !recordStarted) {
            // The processed texture is returned for preview even when it is not sent to the
            // encoder.
            return newTexId;
        }

        // measure the incoming frame rate once per second and drop frames above the target rate
        FpsController fpsController = this.fpsCounter;
        fpsController.frameCount += 1L;
        long now = System.currentTimeMillis();
        long frames = fpsController.frameCount;
        if (frames != 0L) {
            long elapsed = now - fpsController.lastTime;
            if (elapsed > 1000L) {
                // This is measured only after more than one second has passed. For example, 45
                // frames over 1,500 ms gives 30 fps; with a target of 24, dropInterval becomes 30
                // / 6 = 5, so every fifth frame is dropped.
                int fps = Math.round(frames * 1000L / elapsed);
                fpsController.lastTime = now;
                fpsController.frameCount = 0L;
                int targetFps = fpsController.targetFps;
                if (fps <= targetFps) {
                    fpsController.dropInterval = -1.0F;
                } else {
                    fpsController.dropInterval = (float) fps / (fps - targetFps);
                }
            }
        }
        float dropInterval = fpsController.dropInterval;
        boolean dropFrame = false;
        // A negative interval means no dropping. Otherwise the accumulator grows by 1 per frame
        // and keeps the remainder when it passes the interval, so fractional intervals spread
        // drops evenly.
        if (!(dropInterval < 0.0F)) {
            float accumulated = fpsController.dropAccumulator + 1.0F;
            fpsController.dropAccumulator = accumulated;
            if (accumulated >= dropInterval) {
                fpsController.dropAccumulator = accumulated - dropInterval;
                dropFrame = true;
            }
        }
        if (dropFrame) {
            return newTexId;
        }

        // notify video encoder the latest texture id
        final double speed = this.speed;
        // Scaling by speed changes the recorded pace. At speed 2, a camera timestamp of 66 ms
        // becomes 33 ms.
        final long timestampNsReal = (long) (timestampNs / speed);
        if (recordConfig.constFrameRate) {
            int targetFps = recordConfig.fps;
            // The gap to the last delivered frame is in whole milliseconds. lastFrameTime is 0
            // right after stop, so the first gap is large.
            long frameDurationMs = (timestampNsReal - lastFrameTime) / 1000000L;
            if (speed > 1.0) {
                // When speeding up, frames closer than 1000 / (fps * 1.3) ms are dropped. At 30
                // fps that limit is about 25.6 ms.
                if (frameDurationMs < 1000.0f / (targetFps * 1.3f)) {
                    droppedFrames++;
                    return newTexId;
                }
            } else if (speed < 1.0 && frameCount != 0) {
                // When slowing down, the gap is halved until it is at most 1000 / (fps * 0.7) ms,
                // which is about 47.6 ms at 30 fps. A 66 ms gap becomes 33 ms.
                while (frameDurationMs > 1000.0f / (targetFps * 0.7f)) {
                    frameDurationMs /= 2L;
                }
                long frameStep = 1000000L * frameDurationMs;
                long newFrameTime = lastFrameTime + frameStep;
                // Repeats the current texture at each step between the last frame and this one.
                // For example, with a 66 ms gap and a 33 ms step, one extra frame is delivered at
                // last + 33 ms, and the real frame follows at last + 66 ms.
                while (newFrameTime < timestampNsReal) {
                    deliverFrame(newTexId, width, height, newFrameTime);
                    newFrameTime += frameStep;
                }
            }
            frameCount++;
        }

        // Each frame that passed the checks is delivered with its speed-scaled timestamp, which
        // then becomes lastFrameTime.
        deliverFrame(newTexId, width, height, timestampNsReal);
        return newTexId;
    }

    public final void deliverFrame(int texture, int width, int height, long timestamp) {
        // Hands one texture to the encoder. With hardware encoding it goes through the
        // SurfaceRenderer thread; with software encoding it is converted on the GPU to I420 bytes.
        // In both cases lastFrameTime is updated.
        if (recordConfig.hardwareEncode) {
            if (mediaMuxer.acceptFrame(timestamp)) {
                // Frames are posted only when mediaMuxer.acceptFrame accepts the timestamp, which
                // is shifted by the encoder's timestamp offset.
                long encodeTimestamp = timestamp - mediaMuxer.getTimestampOffset();
                SurfaceRenderer renderer = this.surfaceRenderer;
                if (renderer.handler != null) {
                    SurfaceRenderer.FrameRequest request =
                            new SurfaceRenderer.FrameRequest(texture, width, height, encodeTimestamp);
                    Handler handler = renderer.handler;
                    // The GL thread blocks on the request latch until it is counted down, so the
                    // texture is not reused while the render thread draws it. If the handler is
                    // null, the frame is skipped.
                    handler.sendMessage(handler.obtainMessage(0, request));
                    try {
                        request.latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Created at the encoding size on the first software frame. The camera size and
            // display mode are fixed at that moment.
            if (encodeRenderer == null) {
                (encodeRenderer = new TextureRenderer()).setDestSize(recordConfig.getEncodingWidth(),
                        recordConfig.getEncodingHeight());
                encodeRenderer.setSrcSize(width, height, cameraSetting.displayMode);
            }
            TextureRenderer encoder = this.encodeRenderer;
            int sourceTexture = encoder.outputTextureId;
            // Draws the processed texture scaled into the encoder renderer's output texture, which
            // is the source for the YUV pass below.
            encoder.drawFrame(texture, null, sourceTexture, -1);
            if (textureRenderer == null) {
                textureRenderer = new YuvReader(recordConfig.getEncodingWidth(), recordConfig.getEncodingHeight());
            }

            YuvReader reader = this.textureRenderer;
            reader.threadChecker.checkIsOnValidThread();
            if (reader.released) {
                throw new IllegalStateException("YuvReader.read called on released object");
            }
            // The stride equals the reader's frame width, so the encoding width must be a multiple
            // of 8.
            int stride = reader.frameWidth;
            if (stride % 8 != 0) {
                throw new IllegalArgumentException("Invalid stride, must be a multiple of 8");
            }
            if (stride < stride) {
                throw new IllegalArgumentException("Invalid stride, must >= width");
            }
            reader.shader.use();
            reader.shader.setVertexAttribArray("in_pos", 2, YuvReader.FULL_RECTANGLE_BUFFER);
            reader.shader.setVertexAttribArray("in_tc", 2, reader.textureCoords);
            int readerWidth = reader.frameWidth;
            // Each output pixel holds 4 luma bytes or 4 chroma bytes. For example, a width of 720
            // gives a Y region 180 pixels wide, and each chroma region is 90 pixels wide because
            // chroma is half width.
            int yPlaneWidth = (readerWidth + 3) / 4;
            int uvPlaneWidth = (readerWidth + 7) / 8;
            int readerHeight = reader.frameHeight;
            int uvPlaneHeight = (readerHeight + 1) / 2;
            // Y rows come first and half as many chroma rows follow. For example, a height of 1280
            // gives 1280 + 640 = 1920 rows.
            int outputHeight = readerHeight + uvPlaneHeight;
            float[] identity = GlUtil.a;
            // flips the texture vertically
            float[] flip = {1.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F,
                    1.0F};
            float[] texMatrix = new float[16];
            // The flip maps texture y to 1 - y, which matches the bottom-up row order of
            // glReadPixels.
            Matrix.multiplyMM(texMatrix, 0, identity, 0, flip, 0);
            // four luma bytes are packed into one RGBA pixel
            int packedWidth = stride / 4;
            RenderTarget target = reader.frameBuffer;
            // For example, a 720x1280 encode gives a 180x1920 RGBA target, which is 720 * 1920 =
            // 1,382,400 bytes, exactly 720 * 1280 * 3 / 2.
            if (packedWidth == 0 || outputHeight == 0) {
                throw new IllegalArgumentException("Invalid size: " + packedWidth + "x" + outputHeight);
            }
            // Storage is allocated with null data only when the packed size changes. A framebuffer
            // that is not complete throws instead of producing garbage reads.
            if (packedWidth != target.width || outputHeight != target.height) {
                target.width = packedWidth;
                target.height = outputHeight;
                // The texture storage is only reallocated when the packed size changes.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target.frameBufferId);
                GlUtil.c("glBindFramebuffer");
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, target.textureId);
                int pixelFormat = target.pixelFormat;
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, pixelFormat, packedWidth, outputHeight, 0, pixelFormat, GLES20.GL_UNSIGNED_BYTE, null);
                int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
                if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                    throw new IllegalStateException("Framebuffer not complete, status: " + status);
                }
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            }
            // All three passes render into the reader's framebuffer, sampling from the encoder
            // renderer's output texture.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, reader.frameBuffer.frameBufferId);
            GlUtil.c("glBindFramebuffer");
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTexture);
            GLES20.glUniformMatrix4fv(reader.texMatrixLocation, 1, false, texMatrix, 0);
            // Y plane
            GLES20.glViewport(0, 0, yPlaneWidth, reader.frameHeight);
            float yStep = reader.frameWidth;
            // xUnit is one source pixel step along x in texture space. It lets the shader gather 4
            // neighbouring pixels into one output pixel.
            GLES20.glUniform2f(reader.xUnitLocation, texMatrix[0] / yStep, texMatrix[1] / yStep);
            // BT.601 luma weights with no offset.
            GLES20.glUniform4f(reader.coeffsLocation, 0.299F, 0.587F, 0.114F, 0.0F);
            // Four vertices cover the viewport.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            // U plane
            GLES20.glViewport(0, reader.frameHeight, uvPlaneWidth, uvPlaneHeight);
            // The step is doubled because each chroma sample covers two source pixels
            // horizontally.
            float uvStepX = texMatrix[0] * 2.0F;
            float uvStep = reader.frameWidth;
            GLES20.glUniform2f(reader.xUnitLocation, uvStepX / uvStep, texMatrix[1] * 2.0F / uvStep);
            // BT.601 U weights with an offset of 0.5, so a signed value fits an unsigned byte.
            GLES20.glUniform4f(reader.coeffsLocation, -0.169F, -0.331F, 0.499F, 0.5F);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            // V plane
            GLES20.glViewport(stride / 8, reader.frameHeight, uvPlaneWidth, uvPlaneHeight);
            // The V region sits right of the U region, starting at x = stride / 8, which is 90 for
            // a width of 720.
            GLES20.glUniform4f(reader.coeffsLocation, 0.499F, -0.418F, -0.0813F, 0.5F);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            if (reader.readBuffer == null) {
                // The buffer is sized W * H * 3 / 2, which equals the packed read size when the
                // stride equals the width.
                reader.readBuffer = ByteBuffer.allocate(reader.frameWidth * reader.frameHeight * 3 / 2);
            }
            ((Buffer) reader.readBuffer).clear();
            // The packed YUV comes back as RGBA bytes.
            GLES20.glReadPixels(0, 0, packedWidth, outputHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, reader.readBuffer);
            GlUtil.c("YuvReader.read");
            if (reader.yuvBuffer == null) {
                reader.yuvBuffer = ByteBuffer.allocate(reader.frameWidth * reader.frameHeight * 3 / 2);
            }
            ((Buffer) reader.yuvBuffer).clear();
            ByteBuffer readBuffer = reader.readBuffer;
            // The Y plane is copied as the first W * H bytes, then the chroma rows are split into
            // separate U and V planes. This gives a Y, U, V planar layout in yuvBuffer.
            if (readBuffer != null) {
                ((Buffer) readBuffer).clear();
                ((Buffer) reader.readBuffer).position(0);
                ((Buffer) reader.readBuffer).limit(reader.frameWidth * reader.frameHeight);
                reader.yuvBuffer.put(reader.readBuffer);
                // U rows are the left half of each chroma row
                int uRow = reader.frameHeight;
                int vRow;
                while (true) {
                    vRow = reader.frameHeight;
                    // For each chroma row from H up to 1.5H, the left stride/2 bytes are U. With
                    // 1280 rows, rows 1280 to 1919 contribute 360 bytes each. When the loop exits,
                    // vRow equals H, so the V loop starts at the same row.
                    if (uRow >= vRow * 3 / 2) {
                        break;
                    }
                    ((Buffer) reader.readBuffer).clear();
                    ByteBuffer rowBuffer = reader.readBuffer;
                    int rowStart = uRow * stride;
                    ((Buffer) rowBuffer).position(rowStart);
                    ((Buffer) reader.readBuffer).limit(stride / 2 + rowStart);
                    reader.yuvBuffer.put(reader.readBuffer);
                    uRow++;
                }
                // V rows are the right half of each chroma row
                for (; vRow < reader.frameHeight * 3 / 2; vRow++) {
                    ((Buffer) reader.readBuffer).clear();
                    ByteBuffer rowBuffer = reader.readBuffer;
                    // V samples are the right half of the same chroma rows. Together these loops
                    // append 2 * 640 * 360 = 460,800 bytes after the 921,600 Y bytes.
                    int halfStride = stride / 2;
                    int rowStart = vRow * stride + halfStride;
                    ((Buffer) rowBuffer).position(rowStart);
                    ((Buffer) reader.readBuffer).limit(rowStart + halfStride);
                    reader.yuvBuffer.put(reader.readBuffer);
                }
                ((Buffer) reader.yuvBuffer).clear();
            }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

            ByteBuffer yuvBuffer = reader.yuvBuffer;
            // yuvBuffer was cleared to position 0, and its full capacity is passed as the frame
            // size.
            mediaMuxer.encodeFrame(yuvBuffer, yuvBuffer.capacity(), timestamp);
        }
        // Set for every frame passed in, including one that the hardware path did not post.
        lastFrameTime = timestamp;
    }

    public final void captureFrame(int textureId,
                                   int width,
                                   int height,
                                   long timestamp) {
        // Renders the texture into a temporary offscreen target, reads it back as RGBA, saves it
        // as a JPEG and opens the submit screen with the file path. The flags are reset
        // afterwards.
        OffscreenRenderer renderer = new OffscreenRenderer();
        renderer.setDestSize(width, height);
        renderer.init();
        renderer.drawFrame(textureId, null, renderer.outputTextureId, -1);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderer.frameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, renderer.outputTextureId, 0);
        // 4 bytes per pixel for RGBA. For example, a 1280x720 frame needs 3,686,400 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(renderer.destWidth * 4 * renderer.destHeight);
        GLES20.glReadPixels(0, 0, renderer.destWidth, renderer.destHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        byte[] pixels = buffer.array();
        Attachable listener = this.captureListener;
        if (listener != null) {
            // The capture listener must be a FrameCaptureCallback, otherwise this cast throws
            // ClassCastException. Without a listener, the pixels are read but not saved.
            FrameCaptureCallback callback = (FrameCaptureCallback) listener;
            Log.i("capture", "captured frame width: " + width + " height: " + height + " timestamp: " + timestamp);
            try {
                // The same fixed file is overwritten on every capture. A missing directory raises
                // FileNotFoundException, which is only printed.
                FileOutputStream stream = new FileOutputStream(Environment.getExternalStorageDirectory()
                        + "/app-video/captured_frame.jpg");
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.close();
                ShortVideoCaptureActivity activity = callback.activity;
                String storageDir = String.valueOf(Environment.getExternalStorageDirectory());
                // The submit activity is started from the callback's activity, with the saved JPEG
                // path passed under the key filePath.
                DialogUtils.startActivity(activity, MediaSubmitActivity.class, "filePath",
                        storageDir + "/app-video/captured_frame.jpg");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The temporary renderer is released on every path, and the flags are reset so the next
        // request starts from the raw-or-processed choice again.
        renderer.release();
        capturing = false;
        frameDone = true;
    }
}
