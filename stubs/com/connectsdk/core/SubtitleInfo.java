// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): a subtitle
// track that goes with a MediaInfo; the stand-in TV shows none.
package com.connectsdk.core;

public class SubtitleInfo {

    public static class Builder {
        public Builder(String url) {
        }

        public Builder setLabel(String label) {
            return this;
        }

        public Builder setLanguage(String language) {
            return this;
        }

        public SubtitleInfo build() {
            return new SubtitleInfo();
        }
    }
}
