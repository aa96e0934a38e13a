// Stand-in for Google Play services' Task (play-services-tasks), which no registry serves: only the members the app
// calls, on a task that has already ended.
package com.google.android.gms.tasks;

/** The result of an ended task, or its failure. */
public class Task<T> {

    private final T result;
    private final Exception failure;

    public Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    /** The result; the failure is thrown when it is of the given type. */
    public <X extends Throwable> T getResult(Class<X> failureType) throws X {
        if (failure != null) {
            if (failureType.isInstance(failure)) {
                throw failureType.cast(failure);
            }
            throw new IllegalStateException(failure);
        }
        return result;
    }
}
