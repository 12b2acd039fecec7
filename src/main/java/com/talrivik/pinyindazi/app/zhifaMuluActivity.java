package com.talrivik.pinyindazi.app;

import android.support.v7.app.AppCompatActivity;

/** Shows its title only: its caller hands on nothing. */
public class zhifaMuluActivity extends AppCompatActivity {
}
