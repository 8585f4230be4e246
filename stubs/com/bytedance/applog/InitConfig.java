/*
 * Stand-in for the ByteDance AppLog analytics SDK's configuration (com.bytedance.applog.InitConfig).
 */
package com.bytedance.applog;

public class InitConfig {
    private final String appId;
    private final String channel;
    private String appName;
    private int uriConfig;
    private boolean enablePlay;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }

    @Override
    public String toString() {
        return "appId=" + appId + " channel=" + channel + " appName=" + appName
                + " uriConfig=" + uriConfig + " enablePlay=" + enablePlay;
    }
}
