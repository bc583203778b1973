/*
 * Builds a home screen of three titled lists and handles taps on their items. Each list is a
 * RecyclerView with its own RecyclerViewAdapter and an auto-fitting grid, and each adapter also
 * receives this activity, which implements the adapter's ItemListener. Taps therefore arrive at
 * onItemClick, which shows a toast and then, depending on the tapped item's text, starts
 * WebviewActivity with a spreadsheet request or Main2Activity with a PDF request. The two extras,
 * activitytype and clicked, carry the choice to the next screen.
 */
package com.calnonex.trifol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import com.calnonex.trifol.model.DataModel;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class MainActivity extends AppCompatActivity implements RecyclerViewAdapter.ItemListener {

    /**
     * Each list is filled once in onCreate and handed to the adapter of the matching recycler.
     */
    ArrayList<DataModel> instrumentList, heatTraceList, layoutList, arrayList4;
    RecyclerView instrumentRecycler, heatTraceRecycler, layoutRecycler, recyclerView4;

    TextView instrumentTitleView, heatTraceTitleView, layoutTitleView, solTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before the findViewById calls below, which return null until the
        // layout has been inflated.
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //************** instrument Recycler **********************
        instrumentTitleView = findViewById(R.id.recyclerTitle);
        instrumentTitleView.setText("Instrument List");
        instrumentRecycler = findViewById(R.id.recyclerView);
        instrumentList = new ArrayList<>();
        instrumentList.add(new DataModel("Temperature", 0, "#173F5F"));
        instrumentList.add(new DataModel("Weight", 0, "#3E51B1"));
        instrumentList.add(new DataModel("Melt Pressure - Temp", 0, "#173F5F"));
        instrumentList.add(new DataModel("Pressure", 0, "#3E51B1"));
        instrumentList.add(new DataModel("Level", 0, "#173F5F"));
        instrumentList.add(new DataModel("Flow", 0, "#3E51B1"));
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(this, instrumentList, this);
        instrumentRecycler.setAdapter(recyclerViewAdapter);
        // The grid fits as many 300-pixel columns as the recycler's inner width allows, with a
        // minimum of one.
        instrumentRecycler.setLayoutManager(new AutoFitGridLayoutManager(this, 300));

        //************** heat Trace List Recycler **********************
        heatTraceTitleView = findViewById(R.id.recyclerTitle2);
        heatTraceTitleView.setText("Heat Trace List");
        heatTraceRecycler = findViewById(R.id.recyclerView2);
        heatTraceList = new ArrayList<>();
        heatTraceList.add(new DataModel("Heat Trace and Operating Current for Cables",0,"#673BB7"));
        heatTraceRecycler.setAdapter(new RecyclerViewAdapter(this, heatTraceList, this));
        // A 1000-pixel column width keeps this single item in one column on any screen narrower
        // than 2000 pixels.
        heatTraceRecycler.setLayoutManager(new AutoFitGridLayoutManager(this, 1000));

        //************** layout Recycler **********************
        layoutTitleView = findViewById(R.id.recyclerTitle3);
        layoutTitleView.setText("Layouts");
        layoutRecycler = findViewById(R.id.recyclerView3);
        layoutList = new ArrayList<>();
        layoutList.add(new DataModel("PID", 0, "#F94336"));
        layoutList.add(new DataModel("SKID", 0, "#0A9B88"));
        layoutList.add(new DataModel("Others", 0, "#3CAEA3"));
        RecyclerViewAdapter recyclerViewAdapter2 = new RecyclerViewAdapter(this, layoutList, this);
        layoutRecycler.setAdapter(recyclerViewAdapter2);
        // Uses the same 300-pixel column width as the instrument grid, so a width of 1080 pixels
        // gives three columns.
        layoutRecycler.setLayoutManager(new AutoFitGridLayoutManager(this, 300));
    }

    //******** this method takes action on clicks of each item of recyclerview
    @Override
    public void onItemClick(DataModel item) throws IOException, JSONException {
        // The toast is shown on every tap, before any branch is tested, including taps on items
        // that start no screen.
        Toast.makeText(getApplicationContext(), item.text + " is clicked", Toast.LENGTH_SHORT).show();
        // The branches are separate ifs rather than else-ifs, so every condition is checked on
        // each tap, and each branch that passes starts its own activity.
        if (item.text == "Temperature") {
            // Every spreadsheet branch sends activitytype googlespreadsheet and puts a lowercase
            // key naming the instrument in clicked; only the clicked value differs between them.
            Intent myIntent = new Intent(MainActivity.this, WebviewActivity.class);
            myIntent.putExtra("activitytype", "googlespreadsheet");
            myIntent.putExtra("clicked", "temperature");
            startActivity(myIntent);
        }
        if (item.text == "Weight") {
            Intent myIntent = new Intent(MainActivity.this, WebviewActivity.class);
            myIntent.putExtra("activitytype", "googlespreadsheet");
            myIntent.putExtra("clicked", "weight");
            startActivity(myIntent);
        }
        if (item.text == "Melt Pressure - Temp") {
            Intent myIntent = new Intent(MainActivity.this, WebviewActivity.class);
            myIntent.putExtra("activitytype", "googlespreadsheet");
            // The display text "Melt Pressure - Temp" becomes the key meltpressuretemp, with the
            // spaces and the dash dropped.
            myIntent.putExtra("clicked", "meltpressuretemp");
            startActivity(myIntent);
        }
        if (item.text == "Pressure") {
            Intent myIntent = new Intent(MainActivity.this, WebviewActivity.class);
            myIntent.putExtra("activitytype", "googlespreadsheet");
            myIntent.putExtra("clicked", "pressure");
            startActivity(myIntent);
        }
        if (item.text == "Level") {
            Intent myIntent = new Intent(MainActivity.this, WebviewActivity.class);
            myIntent.putExtra("activitytype", "googlespreadsheet");
            myIntent.putExtra("clicked", "level");
            startActivity(myIntent);
        }
        if (item.text == "Flow") {
            Intent myIntent = new Intent(MainActivity.this, WebviewActivity.class);
            myIntent.putExtra("activitytype", "googlespreadsheet");
            myIntent.putExtra("clicked", "flow");
            startActivity(myIntent);
        }
        // The only heat-trace item opens the same spreadsheet screen, under the key heattrace.
        if (item.text == "Heat Trace and Operating Current for Cables") {
            Intent myIntent = new Intent(MainActivity.this, WebviewActivity.class);
            myIntent.putExtra("activitytype", "googlespreadsheet");
            myIntent.putExtra("clicked", "heattrace");
            startActivity(myIntent);
        }
        // Layout items go to Main2Activity instead, with activitytype pdf and the lowercase item
        // name in clicked.
        if (item.text == "PID") {
            Intent myIntent = new Intent(MainActivity.this, Main2Activity.class);
            myIntent.putExtra("activitytype", "pdf");
            myIntent.putExtra("clicked", "pid");
            startActivity(myIntent);
        }
        if (item.text == "SKID") {
            Intent myIntent = new Intent(MainActivity.this, Main2Activity.class);
            myIntent.putExtra("activitytype", "pdf");
            myIntent.putExtra("clicked", "skid");
            startActivity(myIntent);
        }
        // This is the last branch, so an item that enters none of the branches gets only the
        // toast.
        if (item.text == "Others") {
            Intent myIntent = new Intent(MainActivity.this, Main2Activity.class);
            myIntent.putExtra("activitytype", "pdf");
            myIntent.putExtra("clicked", "others");
            startActivity(myIntent);
        }
    }
}
