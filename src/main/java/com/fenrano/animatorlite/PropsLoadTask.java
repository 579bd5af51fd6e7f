/*
 * Loads an animation file for PropertiesActivity off the main thread. A blocking dialog is shown
 * first, the result is stored in activity.animation, then the dialog is dismissed. A failed load
 * shows an error and a good one fills the properties screen.
 */
package com.fenrano.animatorlite;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.afollestad.materialdialogs.ProgressDialog;
import com.fenrano.animator.utils.AnimationStorage;

import java.io.File;

public class PropsLoadTask extends AsyncTask<Void, Void, Boolean>{
	
	final PropertiesActivity activity;
	/**
	 * Built from the uri string as a plain file path.
	 */
	File file;
	
	public PropsLoadTask(final PropertiesActivity activity, final String uri) {
		super();
	
		this.activity = activity;
		this.file=new File(uri);
	}
	
	ProgressDialog progressDialog;

	 /**
	  * Runs on a worker thread; a failed load leaves activity.animation null. Always returns true.
	  */
	 protected Boolean doInBackground(final Void... arg0) {
		 activity.animation=AnimationStorage.loadAnimation(activity,file);
		return true;
	}
	
	 /**
	  * Posting the dismissal lets showProperties or the toast run before the dialog disappears.
	  */
	 protected void onPostExecute(final Boolean result) {
		super.onPostExecute(result);
		(new Handler()).post(new PropsDismissRunnable(this));
		// Success is judged from activity.animation, not from the result flag.
		if(activity.animation==null){
			Toast.makeText(activity,R.string.title_file_error, Toast.LENGTH_LONG).show();
		}else{
			activity.showProperties();
		}
		
		
		}

	 /**
	  * The dialog cannot be cancelled, so the user waits for the load to finish.
	  */
	 protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity).setTitle(R.string.openingFile)
				.setMessage(R.string.opening_desc).setCancelable(false)
				.setThemeColor(activity.getResources().getColor(R.color.theme_color))
				.show();
	}

}
