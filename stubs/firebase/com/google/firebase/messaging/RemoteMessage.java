// Stand-in for Firebase Cloud Messaging's RemoteMessage (a received push). Nothing reads its
// contents, so it carries none; no push arrives by itself.
package com.google.firebase.messaging;

public class RemoteMessage {
}
