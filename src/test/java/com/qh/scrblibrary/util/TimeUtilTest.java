package com.qh.scrblibrary.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/**
 * The week test the sign-in screen rests on: a week runs from Sunday 00:00:00.000 to Saturday 23:59:59.999.
 */
public class TimeUtilTest {

    @Test
    public void compareKeepsTheDatesOfTheSameSundayToSaturdayWeek() {
        // The first and last millisecond of the week count, whatever the millisecond of now.
        Date wednesday = new Date(at(5, 15, 30, 0).getTime() + 500);
        assertTrue(TimeUtil.compare(wednesday, at(2, 0, 0, 0)));
        assertTrue(TimeUtil.compare(wednesday, new Date(at(8, 23, 59, 59).getTime() + 999)));
        assertFalse(TimeUtil.compare(wednesday, at(1, 23, 59, 59)));
        assertFalse(TimeUtil.compare(wednesday, at(9, 0, 0, 0)));

        // On the week's first and last days, the week is the same one.
        assertTrue(TimeUtil.compare(at(2, 10, 0, 0), at(8, 12, 0, 0)));
        assertFalse(TimeUtil.compare(at(2, 10, 0, 0), at(1, 12, 0, 0)));
        assertTrue(TimeUtil.compare(at(8, 10, 0, 0), at(2, 12, 0, 0)));
    }

    /** A time on the given day of June 2024 (the 2nd is a Sunday). */
    private static Date at(int day, int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(2024, Calendar.JUNE, day, hour, minute, second);
        return cal.getTime();
    }
}
