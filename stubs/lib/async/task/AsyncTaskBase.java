// Small replacement for the unserved AdvancedAsyncTask library (net.sjava.advancedasynctask): doInBackground on a shared
// priority executor, progress and result on the main thread, an optional cancel timer.
package lib.async.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AsyncTaskBase {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final int POOL_SIZE = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
    private static final ThreadPoolExecutor EXECUTOR;

    static {
        ThreadFactory factory = new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, "AsyncTaskBase #" + count.getAndIncrement());
            }
        };
        EXECUTOR = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 30L, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(), factory);
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private final ThreadPriority threadPriority;
    private final TaskPolicy policy;
    private final TaskListener timer;
    private final AtomicBoolean started = new AtomicBoolean();
    private final AtomicBoolean cancelled = new AtomicBoolean();
    private volatile Work work;

    public AsyncTaskBase(ThreadPriority threadPriority, TaskPolicy policy, TaskListener timer) {
        this.threadPriority = threadPriority;
        this.policy = policy;
        this.timer = timer;
    }

    /** The shared executor: a small thread pool whose queue hands out higher-policy tasks first. */
    public static Executor getExecutor() {
        return EXECUTOR;
    }

    /** Runs on a worker thread with the given parameters; its return value goes to onPostExecute. */
    protected abstract Object doInBackground(Object[] params);

    /** Main thread: the result of doInBackground, unless the task was cancelled. */
    protected void onPostExecute(Object result) {
    }

    /** Main thread: a value given to publishProgress. */
    protected void onProgressUpdate(Object progress) {
    }

    /** Worker thread: hands a value to onProgressUpdate on the main thread (dropped once cancelled). */
    protected final void publishProgress(final Object progress) {
        if (isCancelled()) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!isCancelled()) {
                    onProgressUpdate(progress);
                }
            }
        });
    }

    /** Starts the task on the executor; a task runs once. The cancel timer starts with it. */
    public final AsyncTaskBase executeOnExecutor(Executor executor, Object... params) {
        if (!started.compareAndSet(false, true)) {
            throw new IllegalStateException("Cannot execute task: the task has already been executed");
        }
        final Object[] args = params;
        work = new Work(new Callable<Object>() {
            @Override
            public Object call() {
                Process.setThreadPriority(threadPriority.osPriority);
                return doInBackground(args);
            }
        });
        if (timer != null) {
            timer.start(this);
        }
        executor.execute(work);
        return this;
    }

    /** Same as executeOnExecutor. */
    public final AsyncTaskBase execute(Executor executor, Object... params) {
        return executeOnExecutor(executor, params);
    }

    /** Cancels the task: its result is not delivered; a running worker is interrupted if asked. */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled.set(true);
        Work current = work;
        return current != null && current.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    private void finish(final Object result, final boolean deliver) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (timer != null) {
                    timer.stop();
                }
                if (deliver && !AsyncTaskBase.this.isCancelled()) {
                    onPostExecute(result);
                }
            }
        });
    }

    /** The queued unit of work: ordered by policy (HIGH first), then by submission order. */
    private final class Work extends FutureTask<Object> implements Comparable<Work> {
        private final long sequence = SEQUENCE.getAndIncrement();

        Work(Callable<Object> body) {
            super(body);
        }

        @Override
        protected void done() {
            if (isCancelled()) {
                finish(null, false);
                return;
            }
            final Object result;
            try {
                result = get();
            } catch (Exception e) {
                // doInBackground threw: nothing is delivered, the timer stops and the error surfaces on the worker.
                finish(null, false);
                throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
            }
            finish(result, true);
        }

        @Override
        public int compareTo(Work other) {
            int byPolicy = other.owner().policy.compareTo(owner().policy);
            return byPolicy != 0 ? byPolicy : Long.compare(sequence, other.sequence);
        }

        private AsyncTaskBase owner() {
            return AsyncTaskBase.this;
        }
    }
}
