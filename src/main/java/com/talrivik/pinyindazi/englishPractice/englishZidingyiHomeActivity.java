package com.talrivik.pinyindazi.englishPractice;

import android.support.v7.app.AppCompatActivity;

/** Shows its title only: its caller hands on nothing. */
public class englishZidingyiHomeActivity extends AppCompatActivity {
}
