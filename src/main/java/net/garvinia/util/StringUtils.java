/*
 * Holds the 26 lowercase and the 26 uppercase Latin letters, in alphabetical order, as boxed
 * Character arrays; the private constructor keeps the class from being instantiated.
 */
package net.garvinia.util;

public class StringUtils {

    public static final Character[] LOWERCASE_ALPHABET = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'
    };

    public static final Character[] UPPERCASE_ALPHABET = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
    };

    private StringUtils() {

    }
}
