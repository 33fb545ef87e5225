package com.telvaren.btbyyu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.qh.scrblibrary.common.UserInfoManager;
import com.telvaren.btbyyu.AppTest;
import com.telvaren.btbyyu.MyApplication;
import com.telvaren.btbyyu.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start flow past the first launch: the hint when the agreement is refused, and the version check's
 * web page, remembered for later starts.
 */
public class SplashTest extends AppTest {

    @Test
    public void cancelShowsHintWhoseButtonReturnsToAgreement() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();

        agreement.findViewById(R.id.tv_cancel).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertFalse(agreement.isShowing());
        assertTrue(hint.isShowing());
        assertTrue(texts(hint.getWindow().getDecorView()).contains("我知道了"));

        hint.findViewById(R.id.tv_know).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertFalse(hint.isShowing());
        assertTrue(again.isShowing());
        assertNotNull(again.findViewById(R.id.tv_confirm));
        assertTrue(UserInfoManager.getInstance().isFirstCome());
    }

    @Test
    public void statusOneOpensWebPageAndLaterStartsGoStraightThere() {
        String channel = MyApplication.getChannelValue();
        String url = server.baseUrl() + "page/a";
        String spares = server.baseUrl() + "page/b," + server.baseUrl() + "page/c";
        UserInfoManager.getInstance().savaFirst("firstCome");
        server.setChannel(channel, 1, url, Arrays.asList(spares.split(",")));
        try {
            assertWebPage(start(), url, spares);
        } finally {
            server.setChannel(channel, 0, null, null);
        }
        // The check now answers the main screen: a later start opens the remembered page without asking.
        assertWebPage(start(), url, spares);
    }

    private static Intent start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        return nextStarted(splash);
    }

    private static void assertWebPage(Intent next, String url, String spares) {
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra(WebActivity.URL));
        assertEquals(spares, next.getStringExtra(WebActivity.URL_LIST));
    }
}
