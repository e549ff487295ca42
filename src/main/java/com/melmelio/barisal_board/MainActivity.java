package com.melmelio.barisal_board;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

public class MainActivity extends BaseOptionsActivity implements AdapterView.OnItemSelectedListener {

    // for the spinner items 
    Spinner examSpinner, yearSpinner;
    // for user roll input and button to submit
    EditText rollEditText;
    Button submitButton, resetButton;
    String[] years = new String[17];
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // prevent keyboard pop up
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // placeholder entry at the top of the year list
        years[0] = "Select";
        // get current year
        Calendar cal = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        
        if(month > 3)
        	y++;
        // fill indexes 1-16 with the preceding years
        for(int i = 1; i < years.length; i++)
        {
        	years[i] = String.valueOf(y-i);
        }
        
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        examSpinner = findViewById(R.id.spinExam);
        // When user tap onto item
        examSpinner.setOnItemSelectedListener(MainActivity.this);
        // for year spinner
        yearSpinner = findViewById(R.id.spinYear);

        // Year Adapter
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(this, 
                android.R.layout.simple_spinner_item, years);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearAdapter);
        yearSpinner.setOnItemSelectedListener(MainActivity.this);
        // assign user input on element
        rollEditText = findViewById(R.id.etRoll);
        // submit button for processing
        submitButton = findViewById(R.id.btnSubmit);
        
        // Reset button for reset input field
        resetButton = findViewById(R.id.btnReset);
        /** reset Button**/
        resetButton.setOnClickListener(new ResetClickListener(this));
        
        /** When submit button press
         * retrieves values first then requests the result
         * **/
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {				
			  ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
		
		
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		  
	}
	
}
