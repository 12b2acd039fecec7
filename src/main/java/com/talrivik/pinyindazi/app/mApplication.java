package com.talrivik.pinyindazi.app;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.talrivik.pinyindazi.R;

import org.litepal.LitePal;

import java.util.HashMap;
import java.util.Map;

/** Starts the database and loads the typing sounds 1 to 5 (0 is silence) once for the whole app. */
public class mApplication extends Application {
    public static SoundPool mSoundPool;
    /** Sound number (1..5) to the id SoundPool gave its loaded sample. */
    public static Map<Integer, Integer> soundID = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any indexData is saved or read.
        LitePal.initialize(this);
        // At most five sounds play at once; further plays stop the lowest-priority stream.
        mSoundPool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).build()).build();
        int[] sounds = {R.raw.sound1, R.raw.sound2, R.raw.sound3, R.raw.sound4, R.raw.sound5};
        for (int i = 0; i < sounds.length; i++) {
            // Keys start at 1, so stored voice n plays sound n and voice 0 finds no entry, which
            // is silence. Loading is asynchronous, so a sample may not be ready just after start.
            soundID.put(i + 1, mSoundPool.load(this, sounds[i], 1));
        }
    }
}
