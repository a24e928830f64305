/*
 * Displays one of thirteen bundled raw text resources with its matching title, chosen by the int
 * "btn" extra in the range 100 to 112. onCreate applies the asset font to the title and the body.
 * Each case then opens its resource, reads it into a byte array, decodes it to a String, and sets
 * the body before the title. A code outside 100 to 112 leaves both views with their layout text.
 */
package com.tellalio.somvasalat;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import java.io.InputStream;

public class Description extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.descsription);

        // Fonts are set before the switch, so they apply even when the code matches no case or a
        // read fails.
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/font.ttf");

        TextView titr = (TextView) findViewById(R.id.titr_des);
        TextView des = (TextView) findViewById(R.id.description);

        titr.setTypeface(tf);
        des.setTypeface(tf);

        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with at least one extra. A missing "btn" key gives 0, which matches no case.
        int num = getIntent().getExtras().getInt("btn");
        switch (num) {
            // Code 100 loads ahamiat_namaz; the other cases repeat its steps with their own
            // resource and title.
            case 100:
                // Any exception, including reading failures, shows the same error text and leaves
                // the title unchanged. The stream is closed once it is read.
                try {
                    InputStream input = this.getResources().openRawResource(R.raw.ahamiat_namaz);
                    // The buffer is sized from available() and filled by a single read() call, and
                    // the String is built from all buffer.length bytes.
                    byte[] buffer = new byte[input.available()];
                    input.read(buffer);
                    input.close();
                    // new String(byte[]) decodes with the platform default charset, which on
                    // Android is UTF-8, so the raw files are read as UTF-8 text.
                    String book = new String(buffer);
                    des.setText(book);
                    titr.setText("اهمیت نماز");
                } catch (Exception e) {
                    des.setText("Error: can't show this.");
                }

                break;

            // Code 101 loads namaz_paye, with the same steps and error text as code 100.
            case 101:
                try {
                    InputStream input = this.getResources().openRawResource(R.raw.namaz_paye);
                    byte[] buffer = new byte[input.available()];
                    input.read(buffer);
                    input.close();
                    String book = new String(buffer);
                    des.setText(book);
                    titr.setText("نماز ستون دین");

                } catch (Exception e) {
                    des.setText("Error: can't show this.");
                }

                break;

            // Code 102 loads namaz_fazilat; the title is set only after the body text.
            case 102:
                try {
                    InputStream input = this.getResources().openRawResource(R.raw.namaz_fazilat);
                    byte[] buffer = new byte[input.available()];
                    input.read(buffer);
                    input.close();
                    String book = new String(buffer);
                    des.setText(book);
                    titr.setText("فضیلت نماز");

                } catch (Exception e) {
                    des.setText("Error: can't show this.");
                }

                break;

            // Code 103 loads namaz_asar, read and decoded the same way as code 100.
            case 103:
                try {
                    InputStream input = this.getResources().openRawResource(R.raw.namaz_asar);
                    byte[] buffer = new byte[input.available()];
                    input.read(buffer);
                    input.close();
                    String book = new String(buffer);
                    des.setText(book);
                    titr.setText("آثار نماز");

                } catch (Exception e) {
                    des.setText("Error: can't show this.");
                }

                break;

            // Code 104 loads namaz_aval, with the same steps and error text as code 100.
            case 104:
                try {
                    InputStream input = this.getResources().openRawResource(R.raw.namaz_aval);
                    byte[] buffer = new byte[input.available()];
                    input.read(buffer);
                    input.close();
                    String book = new String(buffer);
                    des.setText(book);
                    titr.setText("نماز اول وقت");

                } catch (Exception e) {
                    des.setText("Error: can't show this.");
                }

                break;

            // Code 105 loads namaz_sabok; the title is set only after the body text.
            case 105:
                try {
                    InputStream input = this.getResources().openRawResource(R.raw.namaz_sabok);
                    byte[] buffer = new byte[input.available()];
                    input.read(buffer);
                    input.close();
                    String book = new String(buffer);
                    des.setText(book);
                    titr.setText("سبک شمردن نماز");

                } catch (Exception e) {
                    des.setText("Error: can't show this.");
                }

                break;

            // Code 106 loads namaz_shart, read and decoded the same way as code 100.
            case 106:
                try {
                    InputStream input = this.getResources().openRawResource(R.raw.namaz_shart);
                    byte[] buffer = new byte[input.available()];
                    input.read(buffer);
                    input.close();
                    String book = new String(buffer);
                    des.setText(book);
                    titr.setText("شرط قبولی نماز");

                } catch (Exception e) {
                    des.setText("Error: can't show this.");
                }

                break;

            // Code 107 loads namaz_hozor, with the same steps and error text as code 100.
            case 107:
                try {
                    InputStream input = this.getResources().openRawResource(R.raw.namaz_hozor);
                    byte[] buffer = new byte[input.available()];
                    input.read(buffer);
                    input.close();
                    String book = new String(buffer);
                    des.setText(book);
                    titr.setText("راهکار های نماز با حضور قلب");

                } catch (Exception e) {
                    des.setText("Error: can't show this.");
                }

                break;

            // Code 108 loads namaz_taqibat; the title is set only after the body text.
            case 108:
                try {
                    InputStream input = this.getResources().openRawResource(R.raw.namaz_taqibat);
                    byte[] buffer = new byte[input.available()];
                    input.read(buffer);
                    input.close();
                    String book = new String(buffer);
                    des.setText(book);
                    titr.setText("تعقیبات نماز");

                } catch (Exception e) {
                    des.setText("Error: can't show this.");
                }

                break;

            // Code 109 loads namaz_emam, read and decoded the same way as code 100.
            case 109:
                try {
                    InputStream input = this.getResources().openRawResource(R.raw.namaz_emam);
                    byte[] buffer = new byte[input.available()];
                    input.read(buffer);
                    input.close();
                    String book = new String(buffer);
                    des.setText(book);
                    titr.setText("نماز امامان");

                } catch (Exception e) {
                    des.setText("Error: can't show this.");
                }

                break;

            // Code 110 loads namaz_mostahabat, with the same steps and error text as code 100.
            case 110:
                try {
                    InputStream input = this.getResources().openRawResource(R.raw.namaz_mostahabat);
                    byte[] buffer = new byte[input.available()];
                    input.read(buffer);
                    input.close();
                    String book = new String(buffer);
                    des.setText(book);
                    titr.setText("مستحبات نماز");

                } catch (Exception e) {
                    des.setText("Error: can't show this.");
                }

                break;

            // Code 111 loads sistani; the title is set only after the body text.
            case 111:
                try {
                    InputStream input = this.getResources().openRawResource(R.raw.sistani);
                    byte[] buffer = new byte[input.available()];
                    input.read(buffer);
                    input.close();
                    String book = new String(buffer);
                    des.setText(book);
                    titr.setText("احکام آیت الله سیستانی");

                } catch (Exception e) {
                    des.setText("Error: can't show this.");
                }

                break;

            // Code 112 is the highest code handled and loads vahid; any larger value falls through
            // the switch and changes nothing.
            case 112:
                try {
                    InputStream input = this.getResources().openRawResource(R.raw.vahid);
                    byte[] buffer = new byte[input.available()];
                    input.read(buffer);
                    input.close();
                    String book = new String(buffer);
                    des.setText(book);
                    titr.setText("احکام آیت الله وحید خراسانی");

                } catch (Exception e) {
                    des.setText("Error: can't show this.");
                }

                break;

        }

    }
}
