/*
 * Binds the capture screen's views to the activity and gives each button a debounced click
 * handler. All handlers share the activity's state: captureMode (0 for single frames, 1 and 2 for
 * timed recording), previewReady, recordSetting and the current surfaceView. The mode buttons set
 * captureMode and the maximum duration, and the start button then acts on that mode. Switching
 * camera clears previewReady, so start clicks do nothing until something sets it true again. A
 * required view that is missing or of the wrong type makes the constructor fail, since
 * findRequiredView and castView throw in that case.
 */
package app.activity.helper;

import android.content.Intent;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.activity.util.PickerImageLoader;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.Unbinder;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.ChooseMusicActivity;
import com.ralteto.app.activities.activity.ShortVideoCaptureActivity;

import com.lcw.library.imagepicker.ImagePicker;
import videosdk.CameraSetting;
import videosdk.capture.camera.CameraController;
import videosdk.core.Feature;
import videosdk.core.RecorderCore;
import videosdk.core.usage.UsageEvent;
import videosdk.core.usage.UsageTracker;
import videosdk.log.SdkLogger;

public class CaptureActivityBinding<T extends ShortVideoCaptureActivity> implements Unbinder {
	/**
	 * Each description string is used only in the error message when a view is missing or has the
	 * wrong type.
	 */
	public CaptureActivityBinding(final T target, Finder finder, Object source) {
		target.relativeLayout = finder.castView(finder.findRequiredView(source, R.id.rl, "field 'relativeLayout'"), R.id.rl, "field 'relativeLayout'", RelativeLayout.class);
		target.header = finder.castView(finder.findRequiredView(source, R.id.rl_capture_header, "field 'header'"), R.id.rl_capture_header, "field 'header'", RelativeLayout.class);
		View view = finder.findRequiredView(source, R.id.tv_capture_music, "field 'tvMusic' and method 'clickMusic'");
		target.tvMusic = finder.castView(view, R.id.tv_capture_music, "field 'tvMusic'", TextView.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// The music picker opens only in the recording modes; in mode 0 the click does
				// nothing.
				if (target.captureMode != 0) {
					Intent intent = new Intent(target, ChooseMusicActivity.class);
					// The picker gets the current maximum duration, for example 15000 after the
					// 15s button or 60000 after the 60s button, under the key videoDurationMs with
					// request code 0.
					intent.putExtra("videoDurationMs", target.recordSetting.maxRecordDuration);
					target.startActivityForResult(intent, 0);
				}
			}
		});
		view = finder.findRequiredView(source, R.id.tv_capture_close, "method 'clickClose'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.finish();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_capture_switch, "method 'clickSwitch'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				RecorderCore core = target.recorder.a;
				// When the feature is disabled, the camera stays unchanged, but the usage event is
				// still tracked and previewReady is still cleared below.
				if (core.isFeatureEnabled(Feature.record_switch_camera)) {
					SdkLogger.recorder.info("ShortVideoRecorderCore", "switching camera +");
					// Capture is paused around the id change and resumed afterwards, even on a
					// phone with one camera where nothing changes.
					core.pauseCapture();
					CameraController camera = core.cameraController;
					// FRONT is the default; it stays FRONT only when the id moves from 0 to 1, and
					// the else branch replaces it with BACK.
					CameraSetting.CameraFacing facing = CameraSetting.CameraFacing.CAMERA_FACING_FRONT;
					SdkLogger.camera.info("CameraManager", "switchCameraId +");
					if (Camera.getNumberOfCameras() < 2) {
						SdkLogger.camera.warn("CameraManager", "failed to switch camera, the phone only has one camera !");
					} else {
						SdkLogger.camera.info("CameraManager", "switch to next camera");
						// Toggle between camera id 0 (back) and 1 (front)
						if (camera.cameraId == 0) {
							camera.cameraId = 1;
						} else {
							camera.cameraId = 0;
							facing = CameraSetting.CameraFacing.CAMERA_FACING_BACK;
						}
						// The facing in the camera setting is updated to match the new id, so both
						// always describe the same camera.
						camera.cameraSetting.facing = facing;
						SdkLogger.camera.info("CameraManager", "switchCameraId -");
					}
					core.resumeCapture();
					SdkLogger.recorder.info("ShortVideoRecorderCore", "switching camera -");
				}
				UsageTracker.instance.track(UsageEvent.record_switch_camera);
				// Cleared after every switch, so the start button is ignored until previewReady is
				// set true again.
				target.previewReady = false;
			}
		});
		view = finder.findRequiredView(source, R.id.tv_capture_start, "method 'clickStart'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Clicks before the preview is ready are dropped, in every mode.
				if (target.previewReady) {
					int mode = target.captureMode;
					if (mode == 0) {
						// Photo mode: capture a single frame
						FrameCaptureCallback callback = new FrameCaptureCallback(target);
						RecorderCore core = target.recorder.a;
						if (core.isFeatureEnabled(Feature.record_capture_frame)) {
							SdkLogger.recorder.info("ShortVideoRecorderCore", "captureFrame");
							// The callback is set before both flags are raised, so it is in place
							// when the core sees the request.
							core.frameCaptureListener = callback;
							core.captureFrameRequested = true;
							core.captureFrameEnabled = true;
						}
						UsageTracker.instance.track(UsageEvent.record_capture_frame);
					} else if (mode == 1) {
						// Each section is written to a new file named by the current time in
						// milliseconds, under demo-video on external storage.
						target.recordSetting.setVideoFilepath(Environment.getExternalStorageDirectory() + "/demo-video/"
								+ System.currentTimeMillis() + ".mp4");
						UsageTracker.instance.track(UsageEvent.record_section);
						target.recorder.a.beginSection(null);
					} else if (mode == 2) {
						target.recordSetting.setVideoFilepath(Environment.getExternalStorageDirectory() + "/demo-video/"
								+ System.currentTimeMillis() + ".mp4");
						UsageTracker.instance.track(UsageEvent.record_section);
						target.recorder.a.beginSection(null);
					}
				}
			}
		});
		view = finder.findRequiredView(source, R.id.tv_capture_album, "method 'clickAlbum'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Opens a picker for images or videos, one type per selection and without a camera
				// entry; its result returns to the activity with request code 233.
				ImagePicker.getInstance().setTitle("标题").showCamera(false).showImage(true).showVideo(true)
						.setSingleType(true).setImageLoader(new PickerImageLoader()).start(target, 233);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_capture_take, "method 'clickTake'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Only the mode and the music button change; the surface and the maximum duration
				// stay as the last recording mode set them.
				target.captureMode = 0;
				target.tvMusic.setVisibility(View.INVISIBLE);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_capture_15s, "method 'click15s'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Repeated clicks while already in mode 1 do nothing, so the surface is not
				// rebuilt each time.
				if (target.captureMode != 1) {
					target.tvMusic.setVisibility(View.VISIBLE);
					target.captureMode = 1;
					target.recordSetting.setMaxRecordDuration(15000L);
					// The old surface is set to render only on request and detached; then a new
					// surface is created, passed with the configs to recorder.a and only then
					// added to the layout.
					target.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
					target.relativeLayout.removeAllViews();
					target.surfaceView = new GLSurfaceView(target);
					target.recorder.a(target.surfaceView, target.cameraConfig, target.mediaConfig,
							target.videoEncoder, target.audioConfig, target.recordSetting);
					target.relativeLayout.addView(target.surfaceView);
				}
			}
		});
		view = finder.findRequiredView(source, R.id.tv_capture_60s, "method 'click60s'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Same steps as the 15s button, but with mode 2, a 60000 ms limit and the music
				// button hidden.
				if (target.captureMode != 2) {
					target.tvMusic.setVisibility(View.INVISIBLE);
					target.captureMode = 2;
					target.recordSetting.setMaxRecordDuration(60000L);
					target.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
					target.relativeLayout.removeAllViews();
					target.surfaceView = new GLSurfaceView(target);
					target.recorder.a(target.surfaceView, target.cameraConfig, target.mediaConfig,
							target.videoEncoder, target.audioConfig, target.recordSetting);
					target.relativeLayout.addView(target.surfaceView);
				}
			}
		});
	}

}
