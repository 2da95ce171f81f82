/* Tests DateUtils.dateOf: midnight of the day in GMT (the hidden zone id is empty), and in
 * the given calendar's zone, whatever the calendar held before. */
package com.intellij.crypto;

import static org.junit.Assert.assertEquals;
import java.util.*;
import org.junit.Test;

public class DateUtilsTest {
    @Test public void midnightOfTheDay() {
        assertEquals(1577836800000L, DateUtils.dateOf(2020, 0, 1, 7L).getTime());
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+2"));
        assertEquals(1577829600000L, DateUtils.dateOf(2020, 0, 1, c).getTime());
    }
}
