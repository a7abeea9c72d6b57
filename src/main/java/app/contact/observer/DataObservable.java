/*
 * Broadcasts whole-list and single-position changes to registered DataObserver instances, walking
 * the list under the mObservers lock from the last registered observer to the first.
 */
package app.contact.observer;

import android.database.Observable;

public class DataObservable extends Observable<DataObserver> {
    //adapter 变化方法实现
    public void notifyChanged() {
        synchronized (mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }
    }

    public void notifyItemChanged(int position) {
        synchronized (mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemChanged(position);
            }
        }
    }
}
