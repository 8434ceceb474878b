// Stand-in for the ad SDK's ad request, written from the project's callers; not the vendor's code.
package com.bytedance.sdk.openadsdk;

/**
 * Holds the values given to its Builder. The stand-in loader reads the accepted view size.
 */
public class AdSlot {

    /**
     * The stub keeps every builder value but exposes only the accepted size, through
     * package-private getters, and only its own ad loader reads that; the SDK's AdSlot is sent
     * with the ad request.
     */
    private final String codeId;
    private final int downloadType;
    private final float expressViewWidth;
    private final float expressViewHeight;
    private final boolean supportDeepLink;
    private final int orientation;
    private final int adCount;

    private AdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.downloadType = builder.downloadType;
        this.expressViewWidth = builder.expressViewWidth;
        this.expressViewHeight = builder.expressViewHeight;
        this.supportDeepLink = builder.supportDeepLink;
        this.orientation = builder.orientation;
        this.adCount = builder.adCount;
    }

    float getExpressViewWidth() {
        return expressViewWidth;
    }

    float getExpressViewHeight() {
        return expressViewHeight;
    }

    public static class Builder {

        private String codeId;
        private int downloadType;
        private float expressViewWidth;
        private float expressViewHeight;
        private boolean supportDeepLink;
        private int orientation;
        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            this.downloadType = downloadType;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressViewWidth = width;
            this.expressViewHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
