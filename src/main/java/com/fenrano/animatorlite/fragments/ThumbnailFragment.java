/*
 * Shows one animation thumbnail in three states that share a single layout: a progress bar while
 * loading, a text for a placeholder or error, and the ThumbnailView once it reports through
 * onLoad. Callers switch states with showLoading, showAnimation, showPlaceholder and showError.
 * Each of these touches views looked up in onCreateView, so they can only be called after the view
 * exists.
 */
package com.fenrano.animatorlite.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrano.animator.animation.Animation;
import com.fenrano.animator.animation.ThumbnailView;
import com.fenrano.animator.animation.ThumbnailView.OnLoadListener;
import com.fenrano.animatorlite.R;

public class ThumbnailFragment extends Fragment implements OnLoadListener
{
	Animation animation;
	ThumbnailView thumbnail;
	ProgressBar progressBar;
	TextView thumbText;
	
	public static ThumbnailFragment newInstance() 
	{
		return new ThumbnailFragment();
	}

	public void showError(int message)
	{
		thumbText.setText(message);
		thumbText.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		// Clearing the thumbnail's animation means no earlier animation stays set behind the
		// message.
		thumbnail.setSetAnimation(null);
	}
	
	public void showAnimation(Animation animation)
	{
		this.animation = animation;
		this.thumbnail.setSetAnimation(this.animation);
	}
	
	public void showPlaceholder()
	{
		thumbText.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		thumbnail.setSetAnimation(null);
	}
	
	public void showLoading()
	{
		// Only the field is cleared and the ThumbnailView is left as is; onLoad later hides the
		// progress bar again.
		animation = null;
		thumbText.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		View v = inflater.inflate(R.layout.fragment_thumbnail, container,false);
		
		thumbnail     = (ThumbnailView) v.findViewById(R.id.thumbnail_View);
		// Registers this fragment so onLoad fires when the view finishes loading.
		thumbnail     . setOnLoadListener(this);
		progressBar   = (ProgressBar)  v.findViewById(R.id.thumb_bar);
		thumbText     = (TextView)  v.findViewById(R.id.thumb_text);
		
		return v;
	}

	@Override
	public void onLoad() 
	{
		this.thumbnail.setVisibility(View.VISIBLE);
		this.progressBar.setVisibility(View.GONE);
		this.thumbText.setVisibility(View.GONE);
	}
	

	
}
