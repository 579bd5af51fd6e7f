/*
 * Runs the start screen. It lists the animation files in the chosen directory and sends taps and
 * context-menu choices to the editor, player, properties screen, rename dialog and delete dialog.
 * On creation it writes default preferences and shows welcome or release notes. Once the activity
 * exists it makes the animation, GIF and video directories, and opens a directory picker if that
 * fails. List positions index the shared files array, and the helper listeners reach selectedFile,
 * adapter and the views through their owner. refreshList reloads from disk on resume and after
 * each rename and delete.
 */
package com.fenrano.animatorlite.fragments;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenrano.animator.animation.Animation;
import com.fenrano.animator.dialog.ConfirmDialog;
import com.fenrano.animator.dialog.DirectoryPickerDialog;
import com.fenrano.animator.dialog.FilenameDialog;
import com.fenrano.animator.dialog.FilenameDialogListener;
import com.fenrano.animator.utils.AnimationStorage;
import com.fenrano.animator.utils.AnimationFileListAdapter;
import com.fenrano.animatorlite.FrameEditActivity;
import com.fenrano.animatorlite.MainActivity;
import com.fenrano.animatorlite.PlayActivity;
import com.fenrano.animatorlite.PropertiesActivity;
import com.fenrano.animatorlite.R;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Lists the saved animation files and lets the user create, edit, play,
 * rename and delete them.
 */
@SuppressLint(
{ "NewApi", "CommitTransaction" })
public class TitleFragment extends Fragment implements OnItemClickListener, FilenameDialogListener
{

	// extras
	SharedPreferences prefs;
	Animation currentAnimation = null;
	// Set in onAttach only when the activity implements FragmentCallback; otherwise it stays null.
	FragmentCallback host;

	// UI elements
	ListView listView;
	// Created in onActivityCreated; refreshList also builds one if it is still null.
	AnimationFileListAdapter adapter;
	// Read from AnimationStorage; DirRefreshClickListener can replace it after the directory
	// picker.
	File directory;
	// Result of the last directory listing; list positions index straight into it, so it must
	// match what the adapter shows.
	File[] files;
	TextView emptyView;

	FloatingActionButton newButton;
	// Set by every tap or context action; TitleRenameListener renames this file when its dialog is
	// confirmed.
	File selectedFile;
	// A separate listener for renames, so this fragment's own onConfirmed and onCancelled stay
	// reserved for creating a new animation.
	FilenameDialogListener renameCallback = new TitleRenameListener(this);

	private void showMessageDialog(int title, String message)
	{
		MaterialDialog dialog = new MaterialDialog.Builder(this.getActivity()).title(title).content(message).positiveText(android.R.string.ok).show();
		// The user has to press OK to close it.
		dialog.setCancelable(false);
	}

	private void showRenameDialog(File file)
	{
		String name = file.getName();
		// Strips the extension so the dialog shows the bare name, e.g. "walk.anim" becomes "walk";
		// the file filter only passes names that contain a dot.
		name = name.substring(0, name.lastIndexOf("."));

		// Passing renameCallback sends the confirmed name to renameFile instead of creating a new
		// animation.
		FilenameDialog dialog = FilenameDialog.newInstance(this.renameCallback, name, true);
		dialog.show(getFragmentManager(), "filenameDialog");
	}

	private void openEditor(File file, int position)
	{
		Intent intent = new Intent(this.getActivity(), FrameEditActivity.class);
		intent.putExtra("uri", file.getPath());
		// The editor opens at the first frame.
		intent.putExtra("frameno", 0);
		startActivity(intent);
	}

