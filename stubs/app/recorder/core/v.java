// Stand-in for the Qiniu SDK licence state under a second R8 package name (same object).
package app.recorder.core;

public class v extends e.u.a.a.c.f0.v {
}
