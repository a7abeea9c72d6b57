// Stand-in for ButterKnife 8's ViewBinder under the spelling binder.core.ViewBinder.
package binder.core;

import butterknife.Unbinder;

public interface ViewBinder {
    Unbinder bind(ViewFinder finder, Object target, Object source);
}
