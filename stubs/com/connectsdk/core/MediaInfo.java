// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): what the
// phone asks a TV to show or play. The stand-in TV fetches the URL alone.
package com.connectsdk.core;

public class MediaInfo {
    public final String url;

    private MediaInfo(String url) {
        this.url = url;
    }

    public static class Builder {
        private final String url;

        public Builder(String url, String mimeType) {
            this.url = url;
        }

        public Builder setTitle(String title) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Builder setSubtitleInfo(SubtitleInfo subtitle) {
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(url);
        }
    }
}
