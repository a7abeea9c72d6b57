// Stand-in for a Qiniu saved draft (R8 name): its tag and the sections it keeps.
package e.u.a.a.c.j0;

import java.util.ArrayList;
import java.util.List;

import e.u.a.a.c.f0.e_2;

public class a_2 {
    public String a;
    public List<e_2> b = new ArrayList<>();
}
