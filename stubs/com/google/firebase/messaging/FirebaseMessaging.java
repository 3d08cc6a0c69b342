// Stand-in for Firebase's FirebaseMessaging; a is its app.
package com.google.firebase.messaging;

import appcore.AppInstance;

public final class FirebaseMessaging {

    public final AppInstance a;

    public FirebaseMessaging(AppInstance app) {
        this.a = app;
    }
}
