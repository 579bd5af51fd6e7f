package com.fenrano.animator.utils;

import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.fenrano.animator.animation.Animation;
import com.fenrano.animator.animation.MainView;
import com.fenrano.animator.body.Z_Stickfigure;
import com.fenrano.animatorlite.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Where animations, figures and exports live, and reading and writing .anim and .stick files in
 * the Java serialization their classes define.
 */
public class AnimationStorage {

	/**
	 * The folder in the pref_dir_key preference, by default Animations on external storage.
	 */
	public static File getAnimationDir(Context context) {
		String path = PreferenceManager.getDefaultSharedPreferences(context).getString(
				context.getString(R.string.pref_dir_key),
				Environment.getExternalStorageDirectory().getPath() + "/Animations/");
		return new File(path);
	}

	public static void setAnimationDir(Context context, File dir) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(context.getString(R.string.pref_dir_key), dir.getPath()).commit();
	}

	public static File getStickfigureDir(Context context) {
		return new File(getAnimationDir(context), "Stickfigures");
	}

	public static File getGifDir(Context context) {
		return getGifDir(getAnimationDir(context));
	}

	public static File getGifDir(File animationDir) {
		return new File(animationDir, "Gifs");
	}

	public static File getVideoDir(Context context) {
		return getVideoDir(getAnimationDir(context));
	}

	public static File getVideoDir(File animationDir) {
		return new File(animationDir, "Videos");
	}

	public static File getAnimationFile(Context context, Animation animation) {
		return new File(getAnimationDir(context), animation.getFilename() + ".anim");
	}

	/**
	 * Reads an animation ready to draw; its filename follows the file's name. Null when the file
	 * is missing or not an animation.
	 */
	public static Animation loadAnimation(Context context, File file) {
		try {
			Animation animation = (Animation) readObject(file);
			String name = file.getName();
			animation.setFilename(name.endsWith(".anim") ? name.substring(0, name.length() - 5) : name);
			animation.reAssignAll(context);
			return animation;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Reads a custom figure from a .stick file, or null when it can't be read.
	 */
	public static Z_Stickfigure loadStickfigure(Context context, File file) {
		try {
			return (Z_Stickfigure) readObject(file);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Writes the animation to its .anim file in the animation folder and marks the view saved.
	 * With notify the user is told how it went.
	 */
	public static void saveAnimation(Context context, Animation animation, MainView mainView, boolean notify) {
		boolean ok;
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getAnimationFile(context, animation)));
			try {
				out.writeObject(animation);
			} finally {
				out.close();
			}
			ok = true;
		} catch (IOException e) {
			ok = false;
		}
		if (ok && mainView != null) {
			mainView.saved = true;
		}
		if (notify) {
			Toast.makeText(context, ok ? R.string.anim_saved : R.string.anim_save_error,
					Toast.LENGTH_SHORT).show();
		}
	}

	private static Object readObject(File file) throws IOException, ClassNotFoundException {
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}
}
