package com.google.firebase.auth;

/** Stand-in for the sign-in service's token result, named by com.google.firebase.internal.InternalTokenProvider. */
public class GetTokenResult {
}
