package app.event;

/**
 * Posted on RxBus when a meeting user was bookmarked (1) or unbookmarked (0).
 */
public record UserBookMarkEvent(String userId, int bookMarked) {
}
