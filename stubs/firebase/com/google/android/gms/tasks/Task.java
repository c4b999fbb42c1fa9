// Stand-in for Google Play services' Task. Nothing here can succeed without Google's servers, so a
// Task is complete and unsuccessful: a listener is called at once, with no result.
package com.google.android.gms.tasks;

public class Task<T> {
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return false;
    }

    public T getResult() {
        return null;
    }
}
