/*
 * toList drains a sequence into a list. An empty sequence gives EmptyList.INSTANCE, one element
 * gives listOf, and more than one gives an ArrayList.
 */
package util.sequence;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SequenceUtils extends SequenceBase {
    public static <T> List<T> toList(Sequence<? extends T> sequence) {
	Iterator<? extends T> it = sequence.iterator();
	if (!it.hasNext()) {
	    return EmptyList.INSTANCE;
	}
	T next = it.next();
	if (!it.hasNext()) {
	    return CollectionsKt.listOf(next);
	}
	// For [a, b], a is added and then b, and the list returns once hasNext is false.
	ArrayList arrayList = new ArrayList();
	while (true) {
	    arrayList.add(next);
	    if (!it.hasNext()) {
		return arrayList;
	    }
	    next = it.next();
	}
    }
}
