// Stand-in for the Pangle ad SDK (not served here): plain ad views, no real ads, no network.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId, data;
    private int[] directDownloadNetworkType = new int[0];
    private boolean allowShowNotify, debug, supportMultiProcess;
    private TTCustomController customController;

    public String getAppId() { return appId; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public int[] getDirectDownloadNetworkType() { return directDownloadNetworkType; }
    public boolean isAllowShowNotify() { return allowShowNotify; }
    public boolean isDebug() { return debug; }
    public boolean isSupportMultiProcess() { return supportMultiProcess; }
    public TTCustomController getCustomController() { return customController; }

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String appId) { c.appId = appId; return this; }
        public Builder directDownloadNetworkType(int... types) { c.directDownloadNetworkType = types; return this; }
        public Builder data(String data) { c.data = data; return this; }
        public Builder allowShowNotify(boolean b) { c.allowShowNotify = b; return this; }
        public Builder debug(boolean b) { c.debug = b; return this; }
        public Builder supportMultiProcess(boolean b) { c.supportMultiProcess = b; return this; }
        public Builder customController(TTCustomController cc) { c.customController = cc; return this; }
        public TTAdConfig build() { return c; }
    }
}
