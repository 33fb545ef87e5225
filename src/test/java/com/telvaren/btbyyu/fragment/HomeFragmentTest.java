/*
 * Checks the home tab of MainActivity, found in fl_info, against the test server: the market
 * strip, the talk list with its notice, and the shortcut buttons. The first test posts a talk,
 * waits for both lists to load, then checks that taps start the talk detail and K-line chart
 * screens with the right extras. The second checks which shortcuts need a login while logged out,
 * and that each one opens its screen once logged in.
 */
package com.telvaren.btbyyu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalbetra.klinechart.ui.activity.KChartDetailsActivity;
import com.qh.scrblibrary.entity.MarketInfos;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;
import com.telvaren.btbyyu.AppTest;
import com.telvaren.btbyyu.MainActivity;
import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.activity.CalendarActivity;
import com.telvaren.btbyyu.activity.MarketActivity;
import com.telvaren.btbyyu.activity.QuickActivity;
import com.telvaren.btbyyu.activity.SearchActivity;
import com.telvaren.btbyyu.activity.SignActivity;
import com.telvaren.btbyyu.activity.StoreActivity;
import com.telvaren.btbyyu.activity.TalkDetailActivity;
import com.telvaren.btbyyu.http.ApiManager;
import com.telvaren.btbyyu.viewHolder.HomeInfoHolder;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab of the main screen: the market strip, the talks with the notice, and the shortcuts.
 */
public class HomeFragmentTest extends AppTest {

    @Test
    public void homeShowsPairsWithKLinesAndTheTalksAndOpensThem() {
        UserInfo user = loggedIn("13940000001");
        Map<String, Object> talk = new HashMap<>();
        talk.put("userId", user.getId());
        talk.put("content", "首页公告测试：今天行情不错");
        // blockingFirst makes the post finish before the home screen asks for talks, so the newest
        // talk is this one.
        ApiManager.putOutTalk(talk).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_info);
        BaseQuickAdapter<?, ?> strip = (BaseQuickAdapter<?, ?>) home.rvMarket.getAdapter();
        // Both lists load on their own; the wait ends when the strip holds exactly three pairs and
        // the talk list more than one row.
        waitFor(() -> strip.getItemCount() == 3 && home.rvInfo.getAdapter().getItemCount() > 1);

        // LTC_USDT and XRP_USDT have no K-lines and stay out of the strip.
        for (int i = 0; i < 3; i++) {
            assertEquals(new String[]{"BTC_USDT", "ETH_USDT", "BNB_USDT"}[i],
                    ((MarketInfos.ListBean) strip.getItem(i)).getSymbol_pair());
        }
        assertEquals("首页公告测试：今天行情不错", home.tvNotice.getText().toString());
        // getChildViewHolder gives the app's own HomeInfoHolder, whose item field is clicked
        // below.
        HomeInfoHolder first = (HomeInfoHolder) home.rvInfo.getChildViewHolder(row(home.rvInfo, 0));
        assertTrue(texts(first.itemView).contains("首页公告测试：今天行情不错"));

        first.item.performClick();
        Intent detail = nextStarted(main);
        assertEquals(TalkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(user.getId(), ((MineTalk.ListBean) detail.getSerializableExtra("talk_info")).getUserId());
        // The notice opens the same detail screen, carrying the posted talk.
        click(home.tvNotice);
        assertEquals("首页公告测试：今天行情不错",
                ((MineTalk.ListBean) nextStarted(main).getSerializableExtra("talk_info")).getContent());

        // Row 1 of the strip is ETH_USDT, so the chart must get that symbol and the "binance"
        // market extra.
        row(home.rvMarket, 1).performClick();
        Intent chart = nextStarted(main);
        assertEquals(KChartDetailsActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("binance", chart.getStringExtra("market"));
        assertEquals("ETH_USDT", chart.getStringExtra("symbol"));
    }

    @Test
    public void shortcutsAskForLoginFirstExceptSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_info);
        View view = home.getView();

        // No account is logged in yet here, so sign-in must show the login dialog and start
        // nothing.
        click(view.findViewById(R.id.iv_sign));
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertTrue(texts(login.getWindow().getDecorView()).contains("您还没有登录，请先登录"));
        assertNull(nextStarted(main));
        // Search is the one shortcut that opens while logged out.
        click(view.findViewById(R.id.tv_search));
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        loggedIn("13940000002");
        // ids and screens pair up by index: each shortcut must open its own screen once an account
        // is logged in.
        int[] ids = {R.id.iv_sign, R.id.tv_data, R.id.tv_market, R.id.tv_quick, R.id.tv_store};
        Class<?>[] screens = {SignActivity.class, CalendarActivity.class, MarketActivity.class, QuickActivity.class,
                StoreActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(view.findViewById(ids[i]));
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    /** Clicks through ButterKnife's debouncing listener, which takes clicks again once the main looper ran. */}
