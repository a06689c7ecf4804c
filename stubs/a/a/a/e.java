// Small replacement for the unserved AdvancedAsyncTask library: the cancel timer under the obfuscated name (same class as lib.async.task.TaskListener).
package a.a.a;

import lib.async.task.TaskListener;

public class e extends TaskListener {
    public e(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
