/*
 * Tests tab 1 of the home screen through real clicks. It covers the sound chooser with its
 * previews, saving and cancel; the login prompt that guards each entry; the progress row that each
 * Chinese practice entry creates or reuses; the state text that each other entry passes on; and
 * how showing tab 1 sets isVip and isGuoqi from the saved expiry month and date.
 */
package com.talrivik.pinyindazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.talrivik.pinyindazi.app.AppConstant;
import com.talrivik.pinyindazi.app.daziMuluActivity;
import com.talrivik.pinyindazi.app.indexData;
import com.talrivik.pinyindazi.app.jdkcActivity;
import com.talrivik.pinyindazi.app.mApplication;
import com.talrivik.pinyindazi.app.pinyinchaxunActivity;
import com.talrivik.pinyindazi.app.utils;
import com.talrivik.pinyindazi.app.yinjieMuluActivity;
import com.talrivik.pinyindazi.app.zhifaMuluActivity;
import com.talrivik.pinyindazi.englishPractice.englishCompositionListActivity;
import com.talrivik.pinyindazi.englishPractice.englishDanciListActivity;
import com.talrivik.pinyindazi.englishPractice.englishWenzhangCatalogueActivity;
import com.talrivik.pinyindazi.englishPractice.englishZidingyiHomeActivity;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Tab 1's sound chooser, practice entries and membership rule. */
public class Tab1Test extends AppTest {
    /**
     * Order matters: the first seven are the Chinese practice entries, matched by index with the
     * types array in chinesePracticeOpensAtSavedProgress, which is why a8 comes before a7.
     */
    private static final int[] ENTRIES = {R.id.fragment1_but_a1, R.id.fragment1_but_a2, R.id.fragment1_but_a3,
            R.id.fragment1_but_a4, R.id.fragment1_but_a5, R.id.fragment1_but_a6, R.id.fragment1_but_a8,
            R.id.fragment1_but_a7, R.id.pinyinView, R.id.fragment1_but_b1, R.id.fragment1_but_b2,
            R.id.fragment1_but_b3, R.id.fragment1_but_b4, R.id.fragment1_but_c1, R.id.fragment1_but_c2};

