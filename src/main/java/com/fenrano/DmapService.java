/*
 * Binder interface with one call that passes a Bundle, three ints and a string.
 */
package com.fenrano;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface DmapService extends IInterface {
    public void dispatch(Bundle data, int messageType, int dest, int key, String subkey)
            throws RemoteException;
}
