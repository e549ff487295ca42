/*
 * Base activity that gives its subclasses option_menu_1 and handles its share and about items:
 * share goes through ShareHelper with this activity, about opens AboutMCC.
 */
package com.melmelio.barisal_board;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import support.util.ShareHelper;

public class BaseOptionsActivity extends Activity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.option_menu_1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()){
            case R.id.item_share:
                new ShareHelper(BaseOptionsActivity.this).share();
                break;
            case R.id.item_about:
                startActivity( new Intent( getApplicationContext(), AboutMCC.class ) );
                break;
        }



     // Every item, handled or not, still reaches the framework default, whose return value is
     // passed back.
     return super.onOptionsItemSelected( menuItem );
    }
}
