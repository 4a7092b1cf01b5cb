package com.bradabex.nmsaps;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

/**
 * Screen that tells how to register with a loan app. Its toolbar title and text come from
 * resources.
 */
public class activity_register extends AppCompatActivity {
    Toolbar toolbar;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This uses the same layout as activity_login, so only the two string resources differ;
        // AppTest checks both screens.
        setContentView(R.layout.activity_provide3);
        toolbar = findViewById(R.id.toolbar1);
        toolbar.setTitle(getResources().getString(R.string.register_title));
        textView = findViewById(R.id.tvCountry);
        textView.setText(getResources().getString(R.string.register_text));
    }
}