	/* Executes the actual rename operation */
	void renameFile(File file, String name)
	{
		// The target stays in the current directory with ".anim" appended, e.g. "run" becomes
		// run.anim.
		File newname = new File(this.directory, name + ".anim");
		boolean res = file.renameTo(newname);
		if (res)
			Toast.makeText(this.getActivity(), R.string.title_rename_success, Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(this.getActivity(), R.string.title_rename_failed, Toast.LENGTH_SHORT).show();

		// Refreshes even when the rename fails, so the list matches the disk.
		refreshList();
	}

	/* Shows a dialog message */
	private void showVersionNotes(String message)
	{
		MaterialDialog dialog = new MaterialDialog.Builder(this.getActivity()).title(R.string.title_new_title).content(message).positiveText(android.R.string.ok).show();
		dialog.setCancelable(false);
	}

	@Override
	public void onCancelled()
	{
		// do nothing!
	}

	@Override
	public void onConfirmed(EditText edit)
	{
		// NEW ANIMATION 
		Intent intent = new Intent(this.getActivity(), MainActivity.class);
		// The typed name reaches MainActivity as the "extra_a" extra.
		intent.putExtra("extra_a", edit.getText().toString());
		startActivity(intent);

	}

	private void openPlayer(File file, int position)
	{
		Intent intent = new Intent(this.getActivity(), PlayActivity.class);
		// PlayActivity receives the list position, not a file path.
		intent.putExtra("position", position);
		startActivity(intent);
	}

	// Creates the animation, GIF and video directories in that order. Each is created only if it
	// is missing and only if the step before it succeeded. At the first mkdir that fails it shows
	// a toast and returns false; mkdir makes only the last path level, so a missing parent also
	// counts as a failure.
	private boolean ensureDirectories()
	{
		boolean ok = true;

		// no animation directory
		if (!this.directory.exists())
			ok = this.directory.mkdir();

		// create failed, deal with it
		if (!ok)
		{
			Toast.makeText(this.getActivity(), R.string.title_mkdirs_error, Toast.LENGTH_LONG).show();
		}
		else
		{// Animations dir ok, check gif and video
			// no gif directory
			if (!AnimationStorage.getGifDir(this.getActivity()).exists())
				ok = AnimationStorage.getGifDir(this.getActivity()).mkdir();

			if (!ok)
			{
				Toast.makeText(this.getActivity(), R.string.title_mkdirs_error, Toast.LENGTH_LONG).show();
			}
			else
			{// Gif dir ok, check video
				// no video directory
				if (!AnimationStorage.getVideoDir(this.getActivity()).exists())
					ok = AnimationStorage.getVideoDir(this.getActivity()).mkdir();

				if(!ok)
					Toast.makeText(this.getActivity(), R.string.title_mkdirs_error, Toast.LENGTH_LONG).show();
			}
		}

		return ok;
	}

	// Lists the directory through AnimFileFilter, hands the array to the adapter, then shows
	// either the list or the empty text. If the directory does not exist nothing changes, and the
	// previous files stay shown.
	final void refreshList()
	{
		if (this.directory.exists())
		{
			FilenameFilter filter = new AnimFileFilter(this);
			files = this.directory.listFiles(filter);

			// Guards against a null adapter; setFiles replaces the array passed here right after.
			if (adapter == null)
				adapter = new AnimationFileListAdapter(this.getActivity(), files);

			adapter.setFiles(files);
			adapter.notifyDataSetChanged();
			// The list shows while the adapter holds files, the empty text otherwise.
			listView.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
			emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
		}
	}

	private void openProperties(File file, int position)
	{
		Intent intent = new Intent(this.getActivity(), PropertiesActivity.class);
		intent.putExtra("uri", file.getPath());
		startActivity(intent);
	}

	// Writes a default for each setting that has no value yet. It then compares the stored app
	// version with the one in resources to choose between a welcome dialog, release notes, or
	// nothing.
	private void initPreferences()
	{
		this.prefs = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
		SharedPreferences.Editor editor = prefs.edit();

		/*
		 * Hacer algo distinto de acuerdo al numero de version del proyecto
		 * 
		 * Aqui se editan las preferencias segun el numero de version de la app
		 * 
		 * Revisa si es una version nueva y si es el caso se muestran las notas
		 * de version para que el usuario las revise.
		 */

		// if there is no directory set, then
		if (!prefs.contains(this.getString(R.string.pref_dir_key)))
			editor.putString(this.getString(R.string.pref_dir_key), Environment.getExternalStorageDirectory().getPath() + "/Animations/");

		if (!prefs.contains(this.getString(R.string.pref_size_key)))
			editor.putString(this.getString(R.string.pref_size_key), "10");

		if (!prefs.contains(this.getString(R.string.pref_color_key)))
			editor.putInt(this.getString(R.string.pref_color_key), Color.LTGRAY);

		if (!prefs.contains(this.getString(R.string.pref_stroke_key)))
			editor.putString(this.getString(R.string.pref_stroke_key), "8");

		if (!prefs.contains(this.getString(R.string.pref_playback_key)))
			editor.putString(this.getString(R.string.pref_playback_key), "15");

		if (!prefs.contains(this.getString(R.string.pref_repeat_key)))
			editor.putBoolean(this.getString(R.string.pref_repeat_key), true);

		if (!prefs.contains(this.getString(R.string.pref_onion_key)))
			editor.putBoolean(this.getString(R.string.pref_onion_key), true);

		// cuando el usuario abre por primera vez la app
		if (!prefs.contains(this.getString(R.string.app_version_key)))
		{
			// First run: it records the current version so later launches can detect an upgrade,
			// and app_version must parse as an integer or this throws NumberFormatException.
			int version = Integer.parseInt(getString(R.string.app_version));
			editor.putInt(this.getString(R.string.app_version_key), version);
			// Committed before the dialog opens, which also saves the defaults queued above.
			editor.commit();

			this.showMessageDialog(R.string.title_newapp_title, this.getString(R.string.title_version_0));
		}
		else
		{
			int new_version = Integer.parseInt(getString(R.string.app_version));
			int old_version = prefs.getInt(this.getString(R.string.app_version_key), 0);

			// current version is newer!
			if (new_version > old_version)
			{
				// Notes are joined newest first, from version 9 down to the one just after the old
				// version; e.g. an old version of 3 gives notes 9, 8, 7, 6, 5, 4. An old version
				// outside 1 to 8 leaves the notes empty.
				String notes = "";
				if (old_version == 1)
					notes = this.getString(R.string.title_version_9) 
							+ this.getString(R.string.title_version_8)
							+ this.getString(R.string.title_version_7)
							+ this.getString(R.string.title_version_6)
							+ this.getString(R.string.title_version_5)
							+ this.getString(R.string.title_version_4)
							+ this.getString(R.string.title_version_3)
							+ this.getString(R.string.title_version_2);
				else
				if (old_version == 2)
					notes = this.getString(R.string.title_version_9) 
							+ this.getString(R.string.title_version_8)
							+ this.getString(R.string.title_version_7)
							+ this.getString(R.string.title_version_6)
							+ this.getString(R.string.title_version_5)
							+ this.getString(R.string.title_version_4)
							+ this.getString(R.string.title_version_3);
				else 
					if (old_version == 3)
					notes = this.getString(R.string.title_version_9) 
							+ this.getString(R.string.title_version_8)
							+ this.getString(R.string.title_version_7)
							+ this.getString(R.string.title_version_6)
							+ this.getString(R.string.title_version_5)
							+ this.getString(R.string.title_version_4);
				else 
					if (old_version == 4)
						notes = 
							this.getString(R.string.title_version_9) 
							+ this.getString(R.string.title_version_8)
							+ this.getString(R.string.title_version_7)
							+ this.getString(R.string.title_version_6)
							+ this.getString(R.string.title_version_5);
					else 
						if (old_version == 5)
						notes = 
							this.getString(R.string.title_version_9) 
							+ this.getString(R.string.title_version_8)
							+ this.getString(R.string.title_version_7)
							+ this.getString(R.string.title_version_6);
						else 
							if (old_version == 6)
								notes = 
									this.getString(R.string.title_version_9) 
									+ this.getString(R.string.title_version_8)
									+ this.getString(R.string.title_version_7);
							else
								if (old_version == 7)
									notes = 
										this.getString(R.string.title_version_9) 
										+ this.getString(R.string.title_version_8);
								else
									if (old_version == 8)
							notes = 
							  this.getString(R.string.title_version_9);

				// Storing the new version makes the notes appear only once per upgrade.
				editor.putInt(this.getString(R.string.app_version_key), new_version);
				editor.commit();

				this.showVersionNotes(notes);
			}
		}
		// Saves the queued defaults on the path where the stored version is not older.
		editor.commit();

	}

	private void confirmDelete(File toDelete, int index)
	{
		// The listener is bound to this file, so deletion happens only when the user confirms in
		// the dialog.
		ConfirmDialog dialog = ConfirmDialog.newInstance(new DeleteClickListener(this, toDelete), this.getString(R.string.confirm_delete) + " " + toDelete.getName());
		dialog.show(getFragmentManager(), "deleteDialog");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// Must be set before ensureDirectories and refreshList, since both read it.
		this.directory = AnimationStorage.getAnimationDir(this.getActivity());
		this.adapter = new AnimationFileListAdapter(this.getActivity());
		// Relies on listView from onCreateView, which the fragment lifecycle runs before this
		// method.
		this.listView.setAdapter(adapter);
		this.registerForContextMenu(this.listView);

		// si sale bien refrescamos la lista normal
		if (this.ensureDirectories())
			this.refreshList();
		// no cumple los mkdir porfavor ingrese un dir
		else
			DirectoryPickerDialog.newInstance(true, new DirRefreshClickListener(this)).show(getFragmentManager(), "DirDialog");

		// Covers the picker path, where refreshList was not called and the new adapter is still
		// empty.
		if (adapter != null && adapter.getCount() == 0)
		{
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}

		// The floating button opens the name dialog for a new animation.
		this.newButton.setOnClickListener(new NewFileClickListener(this));
	}

	@Override
	public void onAttach(Activity a)
	{
		super.onAttach(a);

		// A failed cast is swallowed, which leaves host null.
		try
		{
			// this will throw ClassCastException if "a" doesn't implement
			// FragmentCallback
			host = (FragmentCallback) a;

		}
		catch (ClassCastException e)
		{
			// for now I don't care
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		// info.position is the long-pressed row and is used as an index into files.
		AdapterView.AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();

		switch (item.getItemId())
		{
			// PLAY ANIMATION
			case R.id.title_context_play:
				this.selectedFile = this.files[info.position];
				this.openPlayer(this.selectedFile, info.position);
				return true;
			// EDIT ANIMATION
			case R.id.title_context_edit:
				this.selectedFile = this.files[info.position];
				this.openEditor(this.selectedFile, info.position);
				return true;
			// DELETE ANIMATION
			case R.id.title_context_delete:
				this.selectedFile = this.files[info.position];
				this.confirmDelete(this.selectedFile, info.position);
				return true;
			// RENAME ANIMATION
			case R.id.title_context_rename:
				this.selectedFile = this.files[info.position];
				this.showRenameDialog(this.selectedFile);
				return true;
			// PROPERTIES ANIMATION
			case R.id.title_context_properties:
				this.selectedFile = this.files[info.position];
				this.openProperties(this.selectedFile, info.position);
				return true;
		}
		// Items that match no case are also reported as handled.
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setHasOptionsMenu(true);
		// Runs before any view exists, so it relies only on the activity for preferences, strings
		// and dialogs.
		this.initPreferences();

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo)
	{
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = this.getActivity().getMenuInflater();
		// Every row gets the same menu.
		inflater.inflate(R.menu.title_context, menu);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.title, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		View v = inflater.inflate(R.layout.fragment_title, container, false);

		// @formatter:off
		this.listView   = (ListView) v.findViewById(android.R.id.list);
		// Plain taps go to onItemClick.
		this.listView   . setOnItemClickListener(this);
		this.registerForContextMenu(listView);
		this.emptyView  = (TextView) v.findViewById(R.id.title_empty);
		this.newButton  = (FloatingActionButton) v.findViewById(R.id.title_new);
		this.newButton  . setColorNormalResId(R.color.theme_color);
		this.newButton  . setColorPressedResId(R.color.theme_tertiary_color);
		this.newButton  . setIcon(R.drawable.ic_action_new);
		// @formatter:on

		// bounce the new button into place after a delay
		ObjectAnimator anim = ObjectAnimator.ofFloat(this.newButton, "translationY", new float[] { -100.0F, 0.0F });
		// Starts 10 s after the view is made and drops the button from 100 px above its place with
		// a one-second bounce.
		anim.setDuration(1000L);
		anim.setInterpolator(new BounceInterpolator());
		anim.setStartDelay(10000L);
		anim.start();

		return v;
	}

	@Override
	public void onItemClick(AdapterView adapter, View view, int position, long l)
	{
		// A plain tap opens the tapped file in the editor at frame 0.
		this.selectedFile = this.files[position];
		this.openEditor(this.selectedFile, position);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Reloads on return from other screens, so files created, renamed or deleted there show
		// up.
		this.refreshList();

	}

}
