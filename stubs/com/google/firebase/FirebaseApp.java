// Stand-in for Firebase core (com.google.firebase.FirebaseApp): one default app; the other Firebase
// stand-ins talk to the stand-in backend (standin.Backend) instead of Google's servers.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return getInstance();
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }
}
