/*
 * A nested builder fills one settings instance field by field, and build returns that same
 * instance; fields left unset keep the defaults declared here.
 */
package unnamed;

/** The file store client's settings. */
public class PictureSelectorConfig {

    /**
     * Defaults are 10 for connecting and 60 for a response, in the seconds the builder setters
     * take; retryMax starts at 0 and allowRetry at false.
     */
    public int connectTimeout = 10, responseTimeout = 60, retryMax;
    public boolean useHttps = true, allowRetry;
    public UploadZone zone = UploadZone.DEFAULT;
    /** A picture picker's settings, which some screens give it too: kept as asked, unused by the file store. */
    public int imageWidth, imageHeight, maxCount;
    public boolean cropEnabled, compressEnabled;
    public ImageEngine imageEngine;

    public static class PictureSelectorConfigBuilder {

        /**
         * The one instance every setter writes to; build returns it without copying, so setters
         * called after build still change the config already handed out.
         */
        private final PictureSelectorConfig config = new PictureSelectorConfig();

        public PictureSelectorConfigBuilder connectTimeout(int seconds) { config.connectTimeout = seconds; return this; }

        public PictureSelectorConfigBuilder responseTimeout(int seconds) { config.responseTimeout = seconds; return this; }

        public PictureSelectorConfigBuilder useHttps(boolean https) { config.useHttps = https; return this; }

        public PictureSelectorConfigBuilder allowRetry(boolean retry) { config.allowRetry = retry; return this; }

        public PictureSelectorConfigBuilder retryMax(int max) { config.retryMax = max; return this; }

        /** Resumed, concurrent uploads: retried up to the count given. */
        public PictureSelectorConfigBuilder useConcurrentResumeUpload(boolean resume) { return allowRetry(resume); }

        /**
         * Writes retryMax, the same field retryMax(int) sets, so of the two the later call wins:
         * concurrentTaskCount(3) leaves retryMax at 3.
         */
        public PictureSelectorConfigBuilder concurrentTaskCount(int count) { return retryMax(count); }

        public PictureSelectorConfigBuilder zone(UploadZone zone) { config.zone = zone; return this; }

        public PictureSelectorConfigBuilder setImageWidth(int width) { config.imageWidth = width; return this; }

        public PictureSelectorConfigBuilder setImageHeight(int height) { config.imageHeight = height; return this; }

        public PictureSelectorConfigBuilder setMaxCount(int count) { config.maxCount = count; return this; }

        public PictureSelectorConfigBuilder setCropEnabled(boolean crop) { config.cropEnabled = crop; return this; }

        public PictureSelectorConfigBuilder setCompressEnabled(boolean compress) { config.compressEnabled = compress; return this; }

        public PictureSelectorConfigBuilder setImageEngine(ImageEngine engine) { config.imageEngine = engine; return this; }

        /**
         * Each call returns the same object, so two builds from one builder share their settings.
         */
        public PictureSelectorConfig build() {
            return config;
        }
    }
}
