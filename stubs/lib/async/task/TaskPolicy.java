// Small replacement for the unserved AdvancedAsyncTask library (net.sjava.advancedasynctask): the queue priority; a higher one leaves the shared queue first.
package lib.async.task;

public enum TaskPolicy {
    MEDIUM,
    HIGH
}
