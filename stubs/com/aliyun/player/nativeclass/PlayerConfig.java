// Stand-in for Aliyun player SDK's com.aliyun.player.nativeclass.PlayerConfig (AliyunPlayer), which no
// registry serves: the player's settings; here the extra HTTP headers ("name:value") it sends.
package com.aliyun.player.nativeclass;

public class PlayerConfig {

    private String[] customHeaders = new String[0];

    public void setCustomHeaders(String[] headers) {
        this.customHeaders = headers == null ? new String[0] : headers.clone();
    }

    public String[] getCustomHeaders() {
        return customHeaders.clone();
    }
}
