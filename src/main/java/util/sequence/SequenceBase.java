package util.sequence;

import collections.CollectionUtils;

/**
 * Adds no members, so subclasses reach CollectionUtils helpers through it.
 */
public class SequenceBase extends CollectionUtils {
}
