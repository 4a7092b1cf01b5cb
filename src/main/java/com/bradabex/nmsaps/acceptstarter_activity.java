/*
 * Builds the main screen: fills a list of eighteen image-and-name entries, shows them through
 * CustomAdapter with the row layout, and on a tap starts DetailsActivity with the tapped entry's
 * name in the "Country" extra. Four handlers, button2 to button5, each start one other screen with
 * an explicit intent that carries no extras. The click listener reads lstData by position, so
 * onCreate fills the list before it attaches the adapter and the listener.
 */
package com.bradabex.nmsaps;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: lists the loan apps, opens the details of the one tapped, and has buttons to the
 * CRB, login, providers and more screens.
 */
public class acceptstarter_activity extends AppCompatActivity {
    /**
     * Set in onCreate and null until then.
     */
    ListView list;
    /**
     * Entries in display order: a row's position in the ListView is its index here, which the
     * click listener relies on.
     */
    List<DataCall> lstData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acceptstarter);
        // Must come after setContentView, because the view only exists once the layout is
        // inflated.
        list = findViewById(R.id.listView1);

        // The names are the ones DetailsActivity compares, each with the image it shows
        lstData = new ArrayList<DataCall>();
        // The order of these calls is the row order, and AppTest expects exactly this count of
        // eighteen.
        lstData.add(new DataCall(R.drawable.fun, "Tala Loans"));
        lstData.add(new DataCall(R.drawable.craz, "Branch Loan APP"));
        lstData.add(new DataCall(R.drawable.rom, "Barclays-Timiza"));
        lstData.add(new DataCall(R.drawable.angr, "ZENKA Loan Kenya"));
        lstData.add(new DataCall(R.drawable.cool, "Berry Simple Swift Loans"));
        lstData.add(new DataCall(R.drawable.insult, "HF WHIZZ"));
        lstData.add(new DataCall(R.drawable.emo, "KCB M-Pesa"));
        lstData.add(new DataCall(R.drawable.singl, "PesaFlash Mobile Loans"));
        lstData.add(new DataCall(R.drawable.kid, "Okash Loan App"));
        lstData.add(new DataCall(R.drawable.wise, "Stawika"));
        lstData.add(new DataCall(R.drawable.att, "Haraka Mobile Loans"));
        lstData.add(new DataCall(R.drawable.birthday, "Afrikaloan Kenya"));
        lstData.add(new DataCall(R.drawable.breakup, "Safaricom Fuliza"));
        lstData.add(new DataCall(R.drawable.fadh, "Fadhili"));
        lstData.add(new DataCall(R.drawable.okoa, "Okolea"));
        lstData.add(new DataCall(R.drawable.pesh, "Pezesha"));
        lstData.add(new DataCall(R.drawable.senti, "Senti"));
        lstData.add(new DataCall(R.drawable.ipes, "Ipesa- Fast Credit"));

        // The adapter gets this same list, so adapter positions and lstData indexes stay equal
        // while nothing reorders either.
        list.setAdapter(new CustomAdapter(this, R.layout.row, lstData));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent();
                // The position indexes lstData directly. For example, a tap on the third row gives
                // position 2 and sends the third name added above.
                i.putExtra("Country", lstData.get(position).countryName);
                i.setClass(acceptstarter_activity.this, DetailsActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * The View argument is unused; any clicked view opens the same screen. button3 to button5
     * follow the same pattern for their own screens.
     */
    public void button2(View v) {
        Intent i = new Intent();
        i.setClass(acceptstarter_activity.this, CRB_info1_activity.class);
        startActivity(i);
    }

    public void button3(View v) {
        Intent i = new Intent();
        i.setClass(acceptstarter_activity.this, loginreg.class);
        startActivity(i);
    }

    public void button4(View v) {
        Intent i = new Intent();
        i.setClass(acceptstarter_activity.this, provider_3activity.class);
        startActivity(i);
    }

    public void button5(View v) {
        Intent i = new Intent();
        i.setClass(acceptstarter_activity.this, more_activity.class);
        startActivity(i);
    }
}
