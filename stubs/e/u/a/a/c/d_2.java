// Stand-in for a Qiniu built-in filter entry (R8 name): key = filter name, value = thumbnail asset path.
package e.u.a.a.c;

import app.editor.StringPair;

public class d_2 extends StringPair {
}
