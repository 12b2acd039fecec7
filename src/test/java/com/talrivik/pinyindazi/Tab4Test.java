/*
 * Exercises the fourth home tab: the profile labels for each login and membership state, login
 * through the qqLogin button, logout, the about and contact screens, the update dialog, sharing
 * and the renewal prompt. The helper member stores an expiry month and date and then shows tab 4
 * again, so each state is read from a fresh draw. The update dialog, the renewal prompt and the
 * share button are driven by static fields on AppConstant and by setPl. The test that changes
 * xuValue puts it back to "0" in a finally block.
 */
package com.talrivik.pinyindazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.talrivik.pinyindazi.app.AppConstant;
import com.talrivik.pinyindazi.app.setActivity;
import com.talrivik.pinyindazi.app.setContentActivity;
import com.talrivik.pinyindazi.app.utils;
import com.talrivik.pinyindazi.wxapi.loginActivity;
import com.talrivik.pinyindazi.wxapi.vipActivity;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tab 4's profile, login, logout, about, contact, update, share and renewal. */
public class Tab4Test extends AppTest {
    /**
     * Searches only inside the container view and casts the result, so each id must name a text
     * view within that container.
     */
    private TextView view(int id) {
        return home.findViewById(R.id.container).findViewById(id);
    }

    /**
     * The month and date go in first and the tab is drawn afterwards; month 100 with date "0" is
     * shown as a permanent membership, as the profile test checks.
     */
    private void member(int month, String date) {
        utils.setExpireMonth(month, app);
        utils.setExpireDate(date, app);
        tab(4);
    }

