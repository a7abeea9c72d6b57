/*
 * Empty generic type, used as the observer type in ItemObservable.
 */
package app.contact.observer;

public class AdapterListeners<T> {
}
