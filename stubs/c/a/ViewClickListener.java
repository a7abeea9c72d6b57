// Stand-in for ButterKnife 8's DebouncingOnClickListener under the spelling c.a.ViewClickListener.
package c.a;

public abstract class ViewClickListener extends butterknife.internal.DebouncingOnClickListener {
}
