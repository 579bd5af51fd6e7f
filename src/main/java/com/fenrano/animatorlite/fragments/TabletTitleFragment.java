/*
 * Runs the title screen's file browser: a list of animation files from the animation directory, a
 * list of actions on the chosen file, and a child thumbnail panel that previews it. onCreateView
 * builds the views. onActivityCreated then creates the directories, fills the file list and
 * installs the panel and actions, and onResume reloads the files on each return. Choosing a row
 * sets selectedFile and selectedPosition and starts a LoadAnimationTask. The listener classes in
 * this package read those fields and call back into the package-private methods here.
 */
package com.fenrano.animatorlite.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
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
import com.fenrano.animatorlite.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import ui.widget.list.action.ActionItem;
import ui.widget.list.action.ActionItemAdapter;

/**
 * Lists: position 0 of tabletList is the "new animation" header, so file i is at list position i +
 * 1. actionList holds the file actions and stays disabled until a file is chosen.
 */
@SuppressLint({ "NewApi", "CommitTransaction" })
public class TabletTitleFragment extends Fragment implements FilenameDialogListener {
	/** Loaded animation */
	Animation currentAnimation = null;
	/** The directory where animations are saved */
	File animDir;
	/** List adapter for the file list */
	AnimationFileListAdapter adapter;
	/** Table that holds a list of all the animation files. */
	ListView tabletList;
	/** Table that holds a list of all the file editing options */
	ListView actionList;
	/** Fragment that displays a thumbnail of the animation */
	ThumbnailFragment tabletPanel;
	// Index of the chosen file in animFiles, which is its list position minus the header row.
	int selectedPosition = 0;
	// Null until a file row is chosen.
	File selectedFile;
	/** List of all animation files in the current directory */
	File[] animFiles;
	/** Stored preferences */
	private SharedPreferences prefs;





