/*
 * Change callbacks that do nothing; subclasses override either one to react.
 */
package app.contact.observer;

public class DataObserver {
    public void onChanged(){
        //adapter变化回调，进行处理
    };

    public void onItemChanged(int position){
        //adapter变化回调，进行处理
    };
}
