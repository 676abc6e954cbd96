/*
 * Hands out mobiles of 137 and an eight-digit counter, for example 13700000001 and then
 * 13700000002.
 */
package com.alvotia.suso56.account;

/** What the account tests need beyond AppTestBase: new mobiles. */
final class Ui {
    private static int nextMobile = 1;

    private Ui() {
    }

    /** A mobile no account has yet. */
    static String newMobile() {
        return String.format("137%08d", nextMobile++);
    }
}
