package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/**
 * Plain stand-in (not rebuilt) for the carrier one-key login SDK's result callback (China Mobile,
 * no registry serves it). A class, not an interface, as the app's call site subclasses it with a
 * constructor call (object : TokenListener()).
 */
public abstract class TokenListener {
    /** The SDK's answer: resultCode "103000" with a token on success, another code and resultDesc otherwise. */
    public abstract void onGetTokenComplete(int requestCode, JSONObject result);
}
