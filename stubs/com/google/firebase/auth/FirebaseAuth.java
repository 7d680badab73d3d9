// Stand-in for the sign-in service's FirebaseAuth (not served, and no sign-in service runs here):
// it keeps the signed-in user in memory.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Sets the user at once and returns nothing, unlike Firebase, whose call is asynchronous and
     * returns a Task.
     */
    public void signInAnonymously() {
        currentUser = new FirebaseUser();
    }
}
