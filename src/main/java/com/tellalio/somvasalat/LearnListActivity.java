/*
 * Shows a fixed list of fourteen topic titles, each with the same icon. Taps go to
 * LearnItemClickListener, which is given this activity. The rows keep the order in which they are
 * added, so inserting or moving a title changes the position each title has when a row is clicked.
 */
package com.tellalio.somvasalat;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.tellalio.somvasalat.utils.adapter.NamazListAdapter;
import com.tellalio.somvasalat.utils.adapter.RowItem;

import java.util.Vector;

public class LearnListActivity extends Activity {

	private ListView listView;
	private NamazListAdapter adapter;

	private void setupList() {
		// The raw Vector constructor is assigned to a typed variable, which is why the warnings
		// are suppressed.
		@SuppressWarnings({ "unchecked", "rawtypes" })
		Vector<RowItem> vector = new Vector();

		vector.add(new RowItem("آموزش کامل نرم افزار", R.drawable.clean));
		vector.add(new RowItem("اهمیت نماز", R.drawable.clean));
		vector.add(new RowItem("نماز پایه دین", R.drawable.clean));
		vector.add(new RowItem("فضیلت نماز", R.drawable.clean));
		vector.add(new RowItem("آثار نماز", R.drawable.clean));
		vector.add(new RowItem("نماز اول وقت", R.drawable.clean));
		vector.add(new RowItem("سبک شمردن نماز", R.drawable.clean));
		vector.add(new RowItem("شرط قبولی نماز", R.drawable.clean));
		vector.add(new RowItem("راهکارهای نماز با حضور قلب", R.drawable.clean));
		vector.add(new RowItem("تعقیبات نماز", R.drawable.clean));
		vector.add(new RowItem("نماز امامان", R.drawable.clean));
		vector.add(new RowItem("مستحبات نماز", R.drawable.clean));
		vector.add(new RowItem("احکام آیت الله سیستانی", R.drawable.clean));
		vector.add(new RowItem("احکام آیت الله وحید خراسانی", R.drawable.clean));
		adapter = new NamazListAdapter(this, vector);

		listView.setAdapter(adapter);
		// The listener receives the tapped row's position, which only the order above ties to a
		// title.
		listView.setOnItemClickListener(new LearnItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists2);

		listView = (ListView) findViewById(R.id.list2);
		setupList();

		TextView titleView = (TextView) findViewById(R.id.titr);
		titleView.setText("آموزش");
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"font/font.ttf");
		titleView.setTypeface(typeface);

	}
}
