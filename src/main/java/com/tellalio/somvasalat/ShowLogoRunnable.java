package com.tellalio.somvasalat;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Splash step that reveals the first logo, replacing firstAnimation with a new fade.
 */
class ShowLogoRunnable implements Runnable
{
	final Splash activity;
	
	ShowLogoRunnable(Splash activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void run() 
	{
		activity.imageTwo = (ImageView)activity.findViewById(R.id.logo);
		activity.imageTwo.setVisibility(View.VISIBLE);
		activity.firstAnimation = AnimationUtils.loadAnimation(
		activity.getApplicationContext(), R.anim.fade);
		activity.imageTwo.startAnimation(activity.firstAnimation);
	}

}
