package com.google.firebase.iid;

/** Stand-in for Firebase's InstanceIdResult. */
public class a_2 {
    final String id;

    a_2(String id) {
        this.id = id;
    }
}
