/*
 * A Runnable whose run method does nothing when executed.
 */
package app.asset;

public class LoadTask implements Runnable {
    public void run() {}
}
