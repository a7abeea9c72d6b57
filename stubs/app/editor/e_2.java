// Stand-in for the Qiniu camera setting (R8 name).
package app.editor;

public class e_2 {
    public b_2 a;
    public d_2 b;
    public c_2 c;

    public enum b_2 { CAMERA_FACING_BACK }

    public enum d_2 { RATIO_16_9 }

    public enum c_2 { PREVIEW_SIZE_LEVEL_720P }
}
