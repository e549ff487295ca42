/*
 * Shows the about-us screen: onCreate inflates the layout, shows and recolours the action bar, and
 * copies the about_us_text string resource into the about_text view. Its share and about menu
 * handling mirrors BaseOptionsActivity's, with about reopening this same screen.
 */
package com.melmelio.barisal_board;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import support.util.ShareHelper;

public class AboutMCC extends Activity{

    private ActionBar actionbar;

    //Overrides the onCreate, shows the Actionbar. Contains textview which shows the about us text.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Needs a theme that supplies an action bar, since getActionBar returns null otherwise and
        // show() would then fail.
        actionbar = getActionBar();
        actionbar.show();
        //Actionbar background
        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#0E4972")));
        String aboutText = getResources().getString(R.string.about_us_text);
        TextView message = findViewById(R.id.about_text);
        message.setText(aboutText);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Share hands this activity to ShareHelper; about starts a new AboutMCC on top of this one
        // rather than reusing it.
        switch (item.getItemId()){
            case R.id.item_share:
                new ShareHelper(AboutMCC.this).share();
                break;
            case R.id.item_about:
                startActivity( new Intent( getApplicationContext(), AboutMCC.class ) );
                break;
        }


        // Handled or not, the item still goes to the Activity default, whose result is returned.
        return super.onOptionsItemSelected( item );
    }
}
