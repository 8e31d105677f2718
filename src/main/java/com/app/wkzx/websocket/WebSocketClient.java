package com.app.wkzx.websocket;

import android.util.Log;

import h.c.m.a;
import h.c.n.b;
import h.c.s.h_2;

import java.net.URI;

/**
 *WebSocket客户端案例
 */
public class WebSocketClient extends a {

    /**
     * Every callback below only logs at error level under this tag; incoming messages, close codes
     * and errors are dropped.
     */
    private static final String TAG = "JWebSocketClient";

    public WebSocketClient(URI serverUri) {
        super(serverUri, new b());
    }

    @Override
    public void p0(h_2 handshakedata) {
        Log.e(TAG, "onOpen()");
    }

    @Override
    public void n0(String message) {
        Log.e(TAG, "onMessage()");
    }

    @Override
    public void j0(int code, String reason, boolean remote) {
        Log.e(TAG, "onClose()");
    }

    @Override
    public void m0(Exception ex) {
        Log.e(TAG, "onError()");
    }

}
