/*
 * Tests the contact screen opened from tab 4 and the buy-help dialog of the membership screen,
 * driving real clicks through the AppTest helpers. The assertions read text, visibility, clipboard
 * contents and the latest toast. contactScreenBranches changes the shared linkShow and lxValue
 * settings and restores them in finally, because AppTest's reset does not cover them. The last
 * test only checks that two view bindings inflate with the expected ids and roots.
 */
package com.talrivik.pinyindazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrivik.pinyindazi.app.AppConstant;
import com.talrivik.pinyindazi.app.utils;
import com.talrivik.pinyindazi.databinding.ActivitySetContentBinding;
import com.talrivik.pinyindazi.databinding.DialogBuyhelpBinding;
import com.talrivik.pinyindazi.wxapi.buyhelpDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The contact screen, the membership screen with its buy-help dialog, the bindings. */
public class ContactTest extends AppTest {
    private Activity contact() {
        tab(4);
        // click returns the intent that the lian entry started, and open builds and shows that
        // activity.
        return open(click(R.id.lian));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    @Test
    public void contactScreenShowsHelpAndCopiesLinks() {
        Activity contact = contact();
        // wentiText1 uses ';' as its line separator, so the screen is expected to show it with
        // newlines.
        assertEquals(AppConstant.wentiText1.replace(";", "\n"), text(contact, R.id.textView1));
        assertTrue(text(contact, R.id.textView2).contains("\n"));
        // textView3 to textView5 hold the three ';'-separated parts of linkText, in order.
        assertEquals("YOUR_WECHAT_ID", text(contact, R.id.textView3));
        assertEquals("YOUR_QQ_NUMBER", text(contact, R.id.textView4));
        assertEquals("YOUR_LINK_URL", text(contact, R.id.textView5));
        // With the default linkShow "1", the first link layout is shown and the second is hidden.
        assertEquals(View.VISIBLE, contact.findViewById(R.id.linkLayout1).getVisibility());
        assertEquals(View.GONE, contact.findViewById(R.id.linkLayout2).getVisibility());
        contact.findViewById(R.id.textView3).performClick();
        assertEquals("YOUR_WECHAT_ID", clipboard());
        assertEquals("已复制微信号", ShadowToast.getTextOfLatestToast());
        contact.findViewById(R.id.textView4).performClick();
        assertEquals("YOUR_QQ_NUMBER", clipboard());
        assertEquals("已复制QQ号", ShadowToast.getTextOfLatestToast());
        contact.findViewById(R.id.lxView).performClick();
        // The lxView tap must start no activity in this environment.
        assertNull("WeChat is not installed: nothing is sent", shadowOf(app).getNextStartedActivity());
        // Both a tap on the title and a back key press must finish the contact screen; a second
        // contact() call opens a fresh screen for the back key check.
        contact.findViewById(R.id.title).performClick();
        assertTrue(contact.isFinishing());
        Activity again = contact();
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    @Test
    public void contactScreenBranches() {
        // These are shared static values, so finally restores the defaults for the tests that
        // follow.
        AppConstant.linkShow = "2";
        AppConstant.lxValue = "0";
        try {
            Activity contact = contact();
            assertEquals(View.VISIBLE, contact.findViewById(R.id.linkLayout2).getVisibility());
            assertEquals("或者加QQ好友联系：", text(contact, R.id.lxs1));
            assertEquals(View.GONE, contact.findViewById(R.id.lxs2).getVisibility());
            AppConstant.linkShow = "0";
            AppConstant.lxValue = "1";
            // With linkShow "0", lxValue "1", pl 1 and a 100-month membership, the test expects
            // lxView hidden, lxs2 shown and the shorter 或者加好友联系 label.
            setPl(app, 1);
            utils.setExpireMonth(100, app);
            contact = contact();
            assertEquals(View.GONE, contact.findViewById(R.id.linkLayout1).getVisibility());
            assertEquals(View.VISIBLE, contact.findViewById(R.id.linkLayout2).getVisibility());
            assertEquals(View.GONE, contact.findViewById(R.id.lxView).getVisibility());
            assertEquals("或者加好友联系：", text(contact, R.id.lxs1));
            assertEquals(View.VISIBLE, contact.findViewById(R.id.lxs2).getVisibility());
        } finally {
            AppConstant.linkShow = "1";
            AppConstant.lxValue = "1";
        }
    }

    private Dialog buyHelp() {
        // Logging in first makes dengluView open the membership screen rather than the login
        // prompt. After AppTest's reset, isVip and isGuoqi are both false, which gives 未开通会员.
        login();
        tab(4);
        Activity vip = open(click(R.id.dengluView));
        assertEquals("未开通会员", text(vip, R.id.vipState));
        vip.findViewById(R.id.buyHelp).performClick();
        // The buy-help dialog is shown without being returned, so the test takes it as the latest
        // dialog.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void buyHelpCopiesAndCloses() {
        Dialog dialog = buyHelp();
        assertEquals(buyhelpDialog.class, dialog.getClass());
        assertEquals("YOUR_WECHAT_ID", ((TextView) dialog.findViewById(R.id.textView3)).getText().toString());
        assertEquals("YOUR_QQ_NUMBER", ((TextView) dialog.findViewById(R.id.textView4)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lxView).getVisibility());
        // play1 and play2 copy the WeChat ID and the QQ number, and the dialog stays open after
        // copying.
        dialog.findViewById(R.id.play1).performClick();
        assertEquals("YOUR_WECHAT_ID", clipboard());
        dialog.findViewById(R.id.play2).performClick();
        assertEquals("YOUR_QQ_NUMBER", clipboard());
        assertEquals("已复制QQ号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // imageView and lxClick each close the dialog, so a fresh dialog is opened before testing
        // the second.
        dialog.findViewById(R.id.imageView).performClick();
        assertFalse(dialog.isShowing());
        dialog = buyHelp();
        dialog.findViewById(R.id.lxClick).performClick();
        assertFalse(dialog.isShowing());
        // With pl set to 1, a newly opened dialog hides lxView.
        setPl(app, 1);
        assertEquals(View.GONE, buyHelp().findViewById(R.id.lxView).getVisibility());
    }

    @Test
    public void bindingsInflateTheirLayouts() {
        // start() is needed here only to supply an activity whose layout inflater the bindings
        // use.
        start();
        ActivitySetContentBinding content = ActivitySetContentBinding.inflate(home.getLayoutInflater());
        assertEquals(R.id.textView5, content.textView5.getId());
        assertEquals(content.getRoot(), content.title.getRootView());
        DialogBuyhelpBinding buyhelp = DialogBuyhelpBinding.inflate(home.getLayoutInflater());
        assertEquals(R.id.titleView, buyhelp.titleView.getId());
        assertEquals(buyhelp.getRoot(), buyhelp.play1.getRootView());
    }
}
