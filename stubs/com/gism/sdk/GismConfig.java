/*
 * Stand-in for the Gism ad-attribution SDK's configuration (com.gism.sdk.GismConfig).
 */
package com.gism.sdk;

import android.app.Application;

public class GismConfig {
    private String appID;
    private String appName;
    private String appChannel;

    /**
     * The application is ignored in this stub, unlike Gism, whose configuration carries it to
     * GismSDK.init.
     */
    public static Builder newBuilder(Application application) {
        return new Builder();
    }

    @Override
    public String toString() {
        return "appID=" + appID + " appName=" + appName + " appChannel=" + appChannel;
    }

    public static class Builder {
        private final GismConfig config = new GismConfig();

        public Builder appID(String appID) {
            config.appID = appID;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder appChannel(String appChannel) {
            config.appChannel = appChannel;
            return this;
        }

        public GismConfig build() {
            return config;
        }
    }
}
