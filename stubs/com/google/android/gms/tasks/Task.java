package com.google.android.gms.tasks;

/** Stand-in for Play services' Task, completed with a result or an exception. */
public class Task<T> {
    final T result;
    final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    // the result, or the exception when it is of that type
    public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (exception == null) return result;
        if (type.isInstance(exception)) throw type.cast(exception);
        throw new IllegalStateException(exception);
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runs at once on the calling thread; the library posts it to the main thread.
        listener.onComplete(this);
        return this;
    }
}
