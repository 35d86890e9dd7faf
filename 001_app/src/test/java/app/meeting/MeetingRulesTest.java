/*
 * Unit checks on the model classes behind the meeting screens, with no backend and no Android
 * runner. WsMessageBean.formJson parses a socket message whose data is itself a JSON string;
 * MeetingUserInfo reports missing profile fields and builds the identity label;
 * UpcomingMeetingInfo maps status codes to labels.
 */
package app.meeting;

import cn.lanlenix.en.meeting.model.WsMessageBean;
import cn.lanlenix.en.model.appointment.MeetingUserBean;
import cn.lanlenix.en.model.appointment.UpcomingUserBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the meeting screens rest on: the channel's message format, profile completeness, labels. */
public class MeetingRulesTest {

    @Test
    public void aChannelMessageCarriesItsChatMessageAsAnEncodedString() {
        // data arrives as a JSON string inside the message; parsed, it gives state 0 and the inner
        // chat fields.
        WsMessageBean pushed = WsMessageBean.Companion.formJson(
                "{\"cmd\":\"recv_msg\",\"data\":\"{\\\"from_user\\\":\\\"1001\\\",\\\"content\\\":\\\"Hi\\\"}\"}");
        assertEquals(0, pushed.getState());
        assertEquals("1001", pushed.getData().getFrom_user());
        assertEquals("Hi", pushed.getData().getContent());

        // data given as an object rather than a string gives state 2, as does text that is not
        // JSON at all.
        assertEquals(2, WsMessageBean.Companion.formJson("{\"cmd\":\"recv_msg\",\"data\":{\"content\":\"Hi\"}}").getState());
        assertEquals(2, WsMessageBean.Companion.formJson("not json").getState());
    }

    @Test
    public void aProfileIsCompleteWithACountryNameEvenWithoutACountryId() {
        MeetingUserBean.MeetingUserInfo user = new MeetingUserBean.MeetingUserInfo();
        user.setCompany("Acme Metals");
        user.setFirst_name("Bob");
        user.setLast_name("Stone");
        user.setJob_title("Buyer");
        user.setEmail("bob@example.com");
        user.setCountry("Chile");
        // A country name is set but no country id, and the profile still counts as complete.
        assertFalse(user.isMissingInfo());

        // Clearing one required field, here the email, marks the profile as missing information.
        user.setEmail("");
        assertTrue(user.isMissingInfo());
    }

    @Test
    public void theSpeakerLabelWinsAndTheBoothShowsOnlyWhenAskedFor() {
        MeetingUserBean.MeetingUserInfo user = new MeetingUserBean.MeetingUserInfo();
        user.setIdentity_role(2);
        user.setBooth_code("B12");
        // identity_role 2 alone gives Exhibitor; the booth code is added after " | " only when
        // true is passed.
        assertEquals("Exhibitor", user.getIdentityDesc(false));
        assertEquals("Exhibitor | B12", user.getIdentityDesc(true));
        user.setIdentity(2);
        // Setting identity 2 overrides the role label, and the booth is dropped even though it was
        // asked for.
        assertEquals("Speaker", user.getIdentityDesc(true));
    }

    @Test
    public void aRescheduledRequestAwaitsAReplyLikeANewOne() {
        UpcomingUserBean.UpcomingMeetingInfo meeting = new UpcomingUserBean.UpcomingMeetingInfo();
        meeting.setStatus(1);
        String awaiting = meeting.getStatusDesc();
        meeting.setStatus(4);
        // Status 4 gets the same label as status 1.
        assertEquals(awaiting, meeting.getStatusDesc());
        meeting.setStatus(3);
        assertEquals("Cancelled", meeting.getStatusDesc());
        meeting.setStatus(9);
        // An unknown status such as 9 gives an empty label.
        assertEquals("", meeting.getStatusDesc());
    }
}