	/** Method that is called when the fragment is created.
	 * Initializes the options menu and preferences.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		// Load preferences
		loadPreferences();

	}

	final void showRenameDialog(File file) {
		String fileName = file.getName();
		// Files in the list pass TabletAnimFileFilter, which needs a dot before an extension
		// containing "anim", so a dot is always found. The dialog is prefilled with the part
		// before it, e.g. "walk.anim" gives "walk".
		fileName = fileName.substring(0, fileName.lastIndexOf("."));
		FilenameDialog dialog = FilenameDialog.newInstance(renameCallback, fileName, true);
		dialog.show(getFragmentManager(), "filenameDialog");
	}


	// Held as a field, so every rename dialog reports to the same RenameCallback, which works on
	// selectedFile.
	FilenameDialogListener renameCallback = new RenameCallback(this);


	// Starts PlayActivity, passing the file's index in animFiles under "position".
	final void openPlayer(File file, int position) {
		Intent intent = new Intent(getActivity(), PlayActivity.class);
		intent.putExtra("position", position);
		startActivity(intent);

	}

	// Position 0 is the header: it opens a filename dialog for a new animation, whose result comes
	// to onConfirmed, and unchecks the header so it does not stay highlighted. Any other position
	// p maps to animFiles[p - 1]. For example, position 3 loads animFiles[2] in the background,
	// sets selectedPosition to 2, enables the action list and checks row 3.
	@SuppressLint("NewApi")
	void onListItemChosen(AdapterView l, int position) {
		if (position == 0) {
			FilenameDialog filenamedialog = FilenameDialog.newInstance(TabletTitleFragment.this, true);
			filenamedialog.setCancelable(true);
			// Retained so the dialog fragment survives configuration changes such as rotation.
			filenamedialog.setRetainInstance(true);
			filenamedialog.show(getFragmentManager(), "filenameDialog");
			tabletList.setItemChecked(0, false);
		} else {
			// Cleared first so the previous file's animation is not left in place while the new
			// one loads; LoadAnimationTask sets it again once loading succeeds.
			currentAnimation = null;
			l.setSelection(position);
			selectedFile = animFiles[position - 1];
			new LoadAnimationTask(this, selectedFile, tabletPanel).execute();
			actionList.setEnabled(true);
			// View.setAlpha exists only from Honeycomb (API 11) on, so older devices skip the
			// dimming.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				actionList.setAlpha(1.0f);
			}
			selectedPosition = position - 1;
			tabletList.setItemChecked(position, true);
		}
	}

	// Result of the new-animation dialog: starts MainActivity with the typed name, untrimmed,
	// under "extra_a".
	@Override
	public void onConfirmed(EditText editText) {
		Intent intent = new Intent(getActivity(), MainActivity.class);
		intent.putExtra("extra_a", editText.getText().toString());

		startActivity(intent);
	}

	@Override
	public void onCancelled() {}

	// Renames inside animDir to the given name plus ".anim", so "walk" becomes walk.anim. A false
	// result from File.renameTo only shows a toast. The list is reloaded and the action list
	// disabled either way, so the next action needs a fresh choice.
	final void renameFile(File file, String text) {
		File newName = new File(animDir, text + ".anim");
		boolean result = file.renameTo(newName);
		if (result) {
			Toast.makeText(getActivity(), R.string.title_rename_success, Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(getActivity(), R.string.title_rename_failed, Toast.LENGTH_SHORT).show();
		}
		refreshList();
		adapter.notifyDataSetChanged();
		adapter.notifyDataSetInvalidated();
		actionList.setEnabled(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			actionList.setAlpha(0.5f);
		}
	}


	// setCancelable(false) keeps back presses and outside touches from closing the dialog.
	private void showMessageDialog(int title, String content) {
		MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).title(title)
				.content(content)
				.positiveText(android.R.string.ok)
				.show();
		dialog.setCancelable(false);
	}


	// Like showMessageDialog but with a fixed heading; used for the change notes shown after an
	// update.
	private void showNewTitleDialog(String content) {
		MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).title(R.string.title_new_title)
				.content(content)
				.positiveText(android.R.string.ok)
				.show();
		dialog.setCancelable(false);
	}


	/** Checks whether the animation directory and its subdirectories
	 *  exist. If they don't, it will attempt to create them.
	 *  @return True if they exist or if they were created successfully.
	 */
	private boolean ensureDirectories() {
		// The directories are handled in order: animation, then GIF, then video. Each is tried
		// only if the one before exists or was made, and the first failure shows one toast and
		// skips the rest. mkdir creates a single level, so each parent must already exist.
		boolean dirCreated = true;
		if (!animDir.exists()) {
			dirCreated = animDir.mkdir();
		}
		if (!dirCreated) {
			Toast.makeText(getActivity(), R.string.title_mkdirs_error, Toast.LENGTH_LONG)
					.show();
		} else {
			if (!AnimationStorage.getGifDir(getActivity()).exists()) {
				dirCreated = AnimationStorage.getGifDir(getActivity()).mkdir();
			}
			if (!dirCreated) {
				Toast.makeText(getActivity(), R.string.title_mkdirs_error, Toast.LENGTH_LONG)
						.show();
			} else {
				if (!AnimationStorage.getVideoDir(getActivity()).exists()) {
					dirCreated = AnimationStorage.getVideoDir(getActivity()).mkdir();
				}
				if (!dirCreated) {
					Toast.makeText(getActivity(), R.string.title_mkdirs_error, Toast.LENGTH_LONG)
							.show();
				}
			}
		}
		return dirCreated;
	}

	// Reloads animFiles from animDir through TabletAnimFileFilter and hands them to the adapter,
	// which is created here only if it does not exist yet. If the directory is missing, animFiles
	// and the list keep their old contents.
	final void refreshList() {
		if (animDir.exists()) {
			FilenameFilter filter = new TabletAnimFileFilter(this);
			animFiles = animDir.listFiles(filter);
			if (adapter == null) {
				adapter = new AnimationFileListAdapter(getActivity(), animFiles);
			}
			adapter.setFiles(animFiles);
			adapter.notifyDataSetChanged();
			adapter.notifyDataSetInvalidated();
		}
	}

