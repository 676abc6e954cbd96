package app.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import app.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Reader thread. It connects in run(), then passes each received line to receiveHandler. send()
 * and close() use the same socket and streams.
 */
public class SocketClient extends Thread {

    // socket对象
    private volatile Socket socket = null;

    private volatile boolean running = true;
    private BufferedReader reader;
    private OutputStream outputStream;
    private Context context;


    /**
     * 接收消息的Handler
     */
    private Handler receiveHandler;
    /**
     * 发送结果通知的Handler
     */
    private Handler sendHandler;

    public SocketClient(Handler receiveHandler, Handler sendHandler,Context context) {
        this.receiveHandler = receiveHandler;
        this.sendHandler = sendHandler;
        this.context = context;
        Logger.log("创建线程socket!");
    }

    /**
     * On an unknown host this retries at once by calling itself, with no retry limit. send() and
     * run() may both call it: one connects, the other finds the socket there; after close() it
     * does nothing. The socket is set last, so whoever sees it also sees its streams.
     */
    public synchronized void connect() {
        if (socket != null || !running) {
            return;
        }
        try {
            Logger.log("socket连接中...");
            // 初始化socket
            Socket connected = new Socket(ServerConfig.host, ServerConfig.port);
            // A read blocked for longer than this throws SocketTimeoutException. The run loop
            // catches it as an IOException and reads again.
            connected.setSoTimeout(ServerConfig.socketTimeout);
            Logger.log("socket连接成功");
            // 初始化输入，输出流
            reader = new BufferedReader(new InputStreamReader(
                    connected.getInputStream()));
            outputStream = connected.getOutputStream();
            socket = connected;
            Logger.log("输入输出流获取成功");
        } catch (UnknownHostException e) {
            Logger.log("连接错误UnknownHostException 重新获取");
            e.printStackTrace();
            // 出现问题时立即尝试重连
            connect();

        } catch (IOException e) {
            Logger.log("连接服务器io错误");
            e.printStackTrace();
        }catch (Exception e){
            Logger.log("连接服务器错误Exception"+e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        Message message ;
        Logger.log("线程socket开始运行");
        // 尝试连接
        connect();
        Logger.log("1.run开始");

        // 循环读取信息
        while (running) {
                try {
                    Logger.log("2.检测数据");
                    // 如果socket没有关闭，检测是否有数据
                    if (socket != null) {
                        // 读取数据
                        String data;
                        // readLine returns null once the server closes its side: the socket is
                        // then dropped, and the next turn connects again.
                        while ((data = reader.readLine()) != null) {
                            Logger.log("3.getdata"+data+" len="+data.length());
                            Logger.log("4.start set Message");
                            // 交给接收Handler处理
                            message  = receiveHandler.obtainMessage();
                            // Each line is handed over without its line terminator.
                            message.obj = data;
                            receiveHandler.sendMessage(message);
                            Logger.log("5.send to handler");
                        }
                        socket.close();
                        socket = null;
                    } else {
                        // socket为空，稍等后重新连接
                        Logger.log("没有可用连接");
                        SystemClock.sleep(ServerConfig.reconnectDelay);
                        connect();
                    }
                } catch (IOException e) {
                    Logger.log("数据接收错误"+e.getMessage());
                    e.printStackTrace();
                    // 读超时就继续读；其他错误说明连接已断开，下一轮重新连接
                    if (!(e instanceof SocketTimeoutException)) {
                        socket = null;
                    }
                }
        }
    }

    /**
     * 发送数据
     */
    public void send(String message) {
        // Writes the text as UTF-8 with no delimiter added. Both branches post what=1 with the
        // message, so what alone does not tell a sent message from a missing socket.
        try {
            // run() may drop the socket at any time: this send keeps the one it found
            Socket current = socket;
            if (current != null){
                Logger.log("发送"+message+"至"+current.getInetAddress().getHostAddress()+
                        ":"+String.valueOf(current.getPort()));
                outputStream.write(message.getBytes("utf8"));
                outputStream.flush();
                Logger.log("发送成功");
                Message message2 = sendHandler.obtainMessage();
                message2.obj = message;
                message2.what = 1;
                sendHandler.sendMessage(message2);

            }else{
                Logger.log("socketClient不存在");

                Message message2 = sendHandler.obtainMessage();
                message2.obj = message;
                message2.what = 1;
                sendHandler.sendMessage(message2);

                Logger.log("连接不存在重新连接");
                // Reconnects on the caller's thread; connect() does nothing if run() has
                // connected meanwhile.
                connect();
            }
        } catch (IOException e) {
            Logger.log("发送错误");
            e.printStackTrace();
        }finally {
            Logger.log("发送完毕");
        }
    }

    /**
     * Ends the read loop, then closes the reader, the output stream and the socket. An exception
     * at any step skips the rest and is only logged.
     */
    public void close() {
        running = false;
        try {
            if (socket != null) {
                Logger.log("close in");
                reader.close();
                Logger.log("close out");
                outputStream.close();
                Logger.log("close socketClient");
                socket.close();
            }
        } catch (Exception e) {
            Logger.log("close error");
            e.printStackTrace();
        }
    }
}
