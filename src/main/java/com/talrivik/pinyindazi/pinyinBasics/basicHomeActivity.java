package com.talrivik.pinyindazi.pinyinBasics;

import android.support.v7.app.AppCompatActivity;

/** Shows its title only: its caller hands on nothing. */
public class basicHomeActivity extends AppCompatActivity {
}
