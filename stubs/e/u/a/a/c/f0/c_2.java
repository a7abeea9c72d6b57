// Stand-in for the Qiniu licensed-feature names of the editor (R8 name).
package e.u.a.a.c.f0;

public enum c_2 {
    edit_filter, edit_image, edit_paint
}
