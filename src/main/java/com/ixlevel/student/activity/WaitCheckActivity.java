/*
 * Shows a fixed layout saying the internship registration awaits approval, with a back control
 * that only closes the screen.
 */
package com.ixlevel.student.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixlevel.student.R;

/**
 * Says that the internship registration is waiting for approval.
 */
public class WaitCheckActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_check);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent or saved here; finishing just returns to the previous screen.
                finish();
            }
        });
    }
}
