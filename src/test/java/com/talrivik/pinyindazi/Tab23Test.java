/*
 * Drives the home screen's second and third tabs through the helpers inherited from AppTest, and
 * checks their labels, the visibility of their blocks and the activities or intents their views
 * start. The visibility checks depend on state that is changed between calls: setPl,
 * AppConstant.isH and the expiry month stored through utils. After each such change, a tab is
 * selected again so that the next assertion reads views drawn from the new state.
 */
package com.talrivik.pinyindazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.talrivik.pinyindazi.app.AppConstant;
import com.talrivik.pinyindazi.app.utils;
import com.talrivik.pinyindazi.app.xinActivity;
import com.talrivik.pinyindazi.pinyinBasics.basicHomeActivity;
import com.talrivik.pinyindazi.pinyinBasics.chengyuhistoryActivity;
import com.talrivik.pinyindazi.pinyinBasics.chengyutiaozhanActivity;
import com.talrivik.pinyindazi.pinyinBasics.cizuhistoryActivity;
import com.talrivik.pinyindazi.pinyinBasics.cizutiaozhanActivity;
import com.talrivik.pinyindazi.pinyinBasics.guanqiaActivity;
import com.talrivik.pinyindazi.pinyinBasics.lianxiHomeActivity;
import com.talrivik.pinyindazi.pinyinBasics.rankActivity;
import com.talrivik.pinyindazi.resources.constantResource;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Tab 2's counts, more apps and pinyin basics; tab 3's challenges. */
public class Tab23Test extends AppTest {
    /**
     * Reads the text of a view in the home activity's layout; the cast fails if the id does not
     * name a TextView.
     */
    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return home.findViewById(id).getVisibility();
    }

    @Test
    public void countsShowTheCommonCharacters() {
        tab(2);
        // The first label is built from the length of the character string, and the next assertion
        // pins that length at 3755, so both checks move together if the string changes.
        assertEquals(constantResource.hanzi.length() + "个常用汉字", text(R.id.textView1));
        assertEquals(3755, constantResource.hanzi.length());
        assertEquals("6130个常用词组", text(R.id.textView2));
        assertEquals("4599个常用成语", text(R.id.textView3));
    }

    @Test
    public void moreAppsGoToTheMarketOrABrowser() {
        tab(2);
        Intent market = click(R.id.view1);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.wubidazi", market.getDataString());
        // Build.MANUFACTURER is a final static field, so it is swapped through reflection, and the
        // finally block puts the saved value back so later tests see the real one.
        String manufacturer = Build.MANUFACTURER;
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        try {
            // While no activity resolves a view intent for the download link, the click starts
            // nothing and a toast reports that no browser offers the download.
            assertNull(click(R.id.view2));
            assertEquals("没有浏览器提供下载途径", ShadowToast.getTextOfLatestToast());
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            // Registering a resolver for exactly this URL lets the next click find a browser, and
            // the view intent then arrives wrapped in a chooser.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.malink.cn/s/Yn6VZ3")), browser);
            Intent chooser = click(R.id.view3);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("https://m.malink.cn/s/Yn6VZ3",
                    chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        }
    }

    @Test
    public void moreAppsHideForPlOneOrH() {
        tab(2);
        assertEquals(View.VISIBLE, visibility(R.id.moreView));
        // A pl value of 1 hides both the more-apps block and its title, once tab 2 is drawn again.
        setPl(app, 1);
        tab(2);
        assertEquals(View.GONE, visibility(R.id.moreView));
        assertEquals(View.GONE, visibility(R.id.moreTitle));
        setPl(app, 0);
        // With isH set, the block stays hidden until an expiry month of 100 is stored, which shows
        // both the block and its title again.
        AppConstant.isH = true;
        tab(2);
        assertEquals(View.GONE, visibility(R.id.moreView));
        utils.setExpireMonth(100, app);
        tab(2);
        assertEquals(View.VISIBLE, visibility(R.id.moreView));
        assertEquals(View.VISIBLE, visibility(R.id.moreTitle));
    }

    @Test
    public void entriesAreGatedByLogin() {
        tab(2);
        for (int id : new int[]{R.id.but1, R.id.but2, R.id.but4, R.id.but5, R.id.but6}) {
            assertGated(id);
        }
        tab(3);
        for (int id : new int[]{R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5, R.id.view6}) {
            assertGated(id);
        }
    }

    @Test
    public void pinyinBasicsAndLevelsOpen() {
        login();
        tab(2);
        clickOpen(R.id.but1, basicHomeActivity.class);
        clickOpen(R.id.but2, lianxiHomeActivity.class);
        // Each level screen's text carries its practice kind and a learning index: 0 for
        // characters, 1 for phrases and 2 for idioms.
        assertEquals("常用字练习\n学习：0", clickOpen(R.id.but4, guanqiaActivity.class));
        assertEquals("常用词组练习\n学习：1", clickOpen(R.id.but5, guanqiaActivity.class));
        assertEquals("常用成语练习\n学习：2", clickOpen(R.id.but6, guanqiaActivity.class));
    }

    @Test
    public void challengesHistoriesAndRankingsOpen() {
        login();
        tab(3);
        assertEquals("挑战：0\n方向：竖屏", clickOpen(R.id.view1, cizutiaozhanActivity.class));
        clickOpen(R.id.view2, cizuhistoryActivity.class);
        assertEquals("词组挑战排行", clickOpen(R.id.view3, rankActivity.class));
        clickOpen(R.id.view5, chengyuhistoryActivity.class);
        assertEquals("成语挑战排行", clickOpen(R.id.view6, rankActivity.class));
        // The land qualifier is added before the click, so the idiom challenge starts in landscape
        // and reports index 1 with the landscape orientation, where the phrase challenge reported
        // index 0 in portrait.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals("挑战：1\n方向：横屏", clickOpen(R.id.view4, chengyutiaozhanActivity.class));
    }

    @Test
    public void memberNoticeClosesForGoodAndLetterHidesForMembers() {
        tab(3);
        // Without membership, the notice is hidden and the letter view is still there to open
        // xinActivity.
        assertEquals(View.GONE, visibility(R.id.jyView));
        clickOpen(R.id.xinView, xinActivity.class);
        // After month 100 is stored, switching to tab 1 and back redraws tab 3: the notice shows
        // and the letter view hides.
        utils.setExpireMonth(100, app);
        tab(1);
        tab(3);
        assertEquals(View.VISIBLE, visibility(R.id.jyView));
        assertEquals(View.GONE, visibility(R.id.xinView));
        // Closing the notice keeps it hidden even when the tab is selected again.
        click(R.id.gbView);
        assertEquals(View.GONE, visibility(R.id.jyView));
        tab(3);
        assertEquals(View.GONE, visibility(R.id.jyView));
        // With the membership cleared but pl set to 1, the letter view stays hidden.
        utils.setExpireMonth(0, app);
        setPl(app, 1);
        tab(1);
        tab(3);
        assertEquals(View.GONE, visibility(R.id.xinView));
    }
}