    @Test
    public void profileShowsEachMembershipState() {
        tab(4);
        assertEquals("未登录", view(R.id.nameView).getText().toString());
        assertEquals("立即登录", view(R.id.dengluView).getText().toString());
        assertEquals(View.GONE, view(R.id.idView).getVisibility());
        login();
        // Logged in with month 0, the profile offers to open a membership and says none is active.
        member(0, "0");
        assertEquals("开通会员", view(R.id.dengluView).getText().toString());
        assertEquals("未开通会员", view(R.id.tishiView).getText().toString());
        String tomorrow = Tab1Test.day(1);
        // For an active membership, the expiry date appears in the hint, the login label hides and
        // the member image shows.
        member(1, tomorrow);
        assertEquals("会员：" + tomorrow + "到期", view(R.id.tishiView).getText().toString());
        assertEquals(View.GONE, view(R.id.dengluView).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.vipImageView).getVisibility());
        member(100, "0");
        assertEquals("会员：永久有效", view(R.id.tishiView).getText().toString());
        String yesterday = Tab1Test.day(-1);
        // Month 1 with yesterday's date counts as expired: the label asks for renewal, and the
        // hint puts the date and the expiry notice on two lines in the colour #d81e06.
        member(1, yesterday);
        assertEquals("续费会员", view(R.id.dengluView).getText().toString());
        assertEquals("会员：" + yesterday + "\n已经到期，请续费", view(R.id.tishiView).getText().toString());
        assertEquals(Color.parseColor("#d81e06"), view(R.id.tishiView).getCurrentTextColor());
    }

    @Test
    public void loginThroughQqShowsTheProfile() {
        tab(4);
        Activity login = open(click(R.id.dengluView));
        assertEquals(loginActivity.class, login.getClass());
        // The click finishes the login activity and shows a success toast; the profile then shows
        // the openid from the login session.
        login.findViewById(R.id.qqLogin).performClick();
        assertTrue(login.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        tab(4);
        assertEquals("QQ用户", view(R.id.nameView).getText().toString());
        assertEquals("ID：" + utils.getOpenid(app), view(R.id.idView).getText().toString());
        // 32 follows from how the session id is made: a UUID's 36 characters less its 4 dashes.
        assertEquals(32, utils.getOpenid(app).length());
        assertEquals(vipActivity.class.getName(), click(R.id.dengluView).getComponent().getClassName());
        assertEquals(vipActivity.class.getName(), click(R.id.playView).getComponent().getClassName());

        // Clicking the id copies the whole label, prefix included, and shows a toast.
        click(R.id.idView);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ID：" + utils.getOpenid(app), clipboard.getText().toString());
        assertEquals("已复制ID", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsLoginMembershipAndSession() {
        // createInstance keeps a single shared instance, so the session opened here is the one
        // that logout must end; login with a null activity opens the session at once.
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", app);
        tencent.login(null, "all", response -> { });
        login();
        member(100, "0");
        // Logout resets the login flag, month 0 and date "0", isVip and the session, and redraws
        // the profile as logged out.
        click(R.id.tuichu);
        assertFalse(utils.getLogin(app));
        assertEquals(0, (int) utils.getExpireMonth(app));
        assertEquals("0", utils.getExpireDate(app));
        assertFalse(AppConstant.isVip);
        assertFalse(tencent.isSessionValid());
        assertEquals("未登录", view(R.id.nameView).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.dengluView).getVisibility());
        assertEquals(View.GONE, view(R.id.tuichu).getVisibility());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutAndContactOpen() {
        tab(4);
        // The about label shows 0 even though 5 is stored here, and opening the contact screen
        // leaves 1, so each screen writes setVaule itself.
        AppConstant.setVaule = 5;
        assertEquals("关于（0）\n拼音打字练习", clickOpen(R.id.guan, setActivity.class));
        clickOpen(R.id.lian, setContentActivity.class);
        assertEquals(1, AppConstant.setVaule);
    }

    @Test
    public void checkUpdateOffersOrSaysNone() {
        tab(4);
        // Before the update fields are set, the click starts nothing and a toast says there is no
        // new version.
        assertNull(click(R.id.jian));
        assertEquals("没有新版本", ShadowToast.getTextOfLatestToast());
        // With isUp "1" and isUpForce "0", the dialog keeps its negative button, and the positive
        // button opens upUrl in a view intent.
        AppConstant.isUp = "1";
        AppConstant.isUpForce = "0";
        AppConstant.upName = "拼音打字练习";
        AppConstant.upVersion = "2.0";
        AppConstant.upText = "新增练习";
        AppConstant.upUrl = "https://example.com/app.apk";
        click(R.id.jian);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(AppConstant.upUrl, browser.getDataString());
        // A forced update hides the negative button, and pressing back leaves the dialog showing.
        AppConstant.isUpForce = "1";
        click(R.id.jian);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.onBackPressed();
        assertTrue("a forced update cannot be dismissed", dialog.isShowing());
        AppConstant.isUp = "0";
        click(R.id.jian);
        assertEquals("没有新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheDownloadLinkUnlessHidden() {
        tab(4);
        // The share click yields a chooser that wraps an ACTION_SEND intent carrying the download
        // text.
        Intent chooser = click(R.id.share);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("拼音打字练习APP官方下载链接：YOUR_SHARE_URL", send.getStringExtra(Intent.EXTRA_TEXT));
        // Either pl set to 1 or isH hides the share button.
        setPl(app, 1);
        tab(4);
        assertEquals(View.GONE, home.findViewById(R.id.share).getVisibility());
        setPl(app, 0);
        AppConstant.isH = true;
        tab(4);
        assertEquals(View.GONE, home.findViewById(R.id.share).getVisibility());
    }

    @Test
    public void renewalPromptFollowsItsRules() {
        login();
        // xuValue selects the rule. With "1", the prompt shows for an expired logged-in member,
        // and vipDate matches the profile hint. With "2", it shows for month 1 with a future date
        // and hides for month 100. With "3" and logged out, it hides even when expired.
        AppConstant.xuValue = "1";
        try {
            String yesterday = Tab1Test.day(-1);
            member(1, yesterday);
            assertEquals(View.VISIBLE, home.findViewById(R.id.xuView).getVisibility());
            assertEquals(view(R.id.tishiView).getText().toString(), AppConstant.vipDate);
            member(0, "0");
            assertEquals(View.GONE, home.findViewById(R.id.xuView).getVisibility());
            AppConstant.xuValue = "2";
            member(1, Tab1Test.day(1));
            assertEquals(View.VISIBLE, home.findViewById(R.id.xuView).getVisibility());
            member(100, "0");
            assertEquals(View.GONE, home.findViewById(R.id.xuView).getVisibility());
            AppConstant.xuValue = "3";
            utils.setLogin(false, app);
            member(1, yesterday);
            assertEquals(View.GONE, home.findViewById(R.id.xuView).getVisibility());
        } finally {
            // Restored here so that later tests start with the value "0".
            AppConstant.xuValue = "0";
        }
    }
}
