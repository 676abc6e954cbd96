package com.alvotia.suso56.model;

/**
 * A chat conversation with the profile of the user on the other side.
 */
public class ConversationBean {
}
