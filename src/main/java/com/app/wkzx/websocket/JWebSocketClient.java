package com.app.wkzx.websocket;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 *WebSocket客户端案例
 */
public class JWebSocketClient extends WebSocketClient {

    /**
     * Every callback below only logs at error level under this tag; incoming messages, close codes
     * and errors are dropped.
     */
    private static final String TAG = "JWebSocketClient";

    public JWebSocketClient(URI serverUri) {
        super(onThisMachine(serverUri), new Draft_6455());
    }

    /**
     * The chat server named by the System property chat.server (else the host of api.server), path
     * kept, when either is set; otherwise the address as written.
     */
    static URI onThisMachine(URI uri) {
        String server = System.getProperty("chat.server", System.getProperty("api.server"));
        if (server == null || server.isEmpty()) {
            return uri;
        }
        return URI.create("ws://" + URI.create(server).getRawAuthority() + uri.getRawPath());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.e(TAG, "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        Log.e(TAG, "onMessage()");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e(TAG, "onClose()");
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "onError()");
    }

}
