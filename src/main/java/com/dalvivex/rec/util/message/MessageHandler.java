package com.dalvivex.rec.util.message;

/** Handles the app's messages; RecActivity holds one. */
public interface MessageHandler {
}
