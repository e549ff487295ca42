/*
 * Clears the main form by returning both spinners to their first entry and emptying the roll
 * field.
 */
package com.melmelio.barisal_board;

import android.view.View;

class ResetClickListener implements View.OnClickListener {

    final MainActivity activity;

    ResetClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.examSpinner.setSelection(0);
        activity.yearSpinner.setSelection(0);
        activity.rollEditText.setText(null);
    }
}
