/* Stand-in for Pangle's AdSlot (ad service, not served): what ad is asked for. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private String codeId;
    private int orientation;
    private TTAdLoadType adLoadType;
    private int rewardAmount;
    private String rewardName;

    /**
     * Has only five of the real Builder's setters; setImageAcceptedSize and setUserID, for
     * instance, are missing.
     */
    public static class Builder {

        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            slot.adLoadType = type;
            return this;
        }

        public Builder setRewardAmount(int amount) {
            slot.rewardAmount = amount;
            return this;
        }

        public Builder setRewardName(String name) {
            slot.rewardName = name;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
