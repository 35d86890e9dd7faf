package app.event;

import cn.lanlenix.en.model.appointment.UpcomingUserBean;

/**
 * Posted on RxBus when an appointment changed; carries the changed detail object.
 */
public record MeetingDetailEvent(UpcomingUserBean.UpcomingMeetingInfo detail) {
}
