package com.google.android.gms.c;

/** Stand-in for Play services' Task, completed with a result or an exception. */
public class h<T> {
    final T result;
    final Exception exception;

    public h(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    // the result, or the exception when it is of that type
    public <X extends Throwable> T a(Class<X> type) throws X {
        if (exception == null) return result;
        if (type.isInstance(exception)) throw type.cast(exception);
        throw new IllegalStateException(exception);
    }

    public h<T> a(c<T> listener) {
        listener.a(this);
        return this;
    }
}
