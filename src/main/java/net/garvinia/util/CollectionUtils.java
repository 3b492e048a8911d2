/*
 * Builds typed arrays from a list or from several arrays joined together. The element Class is
 * passed in because a generic array can only be created through reflection.
 */
package net.garvinia.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class CollectionUtils {

    public static <T> T[] listToArray(List<T> list, Class<T> arrClass) {
        T[] arr = (T[]) Array.newInstance(arrClass, list.size());
        for (int i = 0 ; i < list.size() ; i++) arr[i] = list.get(i);
        return arr;
    }

    public static <T> T[] mergeArray(Class<T> arrClass, T[]... arrays) {
        List<T> list = new ArrayList<T>();
        for (T[] array : arrays) {
            for (T t : array) list.add(t);
        }
        // Elements keep their order, with the arrays taken in argument order; for example, [a, b]
        // and [c] give [a, b, c].
        return list.toArray((T[]) Array.newInstance(arrClass, list.size()));
    }
}
