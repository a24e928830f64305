/*
 * A form screen that adds a person record or, when started with a non-zero "userID" extra, edits
 * an existing one. In edit mode onCreate fills the name, number and type fields from UserTable,
 * then reads the six owed counts from NamazTable and passes them to showPrayerDebts. For each
 * kind, that method subtracts the rows already recorded in DoneTable plus 5 days for each whole
 * 365, keeps the done counts in doneCounts, and shows what remains as years, months and days. The
 * type spinner switches the form between two layouts through onItemSelected, and the save button
 * is handed to SaveClickListener along with this activity.
 */
package com.tellalio.somvasalat;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.tellalio.somvasalat.utils.db.DoneTable;
import com.tellalio.somvasalat.utils.db.NamazTable;
import com.tellalio.somvasalat.utils.db.UserTable;

public class Add_user extends Activity implements OnItemSelectedListener {

    /**
     * Set only by onItemSelected: false for spinner position 0 and true for position 1. It stays
     * at its default of false until the spinner reports a selection.
     */
    protected boolean isIndividual;
    /**
     * Taken from the "userID" intent extra. 0 means a new record; any other value is the id of the
     * row to edit.
     */
    int userId;
    boolean isEditMode;
    /** The done records of each kind, which showPrayerDebts takes off and a save adds back. */
    final int[] doneCounts = new int[6];
    /**
     * Returns the highest id in UserTable as text by sorting the ids in descending order and
     * reading only the first row. An empty table gives "0".
     */
    final String getLastUserId() {

        UserTable users = new UserTable();
        String projection = "id";
        String sortOrder =
                "id DESC";

        Cursor c = users.query(projection, null, sortOrder);
        int id = 0;
        while (c.moveToNext()) {
            id = c.getInt(0);
            break;
        }
        c.close();

        return String.valueOf(id);
    }


    EditText nameEdit;
    EditText fatherNameEdit;
    EditText ownerNameEdit;
    EditText yearSobhEdit;
    EditText yearZohrEdit;
    EditText yearAsrEdit;
    EditText yearMaghrebEdit;
    EditText yearAshaEdit;
    EditText yearRoozeEdit;
    EditText monthSobhEdit;
    EditText monthZohrEdit;
    EditText monthAsrEdit;
    EditText monthMaghrebEdit;
    EditText monthAshaEdit;
    EditText monthRoozeEdit;
    EditText daySobhEdit;
    EditText dayZohrEdit;
    EditText dayAsrEdit;
    EditText dayMaghrebEdit;
    EditText dayAshaEdit;
    EditText dayRoozeEdit;
    private Spinner typeSpinner;

    /**
     * The stored type text that maps to spinner position 0 when a record is loaded; any other
     * stored text maps to position 1.
     */
    String rentedTypeName = "استیجاری";
    String individualTypeName = "فردي";


    EditText numberEdit;
    private TextView sobhLabel;
    private TextView zohrLabel;
    private TextView asrLabel;
    private TextView maghrebLabel;
    private TextView ashaLabel;
    private TextView roozeLabel;

