/*
 * Registry of raw AdapterListeners observers, adding nothing to Observable's own methods.
 */
package app.contact.observer;

import android.database.Observable;

public class ItemObservable extends Observable<AdapterListeners> {
}
