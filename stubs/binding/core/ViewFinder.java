// Stand-in for ButterKnife 8's Finder under the spelling binding.core.ViewFinder.
package binding.core;

public class ViewFinder extends butterknife.internal.Finder {
}
