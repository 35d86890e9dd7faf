/*
 * Two shared action string constants that name refresh events for chat history and for reminders.
 */
package app.constants;

import androidx.annotation.NonNull;

public final class RefreshEvents {
    @NonNull public static final String REFRESH_CHAT_HISTORY_ACTION = "RefreshTheChatHistory";
    @NonNull public static final String REF_REMINDERS_ACTION = "RefReminders";
}
