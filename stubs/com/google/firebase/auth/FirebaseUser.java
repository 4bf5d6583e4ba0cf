// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseUser): the anonymous user.
package com.google.firebase.auth;

public class FirebaseUser {
}
