/*
 * Holds an animation as an ordered list of Frame objects plus one Background and a filename, and
 * serializes them with a version number. Frames are added, replaced, removed and looked up by
 * index, and retrieveFrame returns null past the end instead of throwing. reAssignAll reads the
 * point and stroke sizes from the default shared preferences and pushes them to every frame after
 * that frame's reassignAll.
 */
package com.fenrano.animator.animation;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenrano.resources.StringIds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class Animation implements Serializable {

	private static final long serialVersionUID = -1252491111333238473L;
	
	/**
	 * Written after the default fields so readObject can tell which layout follows.
	 */
	private static final int VERSION = 1;

	private Background background;
	private ArrayList frames = new ArrayList();
	private String filename;

	public Animation() {
		setBackground(new Background());
	}

	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		in.defaultReadObject();
		
		// Fields are read only when the stored version is 1, in the order writeObject writes them:
		// filename, background, frames.
		final int version = in.readInt();
		
		if (version == 1) {
			filename = (String) in.readObject();
		
		background = (Background) in.readObject();
		frames = (ArrayList) in.readObject();
		}
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		
		out.writeInt(VERSION);
		
		out.writeObject(filename);
		out.writeObject(background);
		out.writeObject(frames);

	}

	public void addFrame(Frame frame) {
		frames.add(frame);
	}

	public void addFrame(Frame frame, int location) {
		frames.add(location, frame);
	}

	public int getAnimationLength() {
		return frames.size();
	}

	public Background getBackground() {
		return background;
	}

	public String getFilename() {
		return filename;
	}

	public ArrayList getFrames() {
		return frames;
	}

	public void reAssignAll(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		// Preference values are stored as strings; absent keys fall back to 5 and 8, and a
		// non-numeric value makes parseInt throw NumberFormatException.
		int PSize = Integer.parseInt(prefs.getString(context.getString(StringIds.pref_size_key), "5"));
		int SSize = Integer.parseInt(prefs.getString(context.getString(StringIds.pref_stroke_key), "8"));

		Iterator me = frames.iterator();
		while (me.hasNext()) {
			Frame frame = (Frame) me.next();
			frame.reassignAll();
			frame.setPSize(PSize);
			frame.setSSize(SSize);
		}
	}

	public void removeFrame(int location) {
		frames.remove(location);
	}

	public Frame retrieveFrame(int location) {
		// Only the upper bound is checked: for three frames an index of 3 gives null, while a
		// negative index still reaches get and throws.
		if (location >= frames.size()) {
			return null;
		}
		else {
		return (Frame) frames.get(location);
		}
	}
	public void setBackground(Background background) {
		this.background = background;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setFrame(Frame frame, int index) {
		frames.set(index, frame);
	}

}
