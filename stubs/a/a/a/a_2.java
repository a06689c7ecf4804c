// Small replacement for the unserved AdvancedAsyncTask library: its task class under the obfuscated name (same class as lib.async.task.AsyncTaskBase).
package a.a.a;

import java.util.concurrent.Executor;

import lib.async.task.AsyncTaskBase;
import lib.async.task.TaskListener;
import lib.async.task.TaskPolicy;
import lib.async.task.ThreadPriority;

public abstract class a_2 extends AsyncTaskBase {
    public a_2(ThreadPriority threadPriority, TaskPolicy policy, TaskListener timer) {
        super(threadPriority, policy, timer);
    }

    /** getExecutor(): the shared task executor. */
    public static Executor a() {
        return getExecutor();
    }
}
