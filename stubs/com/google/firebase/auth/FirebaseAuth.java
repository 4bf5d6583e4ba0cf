// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth): anonymous sign-in
// always succeeds, with one local anonymous user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final FirebaseUser user = new FirebaseUser();

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forResult(() -> user);
    }
}
