package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for GoogleSignIn. There is no account service: the sign-in screen's result Intent
 * carries the account in EXTRA_ACCOUNT, or the error's text in EXTRA_ERROR.
 */
public class GoogleSignIn {
    public static final String EXTRA_ACCOUNT = "signin.account";
    public static final String EXTRA_ERROR = "signin.error";
    static volatile GoogleSignInAccount lastSignedIn;

    // the sign-in result: the account, or an ApiException with the error's text
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account == null)
            return new Task<>(null, new ApiException(data == null ? null : data.getStringExtra(EXTRA_ERROR)));
        lastSignedIn = account;
        return new Task<>(account, null);
    }

    // the account last signed in, or null
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        // The context is ignored and the account lives only in memory, unlike the library, which
        // keeps it across restarts.
        return lastSignedIn;
    }
}
