package com.bradabex.nmsaps;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

/**
 * Screen that tells how to log in to a loan app. Its toolbar title and text come from
 * resources.
 */
public class activity_login extends AppCompatActivity {
    Toolbar toolbar;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This shares the activity_provide3 layout with activity_register. Both need its toolbar1
        // and tvCountry views, or findViewById gives null and onCreate throws.
        setContentView(R.layout.activity_provide3);
        toolbar = findViewById(R.id.toolbar1);
        toolbar.setTitle(getResources().getString(R.string.login_title));
        textView = findViewById(R.id.tvCountry);
        textView.setText(getResources().getString(R.string.login_text));
    }
}
