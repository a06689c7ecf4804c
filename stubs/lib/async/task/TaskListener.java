// Small replacement for the unserved AdvancedAsyncTask library (net.sjava.advancedasynctask): the cancel timer, a CountDownTimer that cancels its task when it runs out.
package lib.async.task;

import android.os.CountDownTimer;

public class TaskListener extends CountDownTimer {
    private AsyncTaskBase task;

    public TaskListener(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /** Starts the countdown for the task that is being executed. */
    final void start(AsyncTaskBase task) {
        this.task = task;
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    /** Time is up: a task still running is cancelled, so its result is never delivered. */
    @Override
    public void onFinish() {
        AsyncTaskBase current = this.task;
        this.task = null;
        if (current != null) {
            current.cancel(true);
        }
    }

    /** The task finished in time (or was cancelled): the countdown stops. */
    final void stop() {
        this.task = null;
        cancel();
    }
}
