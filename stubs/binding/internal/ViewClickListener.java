// Stand-in for ButterKnife 8's DebouncingOnClickListener under the spelling binding.internal.ViewClickListener.
package binding.internal;

public abstract class ViewClickListener extends butterknife.internal.DebouncingOnClickListener {
}
