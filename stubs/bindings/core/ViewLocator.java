// Stand-in for ButterKnife 8's Finder under the spelling bindings.core.ViewLocator.
package bindings.core;

public class ViewLocator extends butterknife.internal.Finder {
}
