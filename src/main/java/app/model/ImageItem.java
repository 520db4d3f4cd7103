package app.model;

/** A list entry shown by ImageItemAdapter: a local icon resource. */
public final class ImageItem {
    public int imageRes;
}
