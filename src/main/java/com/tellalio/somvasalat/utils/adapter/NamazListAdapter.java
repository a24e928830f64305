/*
 * Shows a vector of RowItem entries as rows. The custom font is applied to each row's text, and
 * the item's image resource is set on the row image unless the item's image value is 1.
 */
package com.tellalio.somvasalat.utils.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellalio.somvasalat.R;

import java.util.Vector;

	public class NamazListAdapter extends BaseAdapter {

		/**
		 * Elements must be RowItem instances, because getItemAt casts each one.
		 */
		private Vector items;
		private Activity activity;

		public NamazListAdapter(Activity activity, Vector items) {
			this.activity = activity;
			this.items = items;
		}

		public RowItem getItemAt(int position) {
			return (RowItem) items.elementAt(position);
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
		public View getView(int position, View view, ViewGroup parent) {
			RowItem row = getItemAt( position);

			if (view == null) {
				view = activity.getLayoutInflater().inflate(R.layout.list_sample_row, null, false);
			}
			
			Typeface tf = Typeface.createFromAsset(activity.getAssets(), "font/font.ttf");
			TextView text = (TextView) view.findViewById(R.id.text);
			text.setText(row.text);
			text.setTypeface(tf);
			// An imageRes of 1 means the image view is not touched for this row.
			if(row.imageRes != 1){
				ImageView img = (ImageView) view.findViewById(R.id.img);
				img.setImageResource(row.imageRes);
			}
			return view;
		}

	}
