/*
 * A sequence that can merge a further drop count into a DropSequence.
 */
package util.sequence;

public interface DroppableSequence<T> extends Sequence<T> {
  DropSequence drop(int n);
}
