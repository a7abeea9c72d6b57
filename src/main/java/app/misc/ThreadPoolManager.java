/*
 * Gives the whole process one lazily created holder for a cached thread pool; getInstance is
 * synchronized, so concurrent first calls still create a single instance and a single pool.
 */
package app.misc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background pool that runs work such as the city picker's reverse geocoding.
 */
public class ThreadPoolManager {
    private static ThreadPoolManager instance;

    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }
}
