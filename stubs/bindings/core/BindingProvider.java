// Stand-in for ButterKnife 8's ViewBinder under the spelling bindings.core.BindingProvider.
package bindings.core;

import butterknife.Unbinder;

public interface BindingProvider {
    Unbinder bind(ViewLocator finder, Object target, Object source);
}
