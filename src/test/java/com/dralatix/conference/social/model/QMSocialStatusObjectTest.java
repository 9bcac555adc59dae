/*
 * Checks that scaled counts show values under a thousand as plain digits and larger ones as K or M
 * with one decimal, cut rather than rounded.
 */
package com.dralatix.conference.social.model;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class QMSocialStatusObjectTest {

    @Test
    public void countsArePlainBelowAThousandThenScaledWithOneDecimalCut() {
        QMSocialStatusObject status = new QMSocialStatusObject("a-zoe", false, 0, 0);
        assertEquals("0", status.getScaledCountInString(0));
        assertEquals("999", status.getScaledCountInString(999));
        assertEquals("1K", status.getScaledCountInString(1000));
        // 1299 / 1000 = 1.299, cut to 1.2 rather than rounded to 1.3; an exact 1000 drops the ".0"
        // and shows "1K".
        assertEquals("1.2K", status.getScaledCountInString(1299));
        assertEquals("999.9K", status.getScaledCountInString(999999));
        assertEquals("1M", status.getScaledCountInString(1000000));
        assertEquals("1.5M", status.getScaledCountInString(1550000));
    }
}
