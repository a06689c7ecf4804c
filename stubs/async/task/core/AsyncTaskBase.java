// Small replacement for the unserved AdvancedAsyncTask library: its task class under a second name (same class as lib.async.task.AsyncTaskBase).
package async.task.core;

import lib.async.task.TaskListener;
import lib.async.task.TaskPolicy;
import lib.async.task.ThreadPriority;

public abstract class AsyncTaskBase extends lib.async.task.AsyncTaskBase {
    public AsyncTaskBase(ThreadPriority threadPriority, TaskPolicy policy, TaskListener timer) {
        super(threadPriority, policy, timer);
    }
}
