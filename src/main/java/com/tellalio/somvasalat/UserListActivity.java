/*
 * Shows every user row as a labelled list entry and, on a tap, opens the done list for that user.
 * loadList fills the adapter rows and itemIds in the same loop, so a row's position is also its
 * index into itemIds.
 */
package com.tellalio.somvasalat;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.tellalio.somvasalat.utils.adapter.NamazListAdapter;
import com.tellalio.somvasalat.utils.adapter.RowItem;
import com.tellalio.somvasalat.utils.db.UserTable;

import java.io.Serializable;
import java.util.Vector;

public class UserListActivity extends Activity implements OnItemClickListener {

	private ListView listView;
	private NamazListAdapter adapter;
	private Vector itemIds;

	private void loadList() {

		Vector list =  new Vector();
		
		UserTable table =  new UserTable();
		
		// Columns are read by index in the order named here, so changing this string means
		// changing the getString and getInt indexes.
		Cursor cursor = table.query("name_o,name,type,p_name, id", null, null);
		
		while (cursor.moveToNext()) {
			
			String name_o = cursor.getString(0);
			String name = cursor.getString(1);
			String type = cursor.getString(2);
			String p_name = cursor.getString(3);
			int id = cursor.getInt(4);
			String label =" نوع : " + type + "\n نام : " + name_o +
					"\n" + "نام مرحوم : " + name + " / نام پدر: " + p_name;
			list.add(new RowItem( label, R.drawable.clean));
			itemIds.add(id);

		}
		cursor.close();
		adapter = new NamazListAdapter(UserListActivity.this, list);
		listView.setAdapter(adapter);
		// With no user rows the list is empty and no click can reach onItemClick.
		listView.setOnItemClickListener(UserListActivity.this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_lists2);

		listView = (ListView) findViewById(R.id.list2);
		// itemIds must exist before loadList runs, since loadList adds to it.
		itemIds = new Vector();

		loadList();
		
		TextView txt = (TextView) findViewById(R.id.titr);
		txt.setText("لیست اشخاص");
		String fontPath = "font/font.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		txt.setTypeface(tf);

	}


	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
		Intent i = new Intent(UserListActivity.this, DoneListActivity.class);
		// The boxed Integer id is sent as the "UserId" extra for DoneListActivity.
		i.putExtra("UserId", (Serializable) (itemIds.get(position)));
		startActivity(i);
	}



}
