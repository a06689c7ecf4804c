// Small replacement for the unserved AdvancedAsyncTask library (net.sjava.advancedasynctask): the worker thread's priority.
package lib.async.task;

import android.os.Process;

public enum ThreadPriority {
    MEDIUM(Process.THREAD_PRIORITY_BACKGROUND),
    HIGH(Process.THREAD_PRIORITY_DEFAULT);

    final int osPriority;

    ThreadPriority(int osPriority) {
        this.osPriority = osPriority;
    }
}
