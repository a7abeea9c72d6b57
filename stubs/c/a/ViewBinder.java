// Stand-in for ButterKnife 8's ViewBinder under the spelling c.a.ViewBinder.
package c.a;

public interface ViewBinder<T> extends butterknife.internal.ViewBinder<T> {
}
