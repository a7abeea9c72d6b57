// Stand-in for ButterKnife 8's Finder under the spelling binder.core.ViewFinder.
package binder.core;

public class ViewFinder extends butterknife.internal.Finder {
}