	/** Show a dialog box where the user can confirm or cancel
	 *  the deletion of a file.
	 *  @param file The file to delete.
	 *  @param position The position of the file in the list.
	 */
	final void confirmDelete(File file, int position) {
		// The listener holds the file and position, so the delete acts on them even if the
		// selection changes while the dialog is open.
		TabletDeleteClickListener listener = new TabletDeleteClickListener(this, file, position);
		ConfirmDialog dialog = ConfirmDialog.newInstance(listener,
				getString(R.string.confirm_delete) + " " + file.getName());
		dialog.show(getFragmentManager(), "deleteDialog");
	}




	// Opens FrameEditActivity on the file's path under "uri", starting at frame 0 under "frameno".
	final void openFrameEditor(File file, int position) {
		Intent intent = new Intent(getActivity(), FrameEditActivity.class);
		intent.putExtra("uri", file.getPath());
		intent.putExtra("frameno", 0);
		startActivity(intent);
	}





	// Runs after onCreateView, so tabletList and actionList already exist here.
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		adapter = new AnimationFileListAdapter(getActivity());
		animDir = AnimationStorage.getAnimationDir(getActivity());
		tabletList.setAdapter(adapter);

		// If the directories cannot be made, a directory picker is shown instead of the list. Its
		// RefreshDirClickListener re-reads animDir and fills the list later.
		if (!ensureDirectories()) {
			DialogFragment dialog = DirectoryPickerDialog.newInstance(true,
					new RefreshDirClickListener(this));
			dialog.show(getFragmentManager(), "DirDialog");
		} else {
			refreshList();
		}
		// The thumbnail panel is a child fragment placed in the title_tab_load_filename container;
		// LoadAnimationTask and the delete listener draw into it.
		tabletPanel = ThumbnailFragment.newInstance();
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.replace(R.id.title_tab_load_filename,
				tabletPanel);
		transaction.commit();
		// These four items must stay in the order of the switch in FileActionClickListener: edit,
		// play, rename and delete at positions 0 to 3.
		List<ActionItem> listItems = new ArrayList<ActionItem>();
		listItems.add(new ActionItem(R.string.tablet_load_title, R.string.tablet_load_desc,
				R.drawable.icon_drive));
		listItems.add(new ActionItem(R.string.tablet_play_title, R.string.tablet_play_desc,
				R.drawable.icon_play));
		listItems.add(new ActionItem(R.string.tablet_rename_title, R.string.tablet_rename_desc,
				R.drawable.icon_text));
		listItems.add(new ActionItem(R.string.tablet_delete_title, R.string.tablet_delete_desc,
				R.drawable.icon_delete));
		ActionItemAdapter actionAdapter = new ActionItemAdapter(getActivity(),
				listItems);
		actionList.setAdapter(actionAdapter);

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		menu.clear();
		inflater.inflate(R.menu.title, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_title, container, false);
		BitmapDrawable backgroundPattern = (BitmapDrawable) getResources().getDrawable(
				R.drawable.bg_striped);
		backgroundPattern.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		v.findViewById(R.id.tablet_layout).setBackgroundDrawable(backgroundPattern);
		tabletList = (ListView) v.findViewById(R.id.tablet_list);
		tabletList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		View headerView = inflater.inflate(R.layout.new_animation, null);
		// The header takes list position 0 and can be chosen, so each file sits one position above
		// its index in animFiles.
		tabletList.addHeaderView(headerView, headerView, true);
		tabletList.setSelector(R.drawable.selectable_background_theme);
		actionList = (ListView) v.findViewById(R.id.tablet_list2);
		tabletList.setLongClickable(false);
		actionList.setLongClickable(false);
		actionList.setOnItemClickListener(new FileActionClickListener(this));
		tabletList.setOnItemClickListener(new ListItemClickListener(this));
		tabletList.setOnItemSelectedListener(new ListItemSelectedListener(this));

