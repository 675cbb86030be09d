package com.google.firebase.auth;

/** Stand-in for the sign-in service's token result, named by com.google.firebase.a.a_2. */
public class q {
}
