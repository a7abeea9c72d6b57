// Stand-in for the Qiniu GIF watermark drawer (R8 name); nothing is drawn.
package e.u.a.a.c.k0.c;

import app.editor.k;

public class b_2 {
    public final k setting;

    public b_2(k setting) {
        this.setting = setting;
    }
}
