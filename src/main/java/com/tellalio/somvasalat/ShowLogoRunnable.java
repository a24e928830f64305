package com.tellalio.somvasalat;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Splash step that reveals the first logo, replacing fadeAnimation with a new fade.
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
		activity.logoView = (ImageView)activity.findViewById(R.id.logo);
		activity.logoView.setVisibility(View.VISIBLE);
		activity.fadeAnimation = AnimationUtils.loadAnimation(
		activity.getApplicationContext(), R.anim.fade);
		activity.logoView.startAnimation(activity.fadeAnimation);
	}

}
