/*
 * Handles the main form's submit button: it reads exam, year and roll, stops at the first missing
 * value with a toast, and otherwise starts a ResultRequestTask with the board URL and a query
 * string.
 */
package com.melmelio.barisal_board;

import android.view.View;
import android.widget.Toast;

import support.network.ResultRequestTask;

class SubmitClickListener implements View.OnClickListener {

    final MainActivity activity;

    SubmitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // for exam name
        String examValue = activity.examSpinner.getSelectedItem().toString().trim();
        // for year
        String yearValue = activity.yearSpinner.getSelectedItem().toString().trim();
        // for roll
        String rollNumberValue = activity.rollEditText.getText().toString().trim();
        // Checks run in order exam, year, roll, so only the first missing value is reported;
        // "select" matches in any case.
        if (examValue.equalsIgnoreCase("select")) {
            Toast.makeText(activity, "Select Exam Name", Toast.LENGTH_SHORT).show();
        } else if (yearValue.equalsIgnoreCase("select")) {
            Toast.makeText(activity, "Select Year", Toast.LENGTH_SHORT).show();
        } else if (rollNumberValue.equalsIgnoreCase("")) {
            Toast.makeText(activity, "Enter roll number", Toast.LENGTH_SHORT).show();
        }else {

            String url = "http://www.barisalboard.gov.bd/mobile/JsonCode_n.php";
            // Example: exam SSC, roll 123456, year 2015 gives Exam=ssc&Roll=123456&Year=2015; only
            // the exam is lowercased and no value is URL-encoded.
            String data = "Exam=" + examValue.toLowerCase()
                    + "&Roll=" + rollNumberValue + "&Year=" + yearValue;
            new ResultRequestTask(activity)
                    .execute(url,data,true);
        }
    }
}