    private AlertDialog openSoundDialog() {
        // click does not return the dialog, so it is taken as the latest dialog shown.
        click(R.id.voiceView);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void soundChooserPreviewsSavesAndCancels() {
        utils.setVoice(3, app);
        tab(1);
        AlertDialog dialog = openSoundDialog();
        // The list position equals the saved sound number, with position 0 for silence, so voice 3
        // is checked at position 3.
        assertEquals(3, dialog.getListView().getCheckedItemPosition());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("OK without a tap keeps the preselected sound", 3, utils.getVoice(app));

        dialog = openSoundDialog();
        ListView list = dialog.getListView();
        ShadowSoundPool pool = shadowOf(mApplication.mSoundPool);
        // Tapping position 0 must play none of the five sounds, while tapping position 2 plays
        // sound2, which matches the numbering mApplication uses.
        list.performItemClick(null, 0, 0);
        for (int sound : new int[]{R.raw.sound1, R.raw.sound2, R.raw.sound3, R.raw.sound4, R.raw.sound5}) {
            assertFalse("silence plays nothing", pool.wasResourcePlayed(sound));
        }
        list.performItemClick(null, 2, 2);
        assertTrue(pool.wasResourcePlayed(R.raw.sound2));
        // Cancel keeps the stored voice at 3, even after a preview.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(3, utils.getVoice(app));

        dialog = openSoundDialog();
        // Tapping position 5 and then OK saves 5.
        dialog.getListView().performItemClick(null, 5, 5);
        assertTrue(pool.wasResourcePlayed(R.raw.sound5));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(5, utils.getVoice(app));
    }

    @Test
    public void everyEntryIsGatedByLogin() {
        tab(1);
        for (int id : ENTRIES) {
            // While logged out, each entry shows the prompt and starts nothing; only the prompt's
            // confirm starts login.
            assertGated(id);
        }
        // On the cancel path, the prompt closes and nothing is started.
        click(R.id.fragment1_but_a1);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.cancel).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void chinesePracticeOpensAtSavedProgress() {
        // Progress 12 is saved for 古诗 only; no other type has a row yet.
        indexData saved = new indexData();
        saved.setType("古诗");
        saved.setIndex("12");
        saved.save();
        login();
        tab(1);
        String[] types = {"词组", "成语", "名言", "古诗", "文言文", "文章", "文章自定义"};
        for (int i = 0; i < types.length; i++) {
            // index is set to 9 before each tap, so the progress shown proves that the entry
            // overwrote it: 12 for 古诗 and 0 for every other type.
            AppConstant.index = 9;
            String progress = i == 3 ? "12" : "0";
            assertEquals("分类：" + types[i] + "\n进度：" + progress, clickOpen(ENTRIES[i], daziMuluActivity.class));
            // Each type ends up with exactly one row: a missing row is created with index "-1",
            // and the existing 古诗 row keeps "12".
            List<indexData> rows = LitePal.where("type=?", types[i]).find(indexData.class);
            assertEquals(1, rows.size());
            assertEquals(i == 3 ? "12" : "-1", rows.get(0).getIndex());
        }
        // Opening 词组 a second time reuses its row instead of adding another, and again shows
        // progress 0.
        AppConstant.index = 9;
        assertEquals("分类：词组\n进度：0", clickOpen(R.id.fragment1_but_a1, daziMuluActivity.class));
        assertEquals(1, LitePal.where("type=?", "词组").find(indexData.class).size());
    }

    @Test
    public void otherEntriesOpenTheirScreens() {
        login();
        tab(1);
        // Only some entries are checked for their state text; the rest are checked only for
        // starting the expected screen.
        assertEquals("分类：国内", clickOpen(R.id.fragment1_but_a7, jdkcActivity.class));
        clickOpen(R.id.pinyinView, pinyinchaxunActivity.class);
        clickOpen(R.id.fragment1_but_b1, englishDanciListActivity.class);
        clickOpen(R.id.fragment1_but_b2, englishCompositionListActivity.class);
        // The b3 entry is expected to hand on englishPracticeVaule 6 and catalogue index 0.
        assertEquals("练习：6\n目录：0", clickOpen(R.id.fragment1_but_b3, englishWenzhangCatalogueActivity.class));
        clickOpen(R.id.fragment1_but_b4, englishZidingyiHomeActivity.class);
        clickOpen(R.id.fragment1_but_c1, zhifaMuluActivity.class);
        assertEquals("拼音练习", clickOpen(R.id.fragment1_but_c2, yinjieMuluActivity.class));
    }

    /**
     * Formats today's date shifted by offset whole days of 86400000 ms, in the same yyyy-MM-dd
     * form as the stored expiry dates.
     */
    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    @Test
    public void membershipRuleOnResume() {
        // The columns are expiry month, expiry date, expected isVip and expected isGuoqi. Month
        // 100 makes a member even with date "0". A date of today or 40 days ahead makes a member.
        // Yesterday, or 400 days back with month 3, marks the membership as expired. Month 0 with
        // date "0" is neither.
        Object[][] cases = {{100, "0", true, false}, {0, "0", false, false}, {0, day(0), true, false},
                {0, day(40), true, false}, {0, day(-1), false, true}, {3, day(-400), false, true}};
        for (Object[] c : cases) {
            // isGuoqi is cleared each round, so a true left by the previous case cannot pass the
            // next one.
            AppConstant.isGuoqi = false;
            utils.setExpireMonth((Integer) c[0], app);
            utils.setExpireDate((String) c[1], app);
            // Selecting tab 1 again builds a new fragment1, whose resume applies the membership
            // rule to the values just saved.
            tab(1);
            assertEquals(c[1] + " member", c[2], AppConstant.isVip);
            assertEquals(c[1] + " expired", c[3], AppConstant.isGuoqi);
        }
    }
}
