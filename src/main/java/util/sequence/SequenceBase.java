package util.sequence;

/**
 * Adds no members; SequenceUtils reaches the collection helpers through kotlin's CollectionsKt.
 */
public class SequenceBase {
}
