/*
 * Defines a two-call Binder interface: one call sends a message made of numeric and flag fields,
 * the other asks whether a message id was delivered between two times. Stub is the receiving side,
 * where onTransact reads arguments from the incoming Parcel and calls the implementation. Proxy is
 * the calling side; it writes the same arguments and blocks on transact. asInterface picks between
 * them, so callers in the same process skip marshalling. Parcel values carry no names, so the
 * field order in Proxy and in onTransact must stay identical.
 */
package app.build;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ChatService extends IInterface {

    void send(int type, long msgId, boolean isGid, float attach, double money, String message) throws RemoteException;

    boolean isDelivered(String msgId, long beginTime, long endTime) throws RemoteException;

    abstract class Stub extends Binder implements ChatService {
        /**
         * Written as the first token of every call and checked by enforceInterface, so both
         * processes must use exactly this string.
         */
        private static final String DESCRIPTOR = "com.alvotia.suso56.IChatService";

        public Stub() {
            // Registers this object so that queryLocalInterface with the same descriptor returns
            // it inside the process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ChatService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local hit returns the implementation itself; otherwise calls are marshalled
            // through a Proxy over the remote binder.
            return (iInterface != null && iInterface instanceof ChatService) ? (ChatService) iInterface : new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the standard descriptor query, which lets a peer confirm which
                    // interface this binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_send: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the reads happen in the order
                    // int, long, int as boolean, float, double, string, which matches what
                    // Proxy.send writes.
                    this.send(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
                    // Writes the no-exception header that Proxy's readException consumes before
                    // any return value.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isDelivered: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isDelivered(data.readString(), data.readLong(), data.readLong());
                    reply.writeNoException();
                    // Booleans travel as an int: 1 for true, 0 for false.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Both sides must agree on these codes; swapping them would route send's arguments into
         * isDelivered.
         */
        static final int TRANSACTION_send = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_isDelivered = IBinder.FIRST_CALL_TRANSACTION + 1;

        private static class Proxy implements ChatService {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void send(int type, long msgId, boolean isGid, float attach, double money, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first because Stub checks it before it reads any
                    // argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    data.writeLong(msgId);
                    data.writeInt(isGid ? 1 : 0);
                    data.writeFloat(attach);
                    data.writeDouble(money);
                    data.writeString(message);
                    // Flags 0 makes this a synchronous call that waits for the reply, so
                    // readException can rethrow an exception raised on the remote side.
                    remote.transact(TRANSACTION_send, data, reply, 0);
                    reply.readException();
                } finally {
                    // Parcels come from a pool, and this finally block returns both of them even
                    // when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isDelivered(String msgId, long beginTime, long endTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(msgId);
                    data.writeLong(beginTime);
                    data.writeLong(endTime);
                    remote.transact(TRANSACTION_isDelivered, data, reply, 0);
                    reply.readException();
                    // Any nonzero int reads as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
