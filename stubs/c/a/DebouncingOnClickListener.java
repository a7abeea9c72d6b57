// Stand-in for ButterKnife 8's DebouncingOnClickListener under the spelling c.a.DebouncingOnClickListener.
package c.a;

public abstract class DebouncingOnClickListener extends butterknife.internal.DebouncingOnClickListener {
}
