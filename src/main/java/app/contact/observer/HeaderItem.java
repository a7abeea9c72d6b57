/*
 * Empty type, used as the observer type in HeaderObservable.
 */
package app.contact.observer;

public class HeaderItem {
}
