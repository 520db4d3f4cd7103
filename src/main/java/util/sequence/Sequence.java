/*
 * A lazily iterated series of elements, exposed only through iterator().
 */
package util.sequence;

import java.util.Iterator;

public interface Sequence<T> {
        Iterator<T> iterator();
}
