// Stand-in for ButterKnife 8's Unbinder (the runtime AAR is not on Maven Central).
package butterknife;

public interface Unbinder {
    Unbinder EMPTY = new Unbinder() {
    };

    /**
     * In ButterKnife unbind is abstract; this stub gives it an empty default, so a binder that
     * never overrides it releases nothing.
     */
    default void unbind() {
    }
}
