/*
 * Sends a dispatch call to the wrapped IBinder as one Binder transaction and blocks until the
 * reply comes back; asBinder returns that same IBinder.
 */
package com.fenrano;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of DmapService: writes each call in the order DmapServiceStub.onTransact reads it.
 */
class DmapServiceProxy implements DmapService {
    private final IBinder remote;

    DmapServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void dispatch(Bundle data, int messageType, int dest, int key, String subkey)
            throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken(DmapServiceStub.DESCRIPTOR);
            // The int 1 or 0 tells the reader whether a Bundle follows, so a null Bundle is sent
            // as that one int alone.
            if (data != null) {
                request.writeInt(1);
                data.writeToParcel(request, 0);
            } else {
                request.writeInt(0);
            }
            request.writeInt(messageType);
            request.writeInt(dest);
            request.writeInt(key);
            request.writeString(subkey);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, request, reply, 0);
            // Rethrows here any exception the remote side wrote into the reply; the finally block
            // returns both parcels to the pool even when transact throws.
            reply.readException();
        } finally {
            reply.recycle();
            request.recycle();
        }
    }
}
