package com.fenrano;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The video plugin's remote call: turn the sample in the Bundle into a movie file.
 */
public interface ExportService extends IInterface {
    public void exportMovie(Bundle sample, String name, int delay, int width, int height)
            throws RemoteException;
}
