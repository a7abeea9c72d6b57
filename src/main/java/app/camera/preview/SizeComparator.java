/*
 * Orders camera sizes by pixel area, ascending; 640x480 (307200) sorts before 1280x720 (921600).
 */
package app.camera.preview;

import android.hardware.Camera;

import java.util.Comparator;

public final class SizeComparator
  implements Comparator
{
  public final int compare(Object first, Object second)
  {
    Camera.Size firstSize = (Camera.Size)first;
    Camera.Size secondSize = (Camera.Size)second;
    return firstSize.width * firstSize.height - secondSize.width * secondSize.height;
  }
}
