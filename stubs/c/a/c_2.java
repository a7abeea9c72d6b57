// Stand-in for ButterKnife 8's ViewBinder under its obfuscated spelling c.a.c_2 (method a = bind).
package c.a;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public interface c_2<T> {
    Unbinder a(Finder finder, T target, Object source);
}
