// Stand-in for the Pangle ad SDK (not served here): plain ad views, no real ads, no network.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String data;

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String appId) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder data(String data) { c.data = data; return this; }
        public Builder allowShowNotify(boolean b) { return this; }
        public Builder debug(boolean b) { return this; }
        public Builder supportMultiProcess(boolean b) { return this; }
        public Builder customController(TTCustomController cc) { return this; }
        public TTAdConfig build() { return c; }
    }
}