    // Shows the remaining days of each kind as years (360 days), months (30 days) and days.
    private void showPrayerDebts(int kind1, int kind2, int kind3, int kind4, int kind5, int kind6) {


        // total starts as the stored counts, and the loop below overwrites each slot in kind order
        // 0 to 5, matching parameters kind1 to kind6.
        int total[] = new int[6];
        total[0] = kind1;
        total[1] = kind2;
        total[2] = kind3;
        total[3] = kind4;
        total[4] = kind5;
        total[5] = kind6;


        //number of namaz in db for this user_id
        for (int i = 0; i < 6; i++) {
            // Runs one count(*) query per kind, filtered by the user id and the kind index. count
            // stays 0 if the cursor returns no row.
            DoneTable table = new DoneTable();
            String projection = "count(*)";
            String selection =
                    "user_id = " + userId +
                            " AND kind = " + i;

            Cursor c = table.query(projection, selection, null);
            int count = 0;

            while (c.moveToNext()) {
                //get count of namaz
                count = c.getInt(0);

            }
            c.close();
            // Recorded before any subtraction, so doneCounts holds the raw number of done rows,
            // not the remaining debt.
            doneCounts[i] = count;


            // Every case applies the same rule to its own parameter. For example, kind1 = 400 with
            // 25 done gives 400 - (25 + 5) = 370.
            switch (i) {
                case 0:
                    if (kind1 > 5) {
                        // Save stores a year as 365 days; the 5 extra days of each whole year
                        // come off, so a year shows as 360: 729 takes 5 and 730 takes 10.
                        int extraDays = kind1 / 365 * 5; // 5 for each year
                        total[0] = kind1 - (count + extraDays);
                    } else {
                        total[0] = kind1 - count;
                    }
                    break;

                case 1:
                    if (kind2 > 5) {
                        int extraDays = kind2 / 365 * 5;
                        total[1] = kind2 - (count + extraDays);
                    } else {
                        total[1] = kind2 - count;
                    }
                    break;

                case 2:
                    if (kind3 > 5) {
                        int extraDays = kind3 / 365 * 5;
                        total[2] = kind3 - (count + extraDays);
                    } else {
                        total[2] = kind3 - count;
                    }
                    break;

                case 3:
                    if (kind4 > 5) {
                        int extraDays = kind4 / 365 * 5;
                        total[3] = kind4 - (count + extraDays);
                    } else {
                        total[3] = kind4 - count;
                    }
                    break;

                case 4:
                    if (kind5 > 5) {
                        int extraDays = kind5 / 365 * 5;
                        total[4] = kind5 - (count + extraDays);
                    } else {
                        total[4] = kind5 - count;
                    }
                    break;
                case 5:
                    if (kind6 > 5) {
                        int extraDays = kind6 / 365 * 5;
                        total[5] = kind6 - (count + extraDays);
                    } else {
                        total[5] = kind6 - count;
                    }
                    break;
            }


        }

        // Splits the remaining days into 360-day years and 30-day months, so 370 gives 1 year, 0
        // months, 10 days. A negative remainder, where more is done than owed, gives negative
        // parts because Java division truncates toward zero: -40 shows 0, -1, -10.
        int y = total[0] / 360;
        int m = (total[0] - y * 360) / 30;
        int d = total[0] - y * 360 - m * 30;

        yearSobhEdit.setText(String.valueOf(y));
        monthSobhEdit.setText(String.valueOf(m));
        daySobhEdit.setText(String.valueOf(d));


        // Applies the same split to the second kind; each block after it repeats this for the next
        // kind and its three fields.
        int y1 = total[1] / 360;
        int m1 = (total[1] - y1 * 360) / 30;
        int d1 = total[1] - y1 * 360 - m1 * 30;


        yearZohrEdit.setText(String.valueOf(y1));
        monthZohrEdit.setText(String.valueOf(m1));
        dayZohrEdit.setText(String.valueOf(d1));

        int y2 = total[2] / 360;
        int m2 = (total[2] - y2 * 360) / 30;
        int d2 = total[2] - y2 * 360 - m2 * 30;


        yearAsrEdit.setText(String.valueOf(y2));
        monthAsrEdit.setText(String.valueOf(m2));
        dayAsrEdit.setText(String.valueOf(d2));

        int y3 = total[3] / 360;
        int m3 = (total[3] - y3 * 360) / 30;
        int d3 = total[3] - y3 * 360 - m3 * 30;

        yearMaghrebEdit.setText(String.valueOf(y3));
        monthMaghrebEdit.setText(String.valueOf(m3));
        dayMaghrebEdit.setText(String.valueOf(d3));

        int y4 = total[4] / 360;
        int m4 = (total[4] - y4 * 360) / 30;

        int d4 = total[4] - y4 * 360 - m4 * 30;
        yearAshaEdit.setText(String.valueOf(y4));
        monthAshaEdit.setText(String.valueOf(m4));
        dayAshaEdit.setText(String.valueOf(d4));

        int y5 = total[5] / 360;
        int m5 = (total[5] - y5 * 360) / 30;
        int d5 = total[5] - y5 * 360 - m5 * 30;
        yearRoozeEdit.setText(String.valueOf(y5));
        monthRoozeEdit.setText(String.valueOf(m5));
        dayRoozeEdit.setText(String.valueOf(d5));


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);

        TextView titr = (TextView) findViewById(R.id.titr);
        titr.setText("ثبت اشخاص");
        // A missing extra gives 0, which keeps isEditMode false and leaves the form empty.
        userId = getIntent().getIntExtra("userID", 0);
        if (userId != 0) {

            isEditMode = true;
        }

        ownerNameEdit = (EditText) findViewById(R.id.name_o);
        numberEdit = (EditText) findViewById(R.id.number);
        nameEdit = (EditText) findViewById(R.id.name);
        fatherNameEdit = (EditText) findViewById(R.id.name_f);
        typeSpinner = (Spinner) findViewById(R.id.type);

        yearSobhEdit = (EditText) findViewById(R.id.year_sobh);
        yearZohrEdit = (EditText) findViewById(R.id.year_zohr);
        yearAsrEdit = (EditText) findViewById(R.id.year_asr);
        yearMaghrebEdit = (EditText) findViewById(R.id.year_maghreb);
        yearAshaEdit = (EditText) findViewById(R.id.year_asha);
        yearRoozeEdit = (EditText) findViewById(R.id.year_rooze);

