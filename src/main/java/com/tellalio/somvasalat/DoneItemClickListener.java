/*
 * Item-click listener for the done list that keeps the activity it was built with; a tap runs no
 * code.
 */
package com.tellalio.somvasalat;

import android.view.View;
import android.widget.AdapterView;

class DoneItemClickListener implements AdapterView.OnItemClickListener
{
	final DoneListActivity doneActivity;
	
	DoneItemClickListener(DoneListActivity activity)
	{
		doneActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) 
	{
	}

}
