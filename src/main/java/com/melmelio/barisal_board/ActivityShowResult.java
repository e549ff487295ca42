/*
 * Displays an exam result parsed from the JSON text held in ResultCache.json by an earlier
 * request. onCreate loads a banner ad, binds the views, then walks the DATA array: each entry
 * fills the name, roll, board, exam and similar fields, maps sex and GPA to display text, and adds
 * one table row per subject. A malformed document shows a short toast instead.
 */
package com.melmelio.barisal_board;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import support.util.ResultCache;

public class ActivityShowResult extends Activity {

	TextView nameView, fatherNameView, motherNameView, rollNumberView, sessionView, resultView, gpaView, boardView, examView, sexView;
	String name, fatherName, motherName, rollNumber, session, grade, gpa, sex, boardName, examName, subjectsData;
	TableLayout gradeTable;
	String[] subjectNames, subjectGrades;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_result);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        nameView = findViewById(R.id.name);
		fatherNameView = findViewById(R.id.f_name);
		motherNameView = findViewById(R.id.m_name);
		rollNumberView = findViewById(R.id.roll);
		sessionView = findViewById(R.id.session);
		gpaView = findViewById(R.id.gpa);
		resultView = findViewById(R.id.res);
		boardView = findViewById(R.id.board);
		examView = findViewById(R.id.exam);
		sexView = findViewById(R.id.sex);
		gradeTable = findViewById(R.id.grade_table);
		
        // Depends on ResultCache.json being set before this activity starts; text that is not a
        // JSON object with a DATA array raises a JSONException, handled below.
        String json= ResultCache.json;
        try {
			JSONObject object = new JSONObject(json);
			JSONArray array = object.getJSONArray("DATA");
			
			// Every entry writes into the same views, so with several entries the text shown is
			// the last one's while subject rows from all of them pile up in the table.
			for(int i = 0; i < array.length(); i++)
			{
				JSONObject jsonObject = array.getJSONObject(i);
				name = jsonObject.getString("NAME");
				fatherName = jsonObject.getString("FATHER");
				motherName = jsonObject.getString("MOTHER");
				rollNumber = jsonObject.getString("ROLL_NO");
				session = jsonObject.getString("SESSION");
				gpa = jsonObject.getString("GPA");
				boardName = jsonObject.getString("BOARD_NAME");
				examName = jsonObject.getString("EXAM_NAME");
				sex = jsonObject.getString("SEX");
				subjectsData = jsonObject.getString("LTRGD");
				// Only "1", "F" or "f" count as female; any other code shows MALE.
				if(sex.equals("1") || sex.equals("F") || sex.equals("f")){
					sex = "FEMALE";
				}else{
					sex = "MALE";
				}
				// subject grades come as "subject:grade" pairs separated by commas
				if(subjectsData.contains(",")){
					// The literal text "null" skips the scale and gives F.
					if(!gpa.equals("null") && gpa != null){
						// Letter grade from GPA bands: 5.00 gives A+, 4.50 falls in [4.00, 5.00)
						// for A, 3.25 in [3.00, 3.50) for B; anything below 1.00 gets F.
						if(Float.valueOf(gpa) == 5.00f){
							
							grade = "A+";
						}else if(Float.valueOf(gpa) < 5.00f && Float.valueOf(gpa) >= 4.00f){
							
							grade = "A";
						}else if(Float.valueOf(gpa) < 4.00f && Float.valueOf(gpa) >= 3.50f){
							
							grade = "A-";
						}else if(Float.valueOf(gpa) < 3.50f && Float.valueOf(gpa) >= 3.00f){
							
							grade = "B";
						}else if(Float.valueOf(gpa) < 3.00f && Float.valueOf(gpa) >= 2.00f){
							
							grade = "C";
						}else if(Float.valueOf(gpa) < 2.00f && Float.valueOf(gpa) >= 1.00f){
							
							grade = "D";
						}else{
							
							grade = "F";
						}
					}else{
						grade = "F";
					}
				}else{
					// With no comma there is no per-subject list, so the raw text becomes the
					// result and the grade table is hidden.
					grade = subjectsData;
					gradeTable.setVisibility(View.GONE);
				}
				nameView.setText(name);
				fatherNameView.setText(fatherName);
				motherNameView.setText(motherName);
				rollNumberView.setText(rollNumber);
				sessionView.setText(session);
				resultView.setText(grade);
				gpaView.setText(gpa);
				boardView.setText(boardName);
				examView.setText(examName);
				sexView.setText(sex);
				
				
				if(subjectsData.contains(",")){
	    			// Example: "Bangla:A+,English:A" splits into two pairs, each into a name and a
	    			// grade cell; every pair must contain a colon or subjectGr[1] throws.
	    			String[] data = subjectsData.split(",");
	    			subjectNames = new String[data.length];
	    			subjectGrades = new String[data.length];
	    			for(int j = 0; j < data.length; j++)
	        		{
	        			String[] subjectGr = data[j].split(":");
	            		// Inflated with a null parent, so the row takes its layout params from the
	            		// addView call below.
	            		TableRow row = (TableRow) this.getLayoutInflater().inflate(R.layout.row_lay, null);
	            		TextView subName = row.findViewById(R.id.sub_name);
	            		subName.setText(subjectGr[0]);
	            		TextView subGrade = row.findViewById(R.id.sub_grade);
	            		subGrade.setText(subjectGr[1]);
	            		gradeTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
	            		
	    			}
    			}

			}
			
			
			
		} catch (JSONException e) {
			
			e.printStackTrace();
			// Views filled before the failing field keep their values; the toast only reports the
			// failure.
			Toast.makeText(this, "Could not read the result", Toast.LENGTH_SHORT).show();
		}
        
	}
}
