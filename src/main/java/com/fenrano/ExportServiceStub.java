/*
 * Receives ExportService calls over Binder: onTransact checks the transaction code, unpacks the
 * arguments and calls the subclass's exportMovie. asInterface gives callers the local object in
 * the same process, or else an ExportServiceProxy around the IBinder.
 */
package com.fenrano;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service side of ExportService, built like DmapServiceStub; ExportServiceProxy writes the calls.
 */
public abstract class ExportServiceStub extends Binder implements ExportService {
    static final String DESCRIPTOR = "com.fenrano.ExportService";

    public ExportServiceStub() {
        // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
        // returns it and asInterface skips the proxy.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case IBinder.FIRST_CALL_TRANSACTION: {
                // Throws SecurityException before any argument is read when the caller's token is
                // not DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                // Reads the fields in exactly the proxy's write order: flag, the Bundle when the
                // flag is nonzero, name, delay, width, height. Reordering either side misreads
                // every later field.
                Bundle sample = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                String name = data.readString();
                int delay = data.readInt();
                int width = data.readInt();
                int height = data.readInt();
                exportMovie(sample, name, delay, width, height);
                // Marks success, so the proxy's readException returns normally.
                reply.writeNoException();
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    /** Cast an IBinder object into an ExportService, generating a proxy if needed. */
    public static ExportService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin instanceof ExportService) {
            return (ExportService) iin;
        }
        return new ExportServiceProxy(obj);
    }
}
