// Stand-in for the Pangle ad SDK (not served here): plain ad views, no real ads, no network.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId;
    private float expressWidth, expressHeight;

    public String getCodeId() { return codeId; }
    public float getExpressViewAcceptedWidth() { return expressWidth; }
    public float getExpressViewAcceptedHeight() { return expressHeight; }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        /**
         * Deep-link support, ad count and image size are dropped here; the real builder keeps
         * them.
         */
        public Builder setSupportDeepLink(boolean b) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { slot.expressWidth = w; slot.expressHeight = h; return this; }
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public AdSlot build() { return slot; }
    }
}
