/*
 * Has one field, token, with no setter, so getToken is the only way to read it.
 */
package com.alvotia.suso56.model;

/**
 * Result of a password change: the new login token.
 */
public class UpdatePwdResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