		// Stays disabled and dimmed until a file is chosen in onListItemChosen.
		actionList.setEnabled(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			actionList.setAlpha(0.5f);
		}

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every return to the screen, so files added, renamed or removed elsewhere show
		// up.
		refreshList();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			adapter.notifyDataSetInvalidated();
		}
	}





	// Writes a default only for each setting key that is missing and leaves existing values alone.
	// It then compares the stored version with the app_version string.
	private void loadPreferences() {
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		SharedPreferences.Editor editor = prefs.edit();
		if (!prefs.contains(getString(R.string.pref_dir_key))) {
			editor.putString(getString(R.string.pref_dir_key),
					Environment.getExternalStorageDirectory().getPath() + "/Animations/");
		}
		if (!prefs.contains(getString(R.string.pref_size_key))) {
			editor.putString(getString(R.string.pref_size_key), "10");
		}
		if (!prefs.contains(getString(R.string.pref_color_key))) {
			editor.putInt(getString(R.string.pref_color_key), Color.LTGRAY);
		}
		if (!prefs.contains(getString(R.string.pref_stroke_key))) {
			editor.putString(getString(R.string.pref_stroke_key), "8");
		}
		if (!prefs.contains(getString(R.string.pref_playback_key))) {
			editor.putString(getString(R.string.pref_playback_key), "15");
		}
		if (!prefs.contains(getString(R.string.pref_repeat_key))) {
			editor.putBoolean(getString(R.string.pref_repeat_key), true);
		}
		if (!prefs.contains(getString(R.string.pref_onion_key))) {
			editor.putBoolean(getString(R.string.pref_onion_key), true);
		}
		// The two branches below commit the defaults above together with the version key; the
		// commit at the end saves them when the version is unchanged.
		if (!prefs.contains(getString(R.string.app_version_key))) {
			// First run: stores the current version and shows the welcome message.
			int version = Integer.parseInt(getString(R.string.app_version));
			editor.putInt(getString(R.string.app_version_key), version);
			editor.commit();
			showMessageDialog(R.string.title_newapp_title, getString(R.string.title_version_0));
		} else {
			int version = Integer.parseInt(getString(R.string.app_version));
			int current = prefs.getInt(getString(R.string.app_version_key), 0);
			// For a newer app version, the message joins the title_version texts from 9 down to
			// current + 1; current 6 gives 9, 8 and 7. A stored version outside 1 to 8 leaves the
			// message empty. The version is stored again, so the dialog shows only once.
			if (version > current) {
				String message = "";
				if (current == 1) {
					message = getString(R.string.title_version_9) + getString(R.string.title_version_8) + getString(R.string.title_version_7) + getString(R.string.title_version_6) + getString(R.string.title_version_5) + getString(R.string.title_version_4) + getString(R.string.title_version_3) + getString(R.string.title_version_2);
				} else if (current == 2) {
					message = getString(R.string.title_version_9) + getString(R.string.title_version_8) + getString(R.string.title_version_7) + getString(R.string.title_version_6) + getString(R.string.title_version_5) + getString(R.string.title_version_4) + getString(R.string.title_version_3);
				} else if (current == 3) {
					message = getString(R.string.title_version_9) + getString(R.string.title_version_8) + getString(R.string.title_version_7) + getString(R.string.title_version_6) + getString(R.string.title_version_5) + getString(R.string.title_version_4);
				} else if (current == 4) {
					message = getString(R.string.title_version_9) + getString(R.string.title_version_8) + getString(R.string.title_version_7) + getString(R.string.title_version_6) + getString(R.string.title_version_5);
				} else if (current == 5) {
					message = getString(R.string.title_version_9) + getString(R.string.title_version_8) + getString(R.string.title_version_7) + getString(R.string.title_version_6);
				} else if (current == 6) {
					message = getString(R.string.title_version_9) + getString(R.string.title_version_8) + getString(R.string.title_version_7);
				} else if (current == 7) {
					message = getString(R.string.title_version_9) + getString(R.string.title_version_8);
				} else if (current == 8) {
					message = getString(R.string.title_version_9);
				}
				editor.putInt(getString(R.string.app_version_key), version);
				editor.commit();
				showNewTitleDialog(message);
			}
		}
		editor.commit();
	}


}
