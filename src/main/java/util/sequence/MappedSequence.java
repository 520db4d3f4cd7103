/*
 * Applies transformer to each element lazily. hasNext only asks the source, and each next call
 * invokes transformer once on the source's next element. Every iterator call creates a new
 * MappedIterator over a fresh source iterator, so a source that can be iterated more than once can
 * also be mapped more than once.
 */
package util.sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class MappedSequence<T, R> implements Sequence<R> {
    public final Function1<T, R> transformer;
    public final Sequence<T> source;

    public MappedSequence(Sequence<T> sequence, Function1<T, R> transformer) {
	this.source = sequence;
	this.transformer = transformer;
    }

    @Override
    public final Iterator<R> iterator() {
	final class MappedIterator implements Iterator<R>, KMappedMarker {
    	    /**
    	     * The source iterator is taken when iterator() creates this object, not on the first
    	     * next call.
    	     */
    	    public final Iterator<T> iterator = MappedSequence.this.source.iterator();

    	    @Override // java.util.Iterator
    	    public final boolean hasNext() {
        	return this.iterator.hasNext();
    	    }

    	    @Override // java.util.Iterator
    	    public final R next() {
        	return MappedSequence.this.transformer.invoke(this.iterator.next());
    	    }

    	    @Override // java.util.Iterator
    	    public final void remove() {
        	throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    	    }
	}
	return new MappedIterator();
    }
}
