// Stand-in for ButterKnife 8's ViewBinder under the spelling app.binding.ViewBinder.
package app.binding;

import butterknife.Unbinder;

public interface ViewBinder<T> {
    Unbinder bind(ViewFinder finder, T target, Object source);
}
