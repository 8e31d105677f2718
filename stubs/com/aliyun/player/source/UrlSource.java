// Stand-in for Aliyun player SDK's com.aliyun.player.source.UrlSource (AliyunPlayer), which no registry
// serves: a media source given by its address (a network URL or a local file path).
package com.aliyun.player.source;

public class UrlSource {

    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
