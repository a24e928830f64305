/*
 * Shows the main menu and starts a screen for whichever of its seven buttons is tapped. onCreate
 * sets the layout and registers the activity itself as the one click listener for every button,
 * and onClick maps the tapped view's id to the activity class to start.
 */
package com.tellalio.somvasalat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Main menu: one button for each screen that no other screen opens.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findViewById(R.id.btn_add_user).setOnClickListener(this);
		findViewById(R.id.btn_done).setOnClickListener(this);
		findViewById(R.id.btn_edit).setOnClickListener(this);
		findViewById(R.id.btn_reports).setOnClickListener(this);
		findViewById(R.id.btn_all_reports).setOnClickListener(this);
		findViewById(R.id.btn_learn).setOnClickListener(this);
		findViewById(R.id.btn_about).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_add_user:
			intent = new Intent(this, Add_user.class);
			break;
		case R.id.btn_done:
			intent = new Intent(this, UserListActivity.class);
			break;
		case R.id.btn_edit:
			intent = new Intent(this, EditUserListActivity.class);
			break;
		// The reports button opens the same list as the edit button. Only the boolean "report"
		// extra set to true tells that list apart.
		case R.id.btn_reports:
			intent = new Intent(this, EditUserListActivity.class);
			intent.putExtra("report", true);
			break;
		case R.id.btn_all_reports:
			intent = new Intent(this, ReportListActivity.class);
			break;
		case R.id.btn_learn:
			intent = new Intent(this, LearnListActivity.class);
			break;
		case R.id.btn_about:
		// Any id not matched above also lands here, so intent is assigned on every path before
		// startActivity.
		default:
			intent = new Intent(this, About_us.class);
			break;
		}
		startActivity(intent);
	}
}
