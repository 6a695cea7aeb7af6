package unnamed;

/** The file store client's settings. */
public class PictureSelectorConfig {

    public int connectTimeout = 10, responseTimeout = 60, retryMax;
    public boolean useHttps = true, allowRetry;
    public UploadZone zone = UploadZone.DEFAULT;

    public static class PictureSelectorConfigBuilder {

        private final PictureSelectorConfig config = new PictureSelectorConfig();

        public PictureSelectorConfigBuilder connectTimeout(int seconds) { config.connectTimeout = seconds; return this; }

        public PictureSelectorConfigBuilder responseTimeout(int seconds) { config.responseTimeout = seconds; return this; }

        public PictureSelectorConfigBuilder useHttps(boolean https) { config.useHttps = https; return this; }

        public PictureSelectorConfigBuilder allowRetry(boolean retry) { config.allowRetry = retry; return this; }

        public PictureSelectorConfigBuilder retryMax(int max) { config.retryMax = max; return this; }

        /** Resumed, concurrent uploads: retried up to the count given. */
        public PictureSelectorConfigBuilder useConcurrentResumeUpload(boolean resume) { return allowRetry(resume); }

        public PictureSelectorConfigBuilder concurrentTaskCount(int count) { return retryMax(count); }

        public PictureSelectorConfigBuilder zone(UploadZone zone) { config.zone = zone; return this; }

        public PictureSelectorConfig build() {
            return config;
        }
    }
}
