/*
 * Sets up a recorder core for audio and video capture, and loads background music into it. prepare
 * fills the shared ShortVideoRecorderCore with the context, settings, audio capture and encoder,
 * record session, camera manager, GL preview, fps controller, effect renderer and video encoder,
 * and registers the core as the listener on each of them. addMusic works on the same core through
 * its AudioRecorderCore type to load or clear a music track while not recording, and it uses the
 * audio capture that prepare created. Both methods report their steps to the shared StateTracker.
 */
package app.editor;

import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;

import app.audio.capture.AudioCapture;
import app.camera.preview.CameraManager;
import app.editor.capture.camera.CameraSession;
import app.camera.preview.FpsController;
import app.editor.core.AudioRecorderCore;
import app.recorder.core.AudioUtils;
import app.editor.core.MusicCompletionListener;
import app.recorder.core.RecordFlag;
import app.editor.core.RecordSession;
import app.recorder.core.ShortVideoRecorderCore;
import app.editor.core.step.RecordStep;
import app.editor.core.step.StateTracker;
import app.editor.encoder.AacEncoder;
import app.editor.encoder.HwVideoEncoder;
import app.editor.encoder.VideoEncoderBase;
import video.filter.task.EffectRenderer;
import app.editor.gl.preview.GLPreview;
import app.editor.util.AppLogger;
import com.ralteto.app.activities.activity.ShortVideoCaptureActivity;
import com.qiniu.pili.droid.shortvideo.encode.SWAudioEncoder;
import com.qiniu.pili.droid.shortvideo.encode.SWVideoEncoder;

import java.io.IOException;
import java.util.Stack;

/**
 * 实现录音的主类
 */
public final class ShortAudioRecorder {
    /**
     * One core is shared by both methods; addMusic assigns it to an AudioRecorderCore variable, so
     * ShortVideoRecorderCore is used through that type there.
     */
    public ShortVideoRecorderCore core = new ShortVideoRecorderCore();

    /**
     * 初始化
     *
     * @param viewHolder 预览 View
     * @param cameraConfig  camera 配置
     * @param audioSource 音频采集器的数据来源
     * @param recordConfig 视频相关的配置
     * @param audioConfig  音频相关的配置
     * @param recordSetting 录制相关的配置
     */
    public void prepare(GLSurfaceView viewHolder, RecordConfig cameraConfig,
                        AudioSource audioSource, VideoConfig recordConfig,
                        AudioParams audioConfig, RecordSettings recordSetting) {
        // High quality turns the video config's enabled flag on before the config is stored;
        // nothing here turns it off.
        if (recordSetting.highQuality) {
            recordConfig.setEnabled(true);
        }
        ShortVideoRecorderCore recorderCore = core;
        Context applicationContext = viewHolder.getContext().getApplicationContext();
        recorderCore.videoConfig = recordConfig;
        AppLogger.recorder.info("ShortAudioRecorderCore", "prepare +");
        AudioUtils.init(applicationContext);
        recorderCore.context = applicationContext;
        recorderCore.recordSettings = recordSetting;
        recorderCore.audioParams = audioConfig;
        recorderCore.audioCapture = new AudioCapture(audioSource);
        // hwEncode picks AacEncoder, otherwise SWAudioEncoder; both are built from the same audio
        // params.
        recorderCore.audioEncoder = audioConfig.hwEncode ? new AacEncoder(audioConfig) : new SWAudioEncoder(audioConfig);
        // The session takes its maximum duration from the settings and reports back to the core.
        RecordSession session = recorderCore.createRecordSession();
        recorderCore.recordSession = session;
        session.maxDuration = recordSetting.maxRecordDuration;
        session.listener = recorderCore;
        // The core gets encoded audio through audioEncodeListener and captured audio as the
        // capture's listener.
        recorderCore.audioEncoder.setListener(recorderCore.audioEncodeListener);
        recorderCore.audioCapture.listener = recorderCore;
        // 1024 个采样的时长，单位微秒
        recorderCore.audioFrameDurationUs = (long) (1024 * 1E06 / recorderCore.audioParams.sampleRate);
        AppLogger.recorder.info("ShortAudioRecorderCore", "prepare -");
        recorderCore.cameraManager = new CameraManager(applicationContext, cameraConfig);
        recorderCore.preview = new GLPreview(viewHolder, null, recordSetting.displayMode);
        recorderCore.fpsController = new FpsController();
        recorderCore.effectRenderer = new EffectRenderer(applicationContext);
        VideoEncoderBase videoEncoder;
        // The video encoder uses the same hardware or software choice, driven by the video
        // config's own hwEncode flag.
        if (recordConfig.hwEncode) {
            videoEncoder = new HwVideoEncoder(recordConfig);
        } else {
            videoEncoder = new SWVideoEncoder(recordConfig);
        }
        recorderCore.videoEncoder = videoEncoder;
        videoEncoder.setListener(recorderCore.videoEncodeListener);
        CameraManager cameraManager = recorderCore.cameraManager;
        cameraManager.listener = recorderCore;
        // The preview callback is cleared on the manager and, when a camera session already
        // exists, on that session too.
        cameraManager.previewCallback = null;
        CameraSession cameraSession = cameraManager.session;
        if (cameraSession != null) {
            cameraSession.previewCallback = null;
        }
        recorderCore.preview.listener = recorderCore;
        FpsController fpsController = recorderCore.fpsController;
        // The fps controller targets the fps from the video config.
        fpsController.desiredFps = recordConfig.fps;
        AppLogger.capture.info("FPSController", "set desire fps:" + fpsController.desiredFps);
        // Three steps are tracked in this order: init, microphone capture, camera capture.
        StateTracker.instance.track(RecordStep.record_init);
        StateTracker.instance.track(RecordStep.record_microphone_capture);
        StateTracker.instance.track(RecordStep.record_camera_capture);
    }

