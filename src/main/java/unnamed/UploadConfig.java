package unnamed;

/** The file store client's settings, under the name and builder a form sets them by. */
public class UploadConfig extends PictureSelectorConfig {

    public static class Builder {

        private final UploadConfig config = new UploadConfig();

        public Builder connectTimeout(int seconds) { config.connectTimeout = seconds; return this; }

        public Builder responseTimeout(int seconds) { config.responseTimeout = seconds; return this; }

        public Builder useHttps(boolean https) { config.useHttps = https; return this; }

        /** Pictures go one request each; the client sends them side by side anyway. */
        public Builder useConcurrentUpload(boolean concurrent) { return this; }

        /**
         * A positive max also turns retrying on. Zero or a negative max turns it off.
         */
        public Builder retryMax(int max) { config.retryMax = max; config.allowRetry = max > 0; return this; }

        public Builder zone(UploadZone zone) { config.zone = zone; return this; }

        /**
         * Returns the one config this builder keeps, so builder calls made after build() still
         * change it.
         */
        public UploadConfig build() {
            return config;
        }
    }
}
