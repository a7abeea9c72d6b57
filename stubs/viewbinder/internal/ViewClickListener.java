// Stand-in for ButterKnife 8's DebouncingOnClickListener under the spelling viewbinder.internal.ViewClickListener.
package viewbinder.internal;

public abstract class ViewClickListener extends butterknife.internal.DebouncingOnClickListener {
}
