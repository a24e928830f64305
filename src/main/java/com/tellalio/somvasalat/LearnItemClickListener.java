/*
 * Maps taps on the learn list to screens: the first row opens the paged help view, and each later
 * row opens the description screen with a row-specific "btn" extra. Each handled tap starts one
 * activity from the list activity it was built with.
 */
package com.tellalio.somvasalat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tellalio.somvasalat.utils.help.ViewPagerWithFragments;

class LearnItemClickListener implements AdapterView.OnItemClickListener
{
	final LearnListActivity activity;
	
	LearnItemClickListener(LearnListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) 
	{

		// Positions outside 0 to 13 match no case, so such a tap starts nothing.
		switch(position)
		{

		// Row 0 is the only one that opens ViewPagerWithFragments, and it passes no extra.
		case 0:
			Intent i0 = new Intent(activity, ViewPagerWithFragments.class);
			activity.startActivity(i0);
			break;
		// From here on "btn" equals position plus 99: row 1 sends 100, row 5 sends 104 and row 13
		// sends 112, so a new row needs its own case with the next value.
		case 1:
			Intent i1 = new Intent(activity, Description.class);
			i1.putExtra("btn", 100);
			activity.startActivity(i1);
			break;
		case 2:
			Intent i2 = new Intent(activity, Description.class);
			i2.putExtra("btn", 101);
			activity.startActivity(i2);
			break;
		case 3:
			Intent i3 = new Intent(activity, Description.class);
			i3.putExtra("btn", 102);
			activity.startActivity(i3);
			break;
		case 4:
			Intent i4 = new Intent(activity, Description.class);
			i4.putExtra("btn", 103);
			activity.startActivity(i4);
			break;
		case 5:
			Intent i5 = new Intent(activity,Description.class);
			i5.putExtra("btn", 104);
			activity.startActivity(i5);
			break;
		case 6:
			Intent i6 = new Intent(activity, Description.class);
			i6.putExtra("btn", 105);
			activity.startActivity(i6);
			break;
		case 7:
			Intent i7 = new Intent(activity,Description.class);
			i7.putExtra("btn", 106);
			activity.startActivity(i7);
			break;
		case 8:
			Intent i8 = new Intent(activity, Description.class);
			i8.putExtra("btn", 107);
			activity.startActivity(i8);
			break;
		case 9:
			Intent i9 = new Intent(activity,Description.class);
			i9.putExtra("btn", 108);
			activity.startActivity(i9);
			break;
		case 10:
			Intent i10 = new Intent(activity,Description.class);
			i10.putExtra("btn", 109);
			activity.startActivity(i10);
			break;
		case 11:
			Intent i11 = new Intent(activity,Description.class);
			i11.putExtra("btn", 110);
			activity.startActivity(i11);
			break;
		case 12:
			Intent i12 = new Intent(activity,Description.class);
			i12.putExtra("btn", 111);
			activity.startActivity(i12);
			break;
		case 13:
			Intent i13 = new Intent(activity,Description.class);
			i13.putExtra("btn", 112);
			activity.startActivity(i13);
			break;

		}




	}
}
