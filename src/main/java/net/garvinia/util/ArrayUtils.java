/*
 * Static helpers for arrays: copying one into a new ArrayList and checking membership with equals.
 */
package net.garvinia.util;

import java.util.ArrayList;
import java.util.List;

public class ArrayUtils {

    private ArrayUtils() {

    }

    public static <T> List<T> arrayToList(T[] arr) {
        List<T> list = new ArrayList<T>();
        for (T t : arr) list.add(t);
        return list;
    }

    public static <T> boolean inArray(T target, T[] array) {
        // target must be non-null because equals is called on it; null elements in the array are
        // fine.
        for (T t : array) if (target.equals(t)) return true;
        return false;
    }
}
