// Stand-in for the sign-in service's FirebaseUser (not served): an anonymous user.
package com.google.firebase.auth;

/**
 * Concrete here; Firebase's FirebaseUser is abstract.
 */
public class FirebaseUser {
}
