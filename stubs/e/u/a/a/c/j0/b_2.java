// Stand-in for the Qiniu draft store (R8 name): the saved drafts, kept in memory.
package e.u.a.a.c.j0;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public static b_2 c;
    public final List<a_2> b = new ArrayList<>();

    public b_2(Context context) {
    }
}