    /**
     * 添加原始的背景音乐
     *  @param file
     *            输入的音乐文件，为 null 时移除背景音乐
     */
    public void addMusic(String file) {
        AudioRecorderCore audioCore = core;
        // Without the record_audio_mix feature nothing changes, but the step below is still
        // tracked.
        if (audioCore.isFeatureEnabled(RecordFlag.record_audio_mix)) {
            // Music cannot change during recording; the call only logs an error.
            if (audioCore.isRecording()) {
                AppLogger.recorder.error("ShortAudioRecorderCore", "cannot add audio file when recording!");
            } else if (file == null) {
                audioCore.resetMusic();
            } else {
                // With record_mute enabled, loading music sets muted on both the core and its
                // audio capture.
                if (audioCore.isFeatureEnabled(RecordFlag.record_mute)) {
                    AppLogger.recorder.info("ShortAudioRecorderCore", "mute: true");
                    audioCore.muted = true;
                    audioCore.audioCapture.muted = true;
                }
                // The path becomes the music source, and any file descriptor source is cleared.
                audioCore.musicPath = file;
                audioCore.musicFileDescriptor = null;
                AppLogger.recorder.info("ShortAudioRecorderCore", "configMusicPlayer...");
                MediaPlayer player = audioCore.musicPlayer;
                // MediaPlayer accepts a new data source only after reset, so an existing player is
                // reset and marked unprepared first.
                if (player != null) {
                    player.reset();
                    audioCore.musicPrepared = false;
                }
                // The first call creates the player and the stacks for section starts, ends and
                // offsets; later calls reuse them without clearing the stacks.
                if (audioCore.musicPlayer == null) {
                    audioCore.musicPlayer = new MediaPlayer();
                    audioCore.musicSectionStarts = new Stack<>();
                    audioCore.musicSectionEnds = new Stack<>();
                    audioCore.musicSectionOffsets = new Stack<>();
                }
                // prepare() blocks until the file is ready; the music is marked prepared, with its
                // position at 0, only after setDataSource and prepare both succeed.
                try {
                    audioCore.musicPlayer.setDataSource(file);
                    audioCore.musicPlayer.prepare();
                    audioCore.musicPlayer.setOnCompletionListener(new MusicCompletionListener(audioCore));
                    audioCore.musicPrepared = true;
                    audioCore.musicPosition = 0L;
                } catch (IOException e) {
                    // An IOException from setDataSource or prepare is logged and the music state
                    // reset; it is not rethrown.
                    AppLogger.recorder.error("ShortAudioRecorderCore", e.toString());
                    audioCore.resetMusic();
                    if (audioCore.listener != null) {
                        ShortVideoCaptureActivity activity = (ShortVideoCaptureActivity) audioCore.listener;
                    }
                }
            }
        }
        StateTracker.instance.track(RecordStep.record_audio_mix);
    }

}
