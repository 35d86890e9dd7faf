/*
 * Wraps one mutable upcoming meeting info object for passing around.
 */
package app.constants

import cn.lanlenix.en.model.appointment.UpcomingUserBean

class UpcomingMeetingHolder(var meetingInfo: UpcomingUserBean.UpcomingMeetingInfo)
