// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): what the
// phone asks a TV to show or play.
package com.connectsdk.core;

public class MediaInfo {
    public final String url;
    public final String mimeType;
    public final String title;
    public final String description;
    public final SubtitleInfo subtitle;

    private MediaInfo(Builder builder) {
        url = builder.url;
        mimeType = builder.mimeType;
        title = builder.title;
        description = builder.description;
        subtitle = builder.subtitle;
    }

    public static class Builder {
        private final String url;
        private final String mimeType;
        private String title;
        private String description;
        private SubtitleInfo subtitle;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setSubtitleInfo(SubtitleInfo subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}
