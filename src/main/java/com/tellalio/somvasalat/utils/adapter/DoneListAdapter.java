/*
 * Binds each DoneItem to a row view that shows the date and time, the read and remaining counts
 * and the kind label, and attaches a ConfirmClickListener to the row image. While binding, it
 * records in checkedStates whether each position may still be confirmed, and the listener reads
 * that flag on tap.
 */
package com.tellalio.somvasalat.utils.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellalio.somvasalat.R;
import com.tellalio.somvasalat.utils.DoneItem;

import java.util.HashMap;
import java.util.Vector;

@SuppressLint("UseSparseArrays")
public class DoneListAdapter extends BaseAdapter {

		private Vector items;
		Activity activity;
		/**
		 * Keyed by row position and true while remaining is nonzero. Entries are written only when
		 * getView binds a row.
		 */
		HashMap checkedStates;
		int user_id;
		
		

		public DoneListAdapter(Activity activity, Vector items,int user_id) {
			this.activity = activity;
			this.items = items;
			this.user_id = user_id;
			checkedStates = new HashMap();
		}

		public DoneItem getItemAt(int position) {
			return (DoneItem) items.elementAt(position);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return getItemAt(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView( int position, View view, ViewGroup parent) {
			final DoneItem row = getItemAt( position);

			if (view == null) {
				view = activity.getLayoutInflater().inflate(R.layout.list_sample_row3, null, false);
			}
			
			// The font asset is loaded again on every bind, whether or not the view is recycled.
			Typeface tf = Typeface.createFromAsset(activity.getAssets(), "font/font.ttf");
			TextView date_time = (TextView) view.findViewById(R.id.date_time);
			date_time.setTypeface(tf);
			
			String date = row.getDate();
			String time = row.getTime();
			
			
			// A row without a date shows fixed placeholder labels for both date and time.
			if(row.getDate() == null)
			{
				date = "تاریخ";
				time = "زمان";
			}
			
			date_time.setText(date+"\n"+time);
			
			
			TextView number = (TextView) view.findViewById(R.id.text2);
			number.setTypeface(tf);
			if(row.getRemaining() == 0){
				number.setText("انجام شد");
				checkedStates.put(position, false);
			}
			else{
				checkedStates.put(position, true);
				// For example, count 3 and remaining 2 show the read count on the first line and
				// the remaining count on the second.
				number.setText(row.getCount()+" خوانده\n"+row.getRemaining()+" باقیمانده");
			}
			
			TextView title = (TextView) view.findViewById(R.id.kind);
			title.setTypeface(tf);
			title.setText(row.getPrayerName(row.getKind()));
			ImageView img = (ImageView) view.findViewById(R.id.img);
			img.setTag(position);
			// A new listener is attached on every bind, so a recycled view always refers to its
			// current row and position.
			img.setOnClickListener(new ConfirmClickListener(this, row, position));
			return view;
		}

	}
