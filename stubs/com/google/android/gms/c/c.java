package com.google.android.gms.c;

/** Stand-in for Play services' OnCompleteListener. */
public interface c<T> {
    void a(h<T> task);
}
