// Stand-in for Firebase's FirebaseInstanceId, which needs Google Play services and Google's servers.
// There is no instance id here: the task completes unsuccessfully and getToken() gives null.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

public class FirebaseInstanceId {
    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId();
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>();
    }

    public String getToken() {
        return null;
    }
}
