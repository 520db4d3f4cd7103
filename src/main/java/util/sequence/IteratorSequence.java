package util.sequence;

import java.util.Iterator;

// A sequence over an already created iterator
public final class IteratorSequence implements Sequence<Object> {

    /**
     * Every call returns this same iterator, so it can be traversed only once.
     */
    public final Iterator source;

    public IteratorSequence(Iterator source) {
	this.source = source;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.source;
    }
}
