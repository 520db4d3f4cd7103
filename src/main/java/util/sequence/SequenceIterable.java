package util.sequence;

import markers.ReadOnlyMarker;
import text.TextSequence;

import java.util.Iterator;

/**
 * Lets a sequence be used in for-each loops, asking it for an iterator each time.
 */
public final class SequenceIterable implements Iterable<Object>, ReadOnlyMarker {
    public final Sequence sequence;

    public SequenceIterable(TextSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
