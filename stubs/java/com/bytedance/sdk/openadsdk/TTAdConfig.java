// Stand-in for the ad SDK's init settings, written from the project's callers; not the vendor's
// code.
package com.bytedance.sdk.openadsdk;

/**
 * Holds the values given to its Builder. Nothing reads them back.
 */
public class TTAdConfig {

    /**
     * The stub stores the builder values privately, with no getters, so none of them take effect;
     * the SDK reads its config when it is initialized.
     */
    private final String appId;
    private final int[] directDownloadNetworkTypes;
    private final boolean useTextureView;
    private final boolean allowShowNotify;
    private final boolean debug;
    private final boolean supportMultiProcess;
    private final String[] needClearTaskReset;

    private TTAdConfig(Builder builder) {
        this.appId = builder.appId;
        this.directDownloadNetworkTypes = builder.directDownloadNetworkTypes;
        this.useTextureView = builder.useTextureView;
        this.allowShowNotify = builder.allowShowNotify;
        this.debug = builder.debug;
        this.supportMultiProcess = builder.supportMultiProcess;
        this.needClearTaskReset = builder.needClearTaskReset;
    }

    public static class Builder {

        private String appId;
        private int[] directDownloadNetworkTypes = new int[0];
        private boolean useTextureView;
        private boolean allowShowNotify;
        private boolean debug;
        private boolean supportMultiProcess;
        private String[] needClearTaskReset = new String[0];

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            this.directDownloadNetworkTypes = types == null ? new int[0] : types.clone();
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            this.useTextureView = useTextureView;
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            this.allowShowNotify = allowShowNotify;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder needClearTaskReset(String... activities) {
            this.needClearTaskReset = activities == null ? new String[0] : activities.clone();
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
