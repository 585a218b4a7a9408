/*
 * Stand-in for the support library's non-public array helper (not served as a public class):
 * puts an element at a position, growing the array when it is full.
 */
package android.support.v7.b.a;

import java.lang.reflect.Array;

final class GrowingArrayUtils {
    /**
     * Doubles size; the library grows to at least 8.
     */
    static int[] append(int[] array, int size, int element) {
        if (size >= array.length) {
            int[] grown = new int[size * 2];
            System.arraycopy(array, 0, grown, 0, size);
            array = grown;
        }
        array[size] = element;
        return array;
    }

    static <T> T[] append(T[] array, int size, T element) {
        if (size >= array.length) {
            @SuppressWarnings("unchecked")
            T[] grown = (T[]) Array.newInstance(array.getClass().getComponentType(), size * 2);
            System.arraycopy(array, 0, grown, 0, size);
            array = grown;
        }
        array[size] = element;
        return array;
    }
}
