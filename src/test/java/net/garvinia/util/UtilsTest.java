/*
 * Checks the array and collection helpers for order and typing, and RandomUtils for staying inside
 * its ranges and lengths.
 */
package net.garvinia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void arrayToListKeepsOrderAndInArrayFindsOnlyMembers() {
        String[] array = {"b", "a", "c"};

        assertEquals(Arrays.asList("b", "a", "c"), ArrayUtils.arrayToList(array));
        assertTrue(ArrayUtils.inArray("c", array));
        assertFalse(ArrayUtils.inArray("d", array));
    }

    @Test
    public void mergeArrayJoinsInOrderIntoTheGivenClass() {
        Integer[] merged = CollectionUtils.mergeArray(Integer.class, new Integer[] {1, 2}, new Integer[] {3});

        assertArrayEquals(new Integer[] {1, 2, 3}, merged);
        // The runtime class must be Integer[], not Object[], so the Class argument decides the
        // component type.
        assertEquals(Integer[].class, merged.getClass());
    }

    @Test
    public void listToArrayHoldsTheItemsInOrderInATypedArray() {
        String[] array = CollectionUtils.listToArray(Arrays.asList("x", "y"), String.class);

        assertArrayEquals(new String[] {"x", "y"}, array);
    }

    @Test
    public void randomValuesStayInTheirRanges() {
        assertTrue(RandomUtils.getString(20).matches("[a-zA-Z]{20}"));
        // The range from 5 to 6 can only yield 5, so the upper bound is expected to be exclusive.
        assertEquals(5, RandomUtils.getInteger(5, 6));
        double value = RandomUtils.getDouble(2.0, 3.0);
        assertTrue(value >= 2.0 && value < 3.0);
        assertEquals(16, RandomUtils.getSecureToken(16).length);
        // A size of 0 is expected to fall back to a 64-byte token.
        assertEquals(64, RandomUtils.getSecureToken(0).length);
    }
}
