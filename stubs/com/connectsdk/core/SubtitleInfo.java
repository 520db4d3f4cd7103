// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): a subtitle
// track that goes with a MediaInfo.
package com.connectsdk.core;

public class SubtitleInfo {
    public final String url;
    public final String label;
    public final String language;

    private SubtitleInfo(Builder builder) {
        url = builder.url;
        label = builder.label;
        language = builder.language;
    }

    public static class Builder {
        private final String url;
        private String label;
        private String language;

        public Builder(String url) {
            this.url = url;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public SubtitleInfo build() {
            return new SubtitleInfo(this);
        }
    }
}
