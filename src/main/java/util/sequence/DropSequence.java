/*
 * Wraps a sequence so its iterators skip the first count elements. Each iterator skips lazily, on
 * its first hasNext or next call. drop folds a further count into a single DropSequence over the
 * same source, so repeated drops do not stack wrappers unless the sum overflows. Negative counts
 * are rejected in the constructor.
 */
package util.sequence;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

// Skips the first count elements of the wrapped sequence
public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T> {
    public final Sequence<T> sequence;
    public final int count;

    public DropSequence(Sequence<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = count;
        // Any negative count throws IllegalArgumentException, so count is never below zero once
        // construction succeeds.
        if (!(count >= 0)) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + ".");
        }
    }

    @Override
    public final DropSequence drop(int n) {
        // With count 3 and n 2, the result is one DropSequence over the source with count 5. With
        // count Integer.MAX_VALUE and n 1, the sum wraps negative and the else branch is not
        // taken.
        int total = this.count + n;
        // An overflowing sum nests the sequences instead of merging the counts
        if (total < 0) {
            return new DropSequence<>(this, n);
        } else {
            return new DropSequence<>(this.sequence, total);
        }
    }

    @Override
    public final Iterator<T> iterator() {
        return new DropIterator<>(this);
    }

    private static final class DropIterator<T> implements Iterator<T>, KMappedMarker {
        public final Iterator<T> iterator;
        /**
         * Counts down as elements are skipped and stays at 0 afterwards, which makes later drop
         * calls do nothing.
         */
        public int left;

        public DropIterator(DropSequence<T> sequence) {
            this.iterator = sequence.sequence.iterator();
            this.left = sequence.count;
        }

        /**
         * Over [a, b, c] with left 2, this consumes a and b. The next call to next returns c. If
         * the source ends first, the loop stops with left above zero and hasNext reports false.
         */
        private void drop() {
            while (true) {
                int remaining = this.left;
                if ((remaining > 0) && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.left = remaining - 1;
                } else {
                    return;
                }
            }
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            drop();
            return this.iterator.hasNext();
        }

        @Override // java.util.Iterator
        public final T next() {
            drop();
            return this.iterator.next();
        }

        @Override // java.util.Iterator
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
