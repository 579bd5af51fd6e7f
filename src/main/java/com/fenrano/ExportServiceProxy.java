/*
 * Packs exportMovie's arguments into one FIRST_CALL_TRANSACTION on the wrapped IBinder and blocks
 * for the reply; asBinder returns that IBinder.
 */
package com.fenrano;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of ExportService: writes each call in the order ExportServiceStub.onTransact reads it.
 */
class ExportServiceProxy implements ExportService {
    private final IBinder remote;

    ExportServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void exportMovie(Bundle sample, String name, int delay, int width, int height)
            throws RemoteException {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            request.writeInterfaceToken(ExportServiceStub.DESCRIPTOR);
            // Writes 1 and then the Bundle, or only 0 for null, so the stub knows whether a Bundle
            // follows.
            if (sample != null) {
                request.writeInt(1);
                sample.writeToParcel(request, 0);
            } else {
                request.writeInt(0);
            }
            request.writeString(name);
            request.writeInt(delay);
            request.writeInt(width);
            request.writeInt(height);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, request, reply, 0);
            // Throws here any exception the service wrote into the reply; the finally block
            // recycles both parcels on every path.
            reply.readException();
        } finally {
            reply.recycle();
            request.recycle();
        }
    }
}
