/*
 * Makes one blocking request and response. It connects with a 2000 ms connect timeout, writes one
 * serialized object, reads one object back through a stream that checks each class name, then
 * closes the socket. sendAndReceive returns true only when a non-null ChatHistoryBean comes back;
 * timeouts and I/O or class errors are logged and give false.
 */
package app.socket;

import android.content.Context;

import app.log.Logger;

import com.alvotia.suso56.model.ChatHistoryBean;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class ChatSender {
    public  Socket socket;
    private Context context;
    public ChatSender(Context context){
        this.context = context;
    }
    public boolean sendAndReceive(Object data){
        try {
            socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(ServerConfig.host,ServerConfig.port),2000);
            }catch (SocketTimeoutException e){
                Logger.log("连接服务器超时");
                return false;
            }
            new ObjectOutputStream(socket.getOutputStream()).writeObject(data);
            // A rejected class name raises InvalidClassException before resolution; it is caught
            // below as an IOException.
            ObjectInputStream ois = new ObjectInputStream(socket.getInputStream()) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    if (!isAcceptedClass(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "unexpected class in stream");
                    }
                    return super.resolveClass(desc);
                }
            };
            Object tempData = ois.readObject();
            // A reply of any other type throws ClassCastException, which is not caught here,
            // though finally still closes the socket.
            ChatHistoryBean tmpResult = (ChatHistoryBean)tempData;
            return tmpResult != null;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Array names are unwrapped first: "[[Ljava.lang.String;" loses its brackets, L and ; to give
     * java.lang.String, which passes, and "[I" reduces to one letter, a primitive array, and
     * passes at once. Other names pass only under ChatHistoryBean's package, java.lang. or
     * java.util.
     */
    private static boolean isAcceptedClass(String name) {
        String element = name;
        if (element.startsWith("[")) {
            while (element.startsWith("[")) {
                element = element.substring(1);
            }
            if (element.length() == 1) {
                return true;
            }
            if (element.startsWith("L") && element.endsWith(";")) {
                element = element.substring(1, element.length() - 1);
            }
        }
        String beanName = ChatHistoryBean.class.getName();
        String modelPackage = beanName.substring(0, beanName.lastIndexOf('.') + 1);
        return element.startsWith(modelPackage)
                || element.startsWith("java.lang.")
                || element.startsWith("java.util.");
    }
}
