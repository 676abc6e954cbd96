/*
 * Runs a one-to-one chat screen with the user whose id, name and picture come from the launching
 * intent. onCreate binds the views, opens a WebSocket for outgoing messages and registers a
 * broadcast receiver for incoming ones, then requests the chat history and recent messages over
 * HTTP. Outgoing text (style 1) and locations (style 2, picked in SendLocationActivity under
 * request code 999) are serialized to JSON, sent on the socket and echoed into the list. Received
 * broadcasts are parsed by style and appended with the peer's picture. Every append goes through
 * addChatMessage, which the shared sendEnabled flag can block, and onDestroy unregisters the
 * receiver and disconnects the socket.
 */
package com.alvotia.suso56.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.ChatAddrBean;
import com.alvotia.suso56.model.ChatBean;
import com.alvotia.suso56.model.ChatHistoryBean;
import com.alvotia.suso56.ui.adapter.ChatHistoryAdapter;
import com.alvotia.view.TopBar;
import com.google.gson.Gson;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.common.JsonUtils;
import app.log.Logger;
import app.net.RequestHelper;
import app.socket.ServerConfig;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChattingActivity extends AppBaseActivity implements View.OnClickListener {

    List<ChatHistoryBean> chatHistory;
    ChatHistoryAdapter chatAdapter;
    Button sendButton;
    ListView chatList;
    private EditText messageInput;
    private ImageView locationButton;

    /**
     * Static and overwritten with the newest instance by each onCreate, so it is shared across all
     * instances of this activity.
     */
    public static Context currentActivity;
    Socket socket = null;
    OutputStream outputStream = null;
    /**
     * Gates addChatMessage. It starts true, is cleared when sendMessage throws, and is set again
     * after a successful socket send. While it is false, neither sent nor received messages reach
     * the list.
     */
    boolean sendEnabled = true;

    private TopBar topBar;
    private String userName;
    private String userPic;
    private String pendingName;
    long toUserId;
    WebSocketConnection webSocket;
    /**
     * Style of the most recent sendMessage call: 1 for text, 2 for location.
     */
    int messageStyle;

    ChatReciver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatting);
        currentActivity = this;
        initViews();
        loadData();
    }

    private void initViews() {
        // Defaults to 0 when the intent carries no "userId" extra, and that 0 is then sent as
        // "fid" and "to_id".
        toUserId = getIntent().getLongExtra("userId", 0L);
        userName = getIntent().getStringExtra("name");
        userPic = getIntent().getStringExtra("fPic");

        topBar = (TopBar) findViewById(R.id.topBar);
        topBar.setTitle(userName);
        topBar.setTopbarListener(new ChattingTopBarListener(ChattingActivity.this));

        chatList = (ListView) findViewById(R.id.lv_chat);
        chatHistory = new ArrayList<>();
        chatAdapter = new ChatHistoryAdapter(ChattingActivity.this, chatHistory);
        chatList.setAdapter(chatAdapter);
        locationButton = (ImageView) findViewById(R.id.iv_location);
        locationButton.setOnClickListener(ChattingActivity.this);
        messageInput = (EditText) findViewById(R.id.et_msg);
        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(ChattingActivity.this);
        messageInput.addTextChangedListener(new MessageTextWatcher(ChattingActivity.this));

        //通过Websocket保持和服务器的长连接
        connectWebSocket();

        //注册广播接收器
        IntentFilter filter = new IntentFilter();
        // ChatReciver reads the JSON payload from the "message" extra of broadcasts carrying this
        // action.
        filter.addAction("com.alvotia.suso56.message");
        receiver = new ChatReciver();
        // Registered here and unregistered in onDestroy, so every created instance must reach
        // onDestroy to release it.
        registerReceiver(receiver, filter);
    }

    /**
     * History is requested first because that call shows the loading dialog. Both requests use the
     * same peer id.
     */
    private void loadData() {
        //加载聊天历史
        loadChatHistory(toUserId);

        loadRecentMessages();
    }

    private void loadRecentMessages() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fid", toUserId);
        ChatTypeToken typeToken = new ChatTypeToken(this);
        // Sends the peer id as "fid", and the response is handled by ChatListResponseListener with
        // ChatTypeToken.
        RequestHelper.request(ApiUrls.SET_HAS_READ_URL,
                params,
                typeToken,
                new ChatListResponseListener(this),
                new ChattingErrorListener(this));
    }

    /**
     * 请求聊天列表
     */
    private void loadChatHistory(long senderId) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("fid", senderId);
        ChatHistoryTypeToken typeToken = new ChatHistoryTypeToken(this);
        RequestHelper.request(ApiUrls.CHAT_LIST_URL,
                params,
                typeToken,
                new ChatHistoryResponseListener(this),
                new ChatHistoryErrorListener(this));
    }

    private void startWorker() {
        ChatSocketThread cst = new ChatSocketThread(ChattingActivity.this);
        cst.start();
    }

    /**
     * websocket连接
     */
    private void connectWebSocket() {
        // A fresh connection object replaces the field on every call, including the reconnect
        // attempted from sendMessage.
        webSocket = new WebSocketConnection();
        try {
            Log.d("WebSocket", "WebSocket IP " + ServerConfig.wsUrl + ":" + ServerConfig.wsPort);
            // The address is wsUrl and wsPort joined by a colon. ChattingSocketHandler receives
            // the connection callbacks.
            webSocket.connect(ServerConfig.wsUrl + ":" + ServerConfig.wsPort, new ChattingSocketHandler(this));

        } catch (WebSocketException e) {
            e.printStackTrace();
            Log.d("WebSocket", e.getMessage());
            // The failure is only reported. The unconnected object stays in the field, so the next
            // sendMessage sees isConnected false and tries again.
            showToast("聊天服务连接失败{" + e.getMessage() + "}");
        }
    }

    /**
     * Builds a map with send_id, to_id, message, style and type "message", serializes it with
     * Gson, and sends the JSON as one text frame. For example, text "hi" with style 1 produces a
     * JSON object whose "message" is "hi" and whose "style" is 1.
     */
    public void sendMessage(String messageText, int style) {
        try {
            messageStyle = style;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("send_id", UserCache.loadItems().getValue().getUser_id());
            map.put("to_id", toUserId);
            map.put("message", messageText);
            map.put("style", style);
            map.put("type", "message");

            Gson gson = new Gson();
            String msg = gson.toJson(map);
            if (webSocket.isConnected()) {
                webSocket.sendTextMessage(msg);
                Log.d("客户端，发送>>******", "发送成功" + msg);
                sendEnabled = true;
            } else {
                showToast("聊天服务连接失败,消息发送失败");
                // The message is dropped rather than queued. Because sendEnabled is left
                // unchanged, callers still add it to the list.
                connectWebSocket();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("消息发送失败");
            // Any exception, such as a failure reading the cached user, disables all later list
            // appends until a send succeeds.
            sendEnabled = false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send) {
            if (!TextUtils.isEmpty(messageInput.getText().toString())) {
                // Sending before appending matters. If the send throws, sendEnabled is already
                // false when addChatMessage runs, and the local echo is skipped.
                sendMessage(messageInput.getText().toString(), 1);
                // The first argument is 1 for own messages, while received ones use 0. The second
                // argument is the style, and the picture is the current user's.
                ChatHistoryBean bean = new ChatHistoryBean(1, 1,
                        messageInput.getText().toString(), UserCache.loadItems().getValue().getHead_pic());
                addChatMessage(bean);
                messageInput.setText("");
            }
        } else if (v.getId() == R.id.iv_location) {
            Intent intent = new Intent(ChattingActivity.this, SendLocationActivity.class);
            // A ChatBean prefilled with style 2 and both ids is handed to SendLocationActivity.
            // Its result returns in onActivityResult under the matching request code 999.
            ChatBean bean = new ChatBean();
            bean.setStyle(2);
            bean.setSend_id(UserCache.loadItems().getValue().getUser_id());
            bean.setTo_id(toUserId);
            bean.setType("message");
            intent.putExtra("msg", bean);
            startActivityForResult(intent, 999);
        }
    }

    public void showMessageAsync(String text, int style) {
        SendMessageThread smt = new SendMessageThread(ChattingActivity.this, style, text);
        smt.start();
    }

    public static byte[] readStream(InputStream inputStream) throws Exception {
        // 忙等直到流中有数据，再一次读出当前可读的全部字节
        int i = 0;
        while (i == 0) {
            i = inputStream.available();
        }
        // The buffer is sized to the count available at that moment. For example, 12 available
        // bytes gives a 12-byte array.
        byte[] buffer = new byte[i];
        inputStream.read(buffer);
        return buffer;
    }

    private void addChatMessage(ChatHistoryBean ch) {
        // When sendEnabled is false the bean is discarded silently, both for sent and received
        // messages.
        if (sendEnabled) {
            Logger.log(ch.toString());
            chatHistory.add(ch);
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        webSocket.disconnect();
    }

    @Override
    public void finish() {
        super.finish();
    }

    public class ChatReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only styles 1 and 2 are shown. Any other style is ignored, and malformed JSON is
            // printed and dropped.
            String chatMessage = intent.getStringExtra("message");
            try {
                JSONObject obj = new JSONObject(chatMessage);
                int style = obj.getInt("style");
                if (style == 1) {
                    Logger.debug("消息类型" + style);
                    // For text, only the message field of the parsed ChatBean is displayed.
                    ChatBean msg = JsonUtils.fromJson(chatMessage, ChatBean.class);
                    ChatHistoryBean chatHistoryBean = new ChatHistoryBean(0, 1,
                            msg.getMessage(), userPic);
                    addChatMessage(chatHistoryBean);
                } else if (style == 2) {
                    Logger.debug("消息类型" + style);

                    ChatAddrBean msg = new Gson().fromJson(chatMessage, ChatAddrBean.class);
                    // For a location, the list shows the address parsed from the ChatAddrBean
                    // JSON.
                    ChatHistoryBean chatHistoryBean = new ChatHistoryBean(0, 2,
                            msg.getAddress(), userPic);
                    addChatMessage(chatHistoryBean);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass. A cancelled pick or a different request code does nothing.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 999) {
            ChatAddrBean bean = (ChatAddrBean) data.getSerializableExtra("addr");
            if (bean != null) {
                Gson gson = new Gson();
                String msg = gson.toJson(bean);
                // The whole serialized ChatAddrBean becomes the message text with style 2. The
                // local echo below therefore shows that JSON string, whereas received locations
                // show only the address.
                sendMessage(msg, 2);
                ChatHistoryBean chatHistoryBean = new ChatHistoryBean(1, 2,
                        msg, UserCache.loadItems().getValue().getHead_pic());
                addChatMessage(chatHistoryBean);
            } else {
                showToast("位置发送错误！");
            }

        }
    }

}
