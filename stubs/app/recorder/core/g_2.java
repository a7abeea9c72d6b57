// Stand-in for the Qiniu short-video recorder core (R8 name); see n.
package app.recorder.core;

public class g_2 extends n {
}
