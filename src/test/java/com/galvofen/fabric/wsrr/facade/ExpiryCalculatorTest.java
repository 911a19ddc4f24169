/*
 * Checks both modes of ExpiryCalculator through getMostRecentNextExpirationTime(last, now): a
 * fixed TTL and a daily time of day. It also checks the messages given for a bad TTL.
 */
package com.galvofen.fabric.wsrr.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Calendar;

import org.junit.Test;

public class ExpiryCalculatorTest {
    private static final long HOUR = 60 * 60 * 1000L;

    @Test
    public void ttlGivesTheEndOfTheFirstPeriodOrTheLastWholePeriodReached() {
        final ExpiryCalculator calculator = ExpiryCalculator.createForTtl(1000L);
        // With a TTL of 1000 and a last time of 1000, no period has ended at 1500, so the result
        // is 1000+1000=2000. At 4500 three whole periods have passed, so the result is
        // 1000+3*1000=4000, not 5000.
        assertEquals(2000, calculator.getMostRecentNextExpirationTime(1000, 1500));
        assertEquals(4000, calculator.getMostRecentNextExpirationTime(1000, 4500));
    }

    @Test
    public void timeOfDayGivesTodaysTimeUntilLastIsPastItThenTomorrows() {
        // This is today at 06:00:00.000 local time, and the clone moved on one day is tomorrow at
        // the same time.
        final Calendar todayAtSix = Calendar.getInstance();
        todayAtSix.set(Calendar.HOUR_OF_DAY, 6);
        todayAtSix.set(Calendar.MINUTE, 0);
        todayAtSix.set(Calendar.SECOND, 0);
        todayAtSix.set(Calendar.MILLISECOND, 0);
        final Calendar tomorrowAtSix = (Calendar) todayAtSix.clone();
        tomorrowAtSix.add(Calendar.DAY_OF_MONTH, 1);
        final ExpiryCalculator calculator = ExpiryCalculator.createForTimeOfDay(todayAtSix);
        final long six = todayAtSix.getTimeInMillis();

        // A last time of 05:00 is before today's six, so the result is today's six even though now
        // is 12:00. A last time of 07:00 is past it, so the result is tomorrow's six.
        assertEquals(six, calculator.getMostRecentNextExpirationTime(six - HOUR, six + 6 * HOUR));
        assertEquals(tomorrowAtSix.getTimeInMillis(),
            calculator.getMostRecentNextExpirationTime(six + HOUR, six + 6 * HOUR));
    }

    @Test
    public void aTtlOfZeroOrNoneIsRejectedWithTheBundlesMessage() {
        // A zero TTL is rejected with its value in the message, while null, meaning no TTL was
        // given, gets a separate message.
        assertEquals("The TTL must be positive, not 0.",
            assertThrows(IllegalArgumentException.class, () -> ExpiryCalculator.createForTtl(0L)).getMessage());
        assertEquals("Give a TTL or a time of day.",
            assertThrows(IllegalArgumentException.class, () -> ExpiryCalculator.createForTtl(null)).getMessage());
    }
}
