/*
 * Callbacks for start, an untyped error, and a RegistryKey result.
 */
package app.registry;

public interface Listener {
    void onStart();

    void onError(Object error);

    void onResult(RegistryKey r);
}
