/*
 * Lets the user browse folders and store a writable one as the animation folder. build picks the
 * start folder, either external storage or the current animation folder. refreshList fills entries
 * and the adapter with the visible subfolders of currentDir. Each tap changes currentDir, refills
 * the list and updates the path label. The positive button saves currentDir through
 * AnimationStorage, then runs onSelected with a null view.
 */
package com.fenrano.animator.dialog;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.SimpleDialogFragment;
import com.fenrano.animator.utils.AnimationStorage;
import com.fenrano.animator.utils.FileListAdapter;
import com.fenrano.animatorlite.R;
import com.fenrano.resources.IdRes;
import com.fenrano.resources.LayoutRes;
import com.fenrano.resources.StringIds;

import java.io.File;
import java.io.FilenameFilter;

public class DirectoryPickerDialog extends SimpleDialogFragment{

	File currentDir;
	TextView pathText;
	ListView listView;
	View.OnClickListener onSelected;
	FileListAdapter adapter;
	boolean externalRoot;
	String[] entries;
	
	public static DirectoryPickerDialog newInstance(boolean externalRoot,View.OnClickListener onSelected) {
		DirectoryPickerDialog result = new DirectoryPickerDialog();
		result.onSelected = onSelected;
		result.externalRoot = externalRoot;
		return result;
	}
	
	/**
	 * Lists non-hidden subfolders of currentDir into entries and the adapter, so the adapter must
	 * already exist; a folder that does not exist leaves both unchanged.
	 */
	final void refreshList(){
		if(currentDir.exists()){
			FilenameFilter filter = new FilenameFilter(){
				@Override
				public boolean accept(File dir, String filename) {
					File newFile = new File(dir,filename);
					// Plain files are rejected, so only folders reach the list.
					if(newFile.isFile() && !newFile.isDirectory())
						return false;
					else if(newFile.isHidden())
						return false;
					else
						return true;
				}
			};
			
			// A folder named sdcard, in any letter case, gets no Up row; any other folder gets Up
			// at index 0 with its subfolders shifted by one, so subfolders a and b become Up, a,
			// b.
			if(!currentDir.getName().equalsIgnoreCase("sdcard")){
				String[] resultList = currentDir.list(filter);
				// unreadable directories give no listing
				if(resultList == null)
					resultList = new String[0];
				entries = new String[resultList.length + 1];
				entries[0] = "Up";
				for(int i = 0;i<resultList.length;i++){
					entries[i+1] = resultList[i];
				}
				adapter.setItems(entries, true,false);
			}
			else{
				entries = currentDir.list(filter);
				adapter.setItems(entries,false, false);
			}
			
		}
	}
	
	@Override
	public MaterialDialog.Builder build(MaterialDialog.Builder builder) {
		builder.title(StringIds.dialog_dir_title);
		 
		View root = LayoutInflater.from(getActivity()).inflate(LayoutRes.dialog_dirpicker, null);
		builder.customView(root, false);
		// Only a writable choice dismisses the dialog, in onPositive.
		builder.autoDismiss(false);
		
		if(externalRoot)
			currentDir = Environment.getExternalStorageDirectory();
		else
			currentDir = AnimationStorage.getAnimationDir(getActivity());
			
		// The adapter is created before refreshList, which writes into it.
		adapter = new FileListAdapter(getActivity(), false);
		refreshList();
		
		
		pathText = (TextView) root.findViewById(IdRes.dir_text);
		listView = (ListView) root.findViewById(IdRes.dir_list);
		
		pathText.setText(currentDir.getPath());
		
		listView.setAdapter(adapter);
		listView.setSelector(R.drawable.selectable_background_theme);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Any row after 0 is a subfolder name appended to currentDir; with Up, a, b,
				// tapping row 2 opens currentDir/b.
				if(position != 0){
					currentDir = new File(currentDir, entries[position]);
					refreshList();
					adapter.notifyDataSetChanged();
					pathText.setText(currentDir.getPath());
				}
				else if(entries[0] == "Up"){
					// the root directory has no parent to go up to
					if(currentDir.getParent() != null)
						currentDir = new File(currentDir.getParent());
					refreshList();
					adapter.notifyDataSetChanged();
					pathText.setText(currentDir.getPath());
				}
				else{
					// Reached for row 0 when it is not the Up row, as in an sdcard listing, where
					// row 0 is a real folder.
					currentDir = new File(currentDir, entries[position]);
					refreshList();
					adapter.notifyDataSetChanged();
					pathText.setText(currentDir.getPath());
				}
			}
		});
		
		builder.positiveText(StringIds.dialog_dir_btn);
		
		builder.callback(new MaterialDialog.ButtonCallback(){
			@Override
			public void onPositive(MaterialDialog dialog) {
				// Only a writable folder is saved; otherwise a toast is shown and the user can
				// keep browsing.
				if(currentDir.canWrite()){
					dismiss();
					AnimationStorage.setAnimationDir(getActivity(), currentDir);
					onSelected.onClick(null);
				}
				else
					Toast.makeText(getActivity(), StringIds.cannot_write, Toast.LENGTH_LONG).show();
			}
		});
		
		return builder;
	}

}
