package com.tellalio.somvasalat;

import com.tellalio.somvasalat.utils.adapter.NamazListAdapter;

/**
 * Replaces the adapter with one built from freshly loaded users.
 */
class RefreshRunnable implements Runnable
{
	final EditUserListActivity activity;
	
	RefreshRunnable(EditUserListActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void run() 
	{
		// loadUsers appends, so the old ids and names go first to keep positions aligned.
		activity.userIds.clear();
		activity.userNames.clear();
		activity.adapter = new NamazListAdapter(activity, activity.loadUsers());
		activity.listView.setAdapter(activity.adapter);
	}
}
