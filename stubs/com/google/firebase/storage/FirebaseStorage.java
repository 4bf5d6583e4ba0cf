// Stand-in for Firebase Cloud Storage (com.google.firebase.storage.FirebaseStorage): the default
// bucket is the stand-in backend's /storage/ folder (standin.Backend).
package com.google.firebase.storage;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
