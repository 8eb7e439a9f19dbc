/*
 * One shared INSTANCE carries the reminder channel id as a final instance field.
 */
package com.squareup.okhttp;

/**
 * Reminder notification constants: the channel the daily reminder is posted to.
 */
public final class ReminderChannel {
    public static final ReminderChannel INSTANCE = new ReminderChannel();
    public final String id = "reminder";
}
