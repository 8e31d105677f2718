// Stand-in for the live room's chat service: the WebSocket endpoint that LivePlayActivity's chat talks to
// (no real chat service can be had). Built on the Java-WebSocket library's WebSocketServer. A client is greeted
// with init{sid, pingInterval}, logs into the room named by its channelId, and from then on its messages are
// relayed to everyone in that room. Students may speak; a client that logged in as "manager" (the teacher) may
// also close/open the room, mute a user, post or remove notices and withdraw a message.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static server.BackendServer.*;

class ChatServer extends WebSocketServer {
    static final long PING_INTERVAL = 25000;

    /** One client: its session id, and once logged in its room, user id and role. */
    static final class Client {
        String sid, room, uid, nick = "", avatar = "", userType = "student";
    }

    /** One room (a teacher's channel): open or closed to students, muted user ids, notices. */
    static final class Room {
        boolean open = true;
        final Set<String> muted = new HashSet<>();
        final JsonArray placards = new JsonArray();
    }

    private final BackendServer backend;
    private final Map<String, Room> rooms = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private int seq;

    ChatServer(BackendServer backend, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.backend = backend;
        setReuseAddr(true);
    }

    /** Starts listening and waits until bound. */
    void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("chat server did not start");
    }

    String url() { return "ws://127.0.0.1:" + getPort(); }

    /** Drops every room and disconnects every client. */
    synchronized void reset() {
        rooms.clear();
        for (WebSocket c : getConnections()) c.close();
    }

    @Override public void onStart() { started.countDown(); }

    @Override public void onError(WebSocket conn, Exception ex) { log("chat error: " + ex); }

    @Override
    public synchronized void onOpen(WebSocket conn, ClientHandshake handshake) {
        Client c = new Client();
        c.sid = "sid-" + (++seq);
        conn.setAttachment(c);
        conn.send(obj("event", "init", "sid", c.sid, "pingInterval", PING_INTERVAL).toString());
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Client c = conn.getAttachment();
        if (c != null && c.room != null) broadcast(c.room, obj("event", "logout", "uid", c.uid, "onlineUserNumber", online(c.room)));
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String text) {
        Client c = conn.getAttachment();
        JsonObject m;
        try {
            m = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            conn.send(obj("event", "error", "msg", "消息格式错误").toString());
            return;
        }
        String event = str(m, "event");
        if (event.equals("heartbeat")) { conn.send(obj("event", "heartbeat", "uid", c.uid == null ? c.sid : c.uid).toString()); return; }
        if (event.equals("login")) { login(conn, c, m); return; }
        if (c.room == null) { conn.send(obj("event", "error", "msg", "请先登录聊天室").toString()); return; }
        Room room = rooms.get(c.room);
        boolean manager = c.userType.equals("manager");
        switch (event) {
            case "speak" -> {
                if (!manager && !room.open) { conn.send(obj("event", "error", "msg", "当前聊天室被禁言").toString()); return; }
                if (room.muted.contains(c.uid)) { conn.send(obj("event", "error", "msg", "您已被禁言").toString()); return; }
                JsonArray values = m.has("values") && m.get("values").isJsonArray() ? m.getAsJsonArray("values") : new JsonArray();
                if (values.isEmpty()) { conn.send(obj("event", "error", "msg", "消息不能为空").toString()); return; }
                broadcast(c.room, obj("event", "speak", "chat_history_id", String.valueOf(++seq), "values", values,
                        "user", obj("uid", c.uid, "nick", c.nick, "avatar", c.avatar, "userType", c.userType)));
            }
            case "closeRoom", "ban", "updatePlacard", "destroyPlacard", "destroyChatHistory" -> {
                if (!manager) { conn.send(obj("event", "error", "msg", "没有权限").toString()); return; }
                teacherAct(c.room, room, event, m);
            }
            default -> conn.send(obj("event", "error", "msg", "未知消息：" + event).toString());
        }
    }

    private void login(WebSocket conn, Client c, JsonObject m) {
        JsonObject values = m.has("values") && m.get("values").isJsonObject() ? m.getAsJsonObject("values") : new JsonObject();
        String channel = str(m, "channelId");
        if (channel.isEmpty()) { conn.send(obj("event", "error", "msg", "频道不存在").toString()); return; }
        c.room = channel;
        c.uid = str(values, "userId").isEmpty() ? c.sid : str(values, "userId");
        c.nick = str(values, "nick");
        c.avatar = str(values, "avatar");
        c.userType = str(m, "type").equals("manager") ? "manager" : "student";
        Room room = rooms.computeIfAbsent(channel, this::openRoom);
        conn.send(obj("event", "login", "switch", room.open ? 1 : 0, "placardList", room.placards, "onlineUserNumber", online(channel),
                "user", obj("uid", c.uid, "nick", c.nick, "userType", c.userType, "is_forbidden_chat", room.muted.contains(c.uid) ? 1 : 0)).toString());
    }

    /**
     * A room as the seed has it: the notices of the lives taught on that channel. Reads only seed
     * collections that no request changes, without the backend's lock (its reset takes this server's).
     */
    private Room openRoom(String channel) {
        Room room = new Room();
        for (JsonObject t : backend.where("teachers", t -> str(t, "frequency_no").equals(channel)))
            for (JsonObject l : backend.where("lives", l -> num(l, "teacher_id") == num(t, "id")))
                for (JsonObject p : backend.where("live_placards", p -> num(p, "live_id") == num(l, "live_id")))
                    room.placards.add(obj("id", str(p, "id"), "content", str(p, "content")));
        return room;
    }

    private void teacherAct(String channel, Room room, String event, JsonObject m) {
        switch (event) {
            case "closeRoom" -> {
                room.open = num(m, "switch") == 1;
                broadcast(channel, obj("event", "closeRoom", "switch", room.open ? 1 : 0));
            }
            case "ban" -> {
                boolean mute = num(m, "is_forbidden_chat") == 1;
                if (mute) room.muted.add(str(m, "user_id")); else room.muted.remove(str(m, "user_id"));
                broadcast(channel, obj("event", "ban", "user_id", str(m, "user_id"), "is_forbidden_chat", mute ? 1 : 0));
            }
            case "updatePlacard" -> {
                JsonObject content = m.has("content") && m.get("content").isJsonObject() ? m.getAsJsonObject("content") : new JsonObject();
                JsonObject p = obj("id", str(content, "id").isEmpty() ? "p" + (++seq) : str(content, "id"), "content", str(content, "content"));
                for (int i = room.placards.size() - 1; i >= 0; i--)
                    if (str(room.placards.get(i).getAsJsonObject(), "id").equals(str(p, "id"))) room.placards.remove(i);
                room.placards.add(p);
                broadcast(channel, obj("event", "updatePlacard", "content", p));
            }
            case "destroyPlacard" -> {
                for (int i = room.placards.size() - 1; i >= 0; i--)
                    if (str(room.placards.get(i).getAsJsonObject(), "id").equals(str(m, "id"))) room.placards.remove(i);
                broadcast(channel, obj("event", "destroyPlacard", "id", str(m, "id")));
            }
            default -> broadcast(channel, obj("event", "destroyChatHistory", "chat_history_id", str(m, "chat_history_id")));
        }
    }

    private int online(String channel) {
        int n = 0;
        for (WebSocket w : getConnections()) if (w.isOpen() && inRoom(w, channel)) n++;
        return n;
    }

    private boolean inRoom(WebSocket w, String channel) {
        Client c = w.getAttachment();
        return c != null && channel.equals(c.room);
    }

    private void broadcast(String channel, JsonElement message) {
        List<WebSocket> to = new ArrayList<>();
        for (WebSocket w : getConnections()) if (w.isOpen() && inRoom(w, channel)) to.add(w);
        broadcast(message.toString(), to);
    }
}
