/*
 * Wraps a Glide cross-fade factory so requests can share one fade setting; the Builder passes the
 * duration and the enable flag to Glide's own builder, and build() wraps that builder's result.
 */
package unnamed;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/** Glide's cross-fade between a picture's placeholder and the picture. */
public class ImageConfig {

    public final DrawableCrossFadeFactory factory;

    public ImageConfig(DrawableCrossFadeFactory factory) {
        this.factory = factory;
    }

    public static class Builder {
        private final DrawableCrossFadeFactory.Builder builder;

        /**
         * durationMillis is the fade's length, so 300 fades over 0.3 seconds.
         */
        public Builder(int durationMillis) {
            builder = new DrawableCrossFadeFactory.Builder(durationMillis);
        }

        public Builder setCrossFadeEnabled(boolean enabled) {
            builder.setCrossFadeEnabled(enabled);
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(builder.build());
        }
    }
}
