/*
 * Random values from one shared java.util.Random: letter strings, and ints and doubles within
 * bounds. Byte tokens come from a fresh SecureRandom instead.
 */
package net.garvinia.util;

import java.security.SecureRandom;
import java.util.Random;

public class RandomUtils {

    public static final Random RANDOM = new Random();

    /**
     * Generate random string
     */
    public static String getString(int length) {
        // The pool is the lowercase and uppercase alphabets merged, rebuilt on each call. A length
        // of zero or less returns an empty string.
        Character[] chars = CollectionUtils.mergeArray(Character.class, StringUtils.LOWERCASE_ALPHABET, StringUtils.UPPERCASE_ALPHABET);
        String result = "";
        while (length > 0) {
            result = new StringBuilder(result).append(chars[RANDOM.nextInt(chars.length)]).toString();
            length--;
        }
        return result;
    }

    /**
     * Generate random integer (Integer.MIN_VALUE <= integer <= Integer.MAX_VALUE)
     */
    public static int getInteger() {
        return RANDOM.nextInt();
    }

    /**
     * Generate random integer (min <= integer < max)
     */
    public static int getInteger(int min, int max) {
        // nextInt throws unless max - min is positive, so max must exceed min. For example, (5, 8)
        // gives 5, 6 or 7.
        return RANDOM.nextInt(max-min) + min;
    }

    /**
     * Generate random double (Double.MIN_VALUE <= double < Double.MAX_VALUE)
     */
    public static double getDouble() {
        return getDouble(Double.MIN_VALUE, Double.MAX_VALUE);
    }

    /**
     * Generate random double (min <= double < max)
     */
    public static double getDouble(double min, double max) {
        // nextDouble lies in [0, 1), so the result is scaled into [min, max).
        return min + RANDOM.nextDouble() * (max - min);
    }

    public static byte[] getSecureToken(int length) {
        // Any length below 1 falls back to 64 bytes.
        if(length < 1) length = 64;
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }
}
