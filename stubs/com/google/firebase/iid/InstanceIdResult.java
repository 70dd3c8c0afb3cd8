package com.google.firebase.iid;

/** Stand-in for Firebase's InstanceIdResult. */
public class InstanceIdResult {
    final String id;

    InstanceIdResult(String id) {
        this.id = id;
    }
}
