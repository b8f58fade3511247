/*
 * Displays one blog entry whose title, description, date and time arrive as string extras under
 * the keys Title, Description, Date and Time. Each value goes into its TextView unchanged. A
 * missing extra gives null, which TextView shows as empty text.
 */
package com.zenderel.raidmaster;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.promo.BlogInfoCloseClickListener;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityBlogInfo extends AppCompatActivity {

    public Toolbar toolbar;
    public String title, date, time, description;

    public TextView titleText;
    public TextView dateText;
    public TextView timeText;
    public TextView descriptionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bloginfo);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Read Blog");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new BlogInfoCloseClickListener(ActivityBlogInfo.this));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        //Retrieve data passed in the intent
        Intent intent = getIntent();

        //Retrieve intent data using key and store in the variables

        String id = intent.getStringExtra("Id");
        // The keys are case-sensitive and must match what the launching intent put in; the Id
        // extra is read but not shown on screen.
        title = intent.getStringExtra("Title");
        description = intent.getStringExtra("Description");
        date = intent.getStringExtra("Date");
        time = intent.getStringExtra("Time");

        titleText = findViewById(R.id.blTitle);
        dateText = findViewById(R.id.blDate);
        timeText = findViewById(R.id.blTime);
        descriptionText = findViewById(R.id.blDescription);

        titleText.setText(title);
        dateText.setText(date);
        timeText.setText(time);
        descriptionText.setText(description);
    }

    @Override
    public void onBackPressed() {
        // Back runs the shared back hook, then closes the screen.
        BackNavigation.handleBack();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }

}
