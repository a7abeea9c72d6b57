// Stand-in for the Qiniu camera setting under its readable name.
package videosdk;

public class CameraSetting {
    public CameraFacing facing = CameraFacing.CAMERA_FACING_BACK;

    public enum CameraFacing { CAMERA_FACING_BACK, CAMERA_FACING_FRONT }
}
