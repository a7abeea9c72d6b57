// Stand-in for ButterKnife 8's Finder under the spelling app.binding.ViewFinder.
package app.binding;

public class ViewFinder extends butterknife.internal.Finder {
}
