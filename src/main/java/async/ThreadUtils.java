/*
 * Small threading helpers: a lazily created main-looper Handler for UI posts, a raw new-thread
 * launcher, and BackgroundTask, which chains a pre step on the UI thread, work on a fresh thread
 * and a post step back on the UI thread. DialogTask hooks into that chain to show a dialog before
 * the work and dismiss it after.
 */
package async;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import app.share.util.AppUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    public static Handler mainHandler;
    public static ExecutorService ioExecutor = Executors.newFixedThreadPool(5);
    public static ExecutorService diskExecutor = Executors.newFixedThreadPool(5);

    public static void runOnNewThread(Runnable runnable, boolean flag) {
        new Thread(runnable).start();
    }

    public static void runOnUiThread(Runnable runnable) {
        // The Handler is created on first use and bound to the main looper, so posted runnables
        // run on the UI thread whichever thread calls this.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    public static abstract class DialogTask<T> extends BackgroundTask {
        public Dialog dialog = null;

        @Override // async.ThreadUtils.BackgroundTask
        public void onPostExecute(Object obj) {
            AppUtils.dismissDialog(this.dialog);
        }

        @Override // async.ThreadUtils.BackgroundTask
        public void onPreExecute() {
            AppUtils.showDialog(this.dialog);
        }
    }

    public static abstract class BackgroundTask<Result> {
        public Runnable workRunnable;

        public abstract Result doInBackground();

        public void onPostExecute(Result result) {
        }

        public void onPreExecute() {
        }

        // Runs onPreExecute on the UI thread, the work on a new thread, then onPostExecute on the UI thread.
        public final BackgroundTask<Result> execute() {
            this.workRunnable = new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // This runs on the worker thread. The result is captured as final so the
                    // posted closure can hand it to onPostExecute on the UI thread.
                    final Result result = BackgroundTask.this.doInBackground();
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            BackgroundTask.this.onPostExecute(result);
                        }
                    });
                }
            };
            // onPreExecute is posted rather than run inline, and the worker starts right after, so
            // the work is not ordered after onPreExecute and may begin before a dialog shows.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    BackgroundTask.this.onPreExecute();
                }
            });
            ThreadUtils.runOnNewThread(this.workRunnable, false);
            return this;
        }
    }
}
