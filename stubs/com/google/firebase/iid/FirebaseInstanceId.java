package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

/** Stand-in for Firebase Instance ID: the instance, and the task of its id. */
public class FirebaseInstanceId {
    static final FirebaseInstanceId instance = new FirebaseInstanceId();
    /**
     * New on each process start; the library's id persists.
     */
    final String id = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(new InstanceIdResult(id), null);
    }
}
