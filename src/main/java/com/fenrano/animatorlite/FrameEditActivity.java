/*
 * Shows one frame of an animation, lets the user step to the previous or next frame, and opens the
 * shown frame in MainActivity. onCreate reads the start index, then either takes the animation
 * from the "open" extra and shows it at once, or starts OpenFrameEditTask with the "uri" path.
 * onAnimationLoaded clamps the index and draws it. showFrame then redraws the view, subtitle and
 * arrow states after every step. Clicks are ignored while animation is still null.
 */
package com.fenrano.animatorlite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.fenrano.animator.animation.Animation;
import com.fenrano.animator.animation.FrameView;

/**
 * The frame viewer: shows one frame of an animation ("open", or loaded from the path "uri") with
 * its background, steps between frames, and opens the shown frame in the editor.
 */
public class FrameEditActivity extends ActionBarActivity implements View.OnClickListener {

	Animation animation;
	private FrameView frameView;
	private int frameIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frame_edit);
		frameView = (FrameView) findViewById(R.id.frame_view);
		findViewById(R.id.frame_prev).setOnClickListener(this);
		findViewById(R.id.frame_next).setOnClickListener(this);
		findViewById(R.id.frame_edit).setOnClickListener(this);
		// A missing "frameno" extra starts at frame 0.
		frameIndex = getIntent().getIntExtra("frameno", 0);
		if (getIntent().hasExtra("open")) {
			animation = (Animation) getIntent().getSerializableExtra("open");
			onAnimationLoaded();
		} else {
			new OpenFrameEditTask(this, getIntent().getStringExtra("uri")).execute();
		}
	}

	/** Shows the requested frame, kept within the animation's frames. */
	void onAnimationLoaded() {
		getSupportActionBar().setTitle(animation.getFilename());
		// Clamps to 0..length-1; e.g. frameno 7 with 5 frames gives 4, and an empty animation
		// gives 0.
		frameIndex = Math.max(0, Math.min(frameIndex, animation.getAnimationLength() - 1));
		showFrame();
	}

	private void showFrame() {
		int length = animation.getAnimationLength();
		// With no frames nothing is drawn, but the subtitle still reads "1/0".
		if (length > 0) {
			frameView.AddFrame(animation.retrieveFrame(frameIndex), animation.getBackground());
		}
		getSupportActionBar().setSubtitle((frameIndex + 1) + "/" + length);
		findViewById(R.id.frame_prev).setEnabled(frameIndex > 0);
		// Disabling the arrows at either end keeps frameIndex in range, e.g. index 4 of 5 disables
		// next.
		findViewById(R.id.frame_next).setEnabled(frameIndex < length - 1);
	}

	@Override
	public void onClick(View v) {
		if (animation == null) {
			return;
		}
		if (v.getId() == R.id.frame_prev) {
			frameIndex--;
			showFrame();
		} else if (v.getId() == R.id.frame_next) {
			frameIndex++;
			showFrame();
		} else {
			Intent editor = new Intent(this, MainActivity.class);
			editor.putExtra("animation-key", animation);
			editor.putExtra("position-key", frameIndex);
			startActivity(editor);
		}
	}
}
