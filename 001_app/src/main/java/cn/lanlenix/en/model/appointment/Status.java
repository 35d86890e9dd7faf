package cn.lanlenix.en.model.appointment;

/**
 * The states of an appointment, with the code the server uses for each.
 */
public enum Status {
    AWAITING_REPLY(1),
    CONFIRMED(2),
    CANCELLED(3),
    RESCHEDULE_PENDING(4),
    REJECTED(5),
    COMPLETED(6),
    EXPIRED(7);

    private final int code;

    Status(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
