/*
 * Binds ExportMovieActivity to the export service and hands it one export job. Once the binder
 * arrives, the activity's sample and movie settings are sent in a single exportMovie call and the
 * activity closes itself.
 */
package com.fenrano.animatorlite;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.Toast;

import com.fenrano.ExportServiceStub;

class ExportServiceConnection implements ServiceConnection {
	final ExportMovieActivity activity;

	ExportServiceConnection(final ExportMovieActivity exportMovieActivity) {
		this.activity = exportMovieActivity;
	}

	@Override
	public void onServiceConnected(final ComponentName className,
			final IBinder service) {
		// Stores the service proxy on the activity so the activity and onServiceDisconnected share
		// the same handle.
		activity.exportService = ExportServiceStub.asInterface(service);

		Bundle b = new Bundle();
		// The sample travels as a Serializable under this key, so the service must read it back
		// under the same key.
		b.putSerializable("dmap_smaple_key", activity.sample);

		try {
			activity.exportService.exportMovie(b, activity.movieName, activity.movieDelay,
					activity.movieWidth, activity.movieHeight);
		} catch (RemoteException e) {
			// A failed remote call only shows a toast; nothing is retried.
			Toast.makeText(activity, "error", Toast.LENGTH_LONG).show();
		}

		// The activity finishes whether the call succeeded or threw.
		activity.finish();
	}

	@Override
	public void onServiceDisconnected(final ComponentName className) {
		// Clears the stored handle once the connection to the service is lost.
		activity.exportService = null;
	}
}
