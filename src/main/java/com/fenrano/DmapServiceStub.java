/*
 * Server side of the DmapService Binder interface. onTransact reads the arguments of
 * FIRST_CALL_TRANSACTION in a fixed order (a null flag and Bundle, three ints, then a string) and
 * passes them to the subclass's dispatch. asInterface returns the local object for callers in the
 * same process and a DmapServiceProxy otherwise.
 */
package com.fenrano;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DmapServiceStub extends Binder implements DmapService {
    static final String DESCRIPTOR = "com.fenrano.dBinder";

    public DmapServiceStub() {
        // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface finds
        // it for in-process callers.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case IBinder.FIRST_CALL_TRANSACTION: {
                data.enforceInterface(DESCRIPTOR);
                Bundle bundle;
                // A leading int of 0 marks a null Bundle; any other value means Bundle data
                // follows.
                if ((0 != data.readInt())) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                } else {
                    bundle = null;
                }
                int messageType;
                messageType = data.readInt();
                int dest;
                dest = data.readInt();
                int key;
                key = data.readInt();
                String subkey;
                subkey = data.readString();
                this.dispatch(bundle, messageType, dest, key, subkey);
                // Tells the caller that the call completed without an exception before returning
                // true.
                reply.writeNoException();
                return true;
            }
            default: {
                return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /** Cast an IBinder object into an DmapService interface, generating a proxy if needed. */
    public static DmapService asInterface(android.os.IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof DmapService))) {
            return ((DmapService) iin);
        }
        return new DmapServiceProxy(obj);
    }
}
