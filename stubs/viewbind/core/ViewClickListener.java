// Stand-in for ButterKnife 8's DebouncingOnClickListener under the spelling viewbind.core.ViewClickListener.
package viewbind.core;

public abstract class ViewClickListener extends butterknife.internal.DebouncingOnClickListener {
}
