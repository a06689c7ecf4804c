// Small replacement for the unserved AdvancedAsyncTask library: the cancel timer under a second name (same class as lib.async.task.TaskListener).
package async.task.core;

public class TaskListener extends lib.async.task.TaskListener {
    public TaskListener(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
