// Stand-in for a Qiniu built-in filter entry (R8 name): name and thumbnail asset path.
package e.u.a.a.c;

public class d_2 {
    public String a;
    public String b;
}
