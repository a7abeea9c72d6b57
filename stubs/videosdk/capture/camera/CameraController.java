// Stand-in for the Qiniu camera manager; there is no camera device behind it.
package videosdk.capture.camera;

import videosdk.CameraSetting;

public class CameraController {
    public int cameraId;
    public CameraSetting cameraSetting = new CameraSetting();
}
