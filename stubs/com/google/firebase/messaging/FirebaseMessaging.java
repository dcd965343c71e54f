// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging (not used
// here: there is no messaging server). Subscribing always gives a failed Task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forException(new IOException("no messaging server here: cannot subscribe to " + topic));
    }
}
