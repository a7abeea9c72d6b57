/*
 * Registry of HeaderItem observers, adding nothing to Observable's register and unregister
 * methods.
 */
package app.contact.observer;

import android.database.Observable;

public class HeaderObservable  extends Observable<HeaderItem> {
}
