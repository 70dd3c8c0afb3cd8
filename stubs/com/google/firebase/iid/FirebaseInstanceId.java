package com.google.firebase.iid;

import com.google.android.gms.c.h;

import java.util.UUID;

/** Stand-in for Firebase Instance ID: a() the instance, d() the task of its id. */
public class FirebaseInstanceId {
    static final FirebaseInstanceId instance = new FirebaseInstanceId();
    final String id = UUID.randomUUID().toString();

    public static FirebaseInstanceId a() {
        return instance;
    }

    public h<a_2> d() {
        return new h<>(new a_2(id), null);
    }
}