        monthSobhEdit = (EditText) findViewById(R.id.month_sobh);
        monthZohrEdit = (EditText) findViewById(R.id.month_zohr);
        monthAsrEdit = (EditText) findViewById(R.id.month_asr);
        monthMaghrebEdit = (EditText) findViewById(R.id.month_maghreb);
        monthAshaEdit = (EditText) findViewById(R.id.month_asha);
        monthRoozeEdit = (EditText) findViewById(R.id.month_rooze);


        daySobhEdit = (EditText) findViewById(R.id.day_sobh);
        dayZohrEdit = (EditText) findViewById(R.id.day_zohr);
        dayAsrEdit = (EditText) findViewById(R.id.day_asr);
        dayMaghrebEdit = (EditText) findViewById(R.id.day_maghreb);
        dayAshaEdit = (EditText) findViewById(R.id.day_asha);
        dayRoozeEdit = (EditText) findViewById(R.id.day_rooze);

        sobhLabel = (TextView) findViewById(R.id.sobh);
        zohrLabel = (TextView) findViewById(R.id.zohr);
        asrLabel = (TextView) findViewById(R.id.asr);
        maghrebLabel = (TextView) findViewById(R.id.maghreb);
        ashaLabel = (TextView) findViewById(R.id.asha);
        roozeLabel = (TextView) findViewById(R.id.rooze);

        Typeface font = Typeface.createFromAsset(getAssets(), "font/font.ttf");

        sobhLabel.setTypeface(font);
        zohrLabel.setTypeface(font);
        asrLabel.setTypeface(font);
        maghrebLabel.setTypeface(font);
        ashaLabel.setTypeface(font);
        roozeLabel.setTypeface(font);

        titr.setTypeface(font);

        // This block must run after all the findViewById calls above, because showPrayerDebts
        // writes into the year, month and day fields.
        if (isEditMode) {
            UserTable user = new UserTable();
            String projection = "p_name, name, name_o, number, type";
            String selection =
                    "id = " + userId;

            // Each matching row overwrites the text fields, so the last row read is the one shown.
            Cursor c = user.query(projection, selection, null);

            while (c.moveToNext()) {
                String p_name = c.getString(0);
                String name = c.getString(1);
                String name_o = c.getString(2);
                String number = c.getString(3);
                String type = c.getString(4);

                ownerNameEdit.setText(name_o);
                nameEdit.setText(name);
                numberEdit.setText(number);
                fatherNameEdit.setText(p_name);
                int index;
                // Selects position 0 only on an exact match with rentedTypeName; any other text,
                // including individualTypeName, selects position 1.
                if (type.equals(rentedTypeName)) {
                    index = 0;
                } else {
                    index = 1;
                }
                typeSpinner.setSelection(index);


            }
            c.close();
            NamazTable table = new NamazTable();
            String namazProjection = "sobh_count, zohr_count, asr_count, maghreb_count, asha_count, rooze_count";
            String whereStatement = "user_id = " + userId;
            // If the user has no NamazTable row, showPrayerDebts is never called, the debt fields
            // keep their layout text, and doneCounts stays all zeros.
            Cursor userCursor = table.query(namazProjection, whereStatement, null);

            while (userCursor.moveToNext()) {
                int sobh_count = userCursor.getInt(0);
                int zohr_count = userCursor.getInt(1);
                int asr_count = userCursor.getInt(2);
                int maghreb_count = userCursor.getInt(3);
                int asha_count = userCursor.getInt(4);
                int rooze_count = userCursor.getInt(5);


                // Called once per row, so when there are several rows the last one decides the
                // values shown and the contents of doneCounts.
                showPrayerDebts(sobh_count, zohr_count, asr_count, maghreb_count, asha_count, rooze_count);
            }
            userCursor.close();


        }

        // onItemSelected is the only place where isIndividual and the visibility of the name
        // fields change.
        typeSpinner.setOnItemSelectedListener(this);

        Button addBtn = (Button) findViewById(R.id.btn_save);

        // The listener receives this activity, which exposes userId, isEditMode, isIndividual and
        // doneCounts as package-visible or protected fields.
        addBtn.setOnClickListener(new SaveClickListener(this));

    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        // Position 0 shows the number, name and father-name fields. Position 1 hides them and
        // fills name and father name with "-". Switching back to position 0 leaves any "-" text in
        // place, and other positions change nothing.
        switch (position) {
            case 0:
                isIndividual = false;
                numberEdit.setVisibility(View.VISIBLE);
                nameEdit.setVisibility(View.VISIBLE);
                fatherNameEdit.setVisibility(View.VISIBLE);
                ownerNameEdit.setHint("نام سفارش دهنده");
                break;

            case 1:
                isIndividual = true;
                numberEdit.setVisibility(View.GONE);
                nameEdit.setVisibility(View.GONE);
                fatherNameEdit.setVisibility(View.GONE);
                nameEdit.setText("-");
                fatherNameEdit.setText("-");
                ownerNameEdit.setHint("نام");

                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

}
