/*
 * Carries no state: its constructor takes three values and keeps none.
 */
package app.registry;

public class RegistryKey {

    public RegistryKey(int i, String s, String path) {

    }
}
