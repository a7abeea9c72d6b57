// Stand-in for ButterKnife 8's DebouncingOnClickListener under the spelling viewbind.internal.ViewClickListener.
package viewbind.internal;

public abstract class ViewClickListener extends butterknife.internal.DebouncingOnClickListener {
}
