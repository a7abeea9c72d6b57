/*
 * Receives camera callbacks and passes frame details on to the recorder's GL preview.
 * onPreviewFrame stores the current preview size from the camera parameters and returns the buffer
 * to the camera. onFrameAvailable reads those stored fields and copies them to the preview holder.
 * It then requests a render. It also starts audio capture on the first frame after recording
 * starts. The frame fields are the shared state between the two callbacks.
 */
package app.camera.preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import app.editor.Controllable;
import app.editor.RecordConfig;
import app.editor.gl.preview.GLPreview;
import app.editor.log.AppLogger;
import app.recorder.core.ShortVideoRecorderCore;

public final class CameraManager
  implements SurfaceTexture.OnFrameAvailableListener, Camera.PreviewCallback
{
  public Context context;
  public FrameConsumer frameConsumer;
  public int frameFormat;
  public int frameHeight;
  public int frameRotation;
  public int frameWidth;
  public RecordConfig config;
  public Controllable cameraListener;
  public CameraConfig settings;
  public int configIndex = 1;
  public int cameraId = -1;
  
  public CameraManager(Context context, RecordConfig config)
  {
    this.context = context;
    this.config = config;
    // Indexes configurations by the position of the recording mode in its enum.
    configIndex = config.mode.ordinal();
    AppLogger.logger.info("CameraManager", "CameraManager created !");
  }
  
  public final void onFrameAvailable(SurfaceTexture surfaceTexture)
  {
    FrameConsumer consumer = frameConsumer;
    if (consumer != null)
    {
      int width = frameWidth;
      int height = frameHeight;
      int rotation = frameRotation;
      int format = frameFormat;
      // The consumer must be a ShortVideoRecorderCore, since the cast fails for any other
      // FrameConsumer.
      ShortVideoRecorderCore recorderCore = (ShortVideoRecorderCore)consumer;
      // Start audio once, on the first frame after recording began
      if ((recorderCore.audioEnabled) && (!recorderCore.audioRunning) && (recorderCore.recording))
      {
        // Set before starting so later frames see audio as running and do not start it again.
        recorderCore.audioRunning = true;
        recorderCore.startAudio();
      }
      
      GLPreview glPreview = recorderCore.glViewHolder;
      glPreview.frameWidth = width;
      glPreview.frameHeight = height;
      glPreview.frameRotation = rotation;
      glPreview.frameFormat = format;
      // The holder may yield no view, in which case no render is requested.
      GLSurfaceView view = glPreview.surfaceView.get();
      if (view != null)
      {
        view.requestRender();
        return;
      }
    }
  }
  
  public final void onPreviewFrame(byte[] data, Camera camera)
  {
    if ((camera != null) && (data != null))
    {
      int width = 0;
      int height = 0;
      // Parameters are fetched and null-checked separately for each dimension; a missing result
      // leaves that size at 0.
      Camera.Parameters params = CameraDevice.CameraHolder.instance.getParameters();
      if (params != null) {
        width = params.getPreviewSize().width;
      }
      params = CameraDevice.CameraHolder.instance.getParameters();
      if (params != null) {
        height = params.getPreviewSize().height;
      }
      frameWidth = width;
      frameHeight = height;
      // Hand the buffer back to the camera for reuse
      camera.addCallbackBuffer(data);
    }
  }
  
  public interface FrameConsumer
  {
  }
}
