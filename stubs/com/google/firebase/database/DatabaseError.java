// Stand-in for the Firebase Realtime Database client's error (see FirebaseDatabase); the
// in-process database never fails.
package com.google.firebase.database;

public class DatabaseError {
}
