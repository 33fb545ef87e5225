/*
 * Drives the find tab of MainActivity under Robolectric against the test server: the paged talk
 * feed, what a feed row's taps open, the logged-out prompts and the recommended users. openFind()
 * selects the tab and keeps the activity in main, so nextStarted() can read what it launched.
 * child() and feed() then reach the nested fragments, and feed() returns only once the feed shows
 * an item. size() and shown() read adapters through getItem, which gives null past the data, so an
 * empty-view row is never counted.
 */
package com.telvaren.btbyyu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;
import com.telvaren.btbyyu.CommunityTest;
import com.telvaren.btbyyu.MainActivity;
import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.activity.OtherMainActivity;
import com.telvaren.btbyyu.activity.PutOutActivity;
import com.telvaren.btbyyu.activity.ReportActivity;
import com.telvaren.btbyyu.activity.SearchActivity;
import com.telvaren.btbyyu.activity.TalkDetailActivity;
import com.telvaren.btbyyu.http.ApiManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The find tab of the main screen: the talk feed and the recommended users, as the app hosts them.
 */
public class FindFragmentTest extends CommunityTest {

    private FragmentActivity main;

    private FindFragment openFind() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is chosen the way a user would choose it, by clicking its radio button, and
        // settle() runs before its fragment is looked up.
        main.findViewById(R.id.rb_find).performClick();
        settle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FindFragment) {
                return (FindFragment) fragment;
            }
        }
        // Failing here with a clear message beats a null pointer later in the test.
        throw new AssertionError("no find tab");
    }

    private static <T> T child(FindFragment find, Class<T> type) {
        for (Fragment fragment : find.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecommendFragment feed(FindFragment find) {
        RecommendFragment feed = child(find, RecommendFragment.class);
        animate();
        // Waits for a real first item; getItem gives null while the data is empty, even if the
        // empty view is shown.
        waitFor(() -> adapter(feed).getItem(0) != null);
        animate();
        return feed;
    }

    private static BaseQuickAdapter<MineTalk.ListBean, ?> adapter(RecommendFragment feed) {
        return (BaseQuickAdapter<MineTalk.ListBean, ?>) feed.rvTalk.getAdapter();
    }

    private static int size(BaseQuickAdapter<?, ?> adapter) {
        // BaseQuickAdapter counts its empty view as one row, so an empty list reports 1; checking
        // item 0 first turns that into 0.
        return adapter.getItem(0) == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void feedReplacesOnPageOneAppendsAfterAndStopsWithoutMore() {
        long me = loggedIn("13930000001").getId();
        // Twelve talks fill page one with 10 and put two on page two, newest first, so page one
        // starts at talk 12.
        for (int i = 1; i <= 12; i++) {
            talk(me, "分页说说" + i, null);
        }
        RecommendFragment feed = feed(openFind());
        BaseQuickAdapter<MineTalk.ListBean, ?> adapter = adapter(feed);
        assertEquals(10, size(adapter));
        assertEquals("分页说说12", adapter.getItem(0).getContent());

        // autoLoadMore returns true only when a load starts; the page must be appended, so item 0
        // stays talk 12 and items 10 and 11 are the two oldest.
        assertTrue(feed.refresh.autoLoadMore());
        animate();
        waitFor(() -> size(adapter) > 10);
        assertEquals("分页说说12", adapter.getItem(0).getContent());
        assertEquals("分页说说2", adapter.getItem(10).getContent());
        assertEquals("分页说说1", adapter.getItem(11).getContent());

        animate();
        // A refresh loads page one again and replaces the list, so the count falls from 12 back to
        // 10.
        feed.refresh.autoRefresh();
        animate();
        waitFor(() -> size(adapter) == 10);

        // Pages follow until the server has no more; then load-more no longer starts.
        while (true) {
            animate();
            // before is a new local on each pass, so the lambda below can capture it.
            int before = size(adapter);
            if (!feed.refresh.autoLoadMore()) {
                break;
            }
            animate();
            waitFor(() -> size(adapter) > before);
        }
        Map<String, Object> all = new HashMap<>();
        all.put("pageNumber", 1);
        all.put("pageSize", 1000);
        // The server's recommend list fetched as one 1000-item page is the whole feed, including
        // talks from other accounts, and must match what paging gathered.
        assertEquals(ApiManager.getRecommandTalk(all).blockingFirst().getData().getList().size(), size(adapter));
    }

    @Test
    public void feedRowOpensDetailProfileReportAndBlock() {
        UserInfo author = loggedIn("13930000002");
        MineTalk.ListBean talk = talk(author.getId(), "请举报这一条", null);
        // Logging in a second account makes the viewer someone other than the author.
        loggedIn("13930000003");
        FindFragment find = openFind();
        RecommendFragment feed = feed(find);
        assertEquals(talk.getId(), adapter(feed).getItem(0).getId());

        tap(feed.rvTalk, 0, R.id.item);
        Intent detail = nextStarted(main);
        assertEquals(TalkDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the whole talk as a serializable extra.
        assertEquals("请举报这一条", ((MineTalk.ListBean) detail.getSerializableExtra("talk_info")).getContent());
        tap(feed.rvTalk, 0, R.id.iv_avatar);
        Intent profile = nextStarted(main);
        assertEquals(OtherMainActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen gets the author's id, defaulting to 0 if the extra is missing.
        assertEquals(author.getId(), profile.getLongExtra(OtherMainActivity.USER_ID, 0));

        tap(feed.rvTalk, 0, R.id.btn_select);
        // btn_select opens a dialog whose report and block entries are reached through
        // ShadowDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        Intent report = nextStarted(main);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen is built from the captured intent, so it gets the same extras the feed
        // sent.
        ReportActivity reporting = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        reporting.findViewById(R.id.tv_send).performClick();
        // Sending with an empty reason only shows a toast and leaves the screen open.
        assertEquals("请输入举报原因", ShadowToast.getTextOfLatestToast());
        ((EditText) reporting.findViewById(R.id.et_info)).setText("广告");
        reporting.findViewById(R.id.tv_send).performClick();
        waitFor(reporting::isFinishing);
        // The last report the server recorded must carry this talk's id and the reason entered.
        Map<String, String> sent = server.reports().get(server.reports().size() - 1);
        assertEquals(String.valueOf(talk.getId()), sent.get("talkId"));
        assertEquals("广告", sent.get("content"));

        tap(feed.rvTalk, 0, R.id.btn_select);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_block).performClick();
        // The blocked talk leaves row 0 at once, before the toast that follows the server's
        // answer.
        assertNotEquals(talk.getId(), adapter(feed).getItem(0).getId());
        waitFor(() -> "已屏蔽该条说说！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(talk.getId()), server.blocks().get(server.blocks().size() - 1).get("data"));

        click(feed.btnPut);
        assertEquals(PutOutActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(find.tvSearch);
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void loggedOutFeedAndUsersAskForLogin() {
        // With no user stored, every action below must stop at the login dialog.
        UserInfoManager.getInstance().clearUserInfo();
        FindFragment find = openFind();
        RecommendFragment feed = feed(find);
        int[] taps = {R.id.item, R.id.iv_avatar, R.id.btn_select};
        for (int id : taps) {
            tap(feed.rvTalk, 0, id);
            assertLoginAsked();
        }
        click(feed.btnPut);
        assertLoginAsked();

        // The recommended users are on a second child tab, selected by its radio button.
        find.rbAttention.performClick();
        settle();
        AttentionFragment users = child(find, AttentionFragment.class);
        click(users.btnChange);
        assertLoginAsked();
        click(users.btnAllAttention);
        assertLoginAsked();
    }

    private void assertLoginAsked() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您还没有登录，请先登录"));
        // Dismissing here means the next check fails on isShowing unless its own action opened a
        // new dialog.
        dialog.dismiss();
        // A null next intent shows that no screen was started past the dialog.
        assertNull(nextStarted(main));
    }

    @Test
    public void recommendedUsersFollowUnfollowChangeAndFollowAll() {
        // With the two seeded users, more others than one batch holds.
        for (int i = 4; i <= 8; i++) {
            // Accounts 13930000004 to 13930000008 add five more users to choose from.
            loggedIn("1393000000" + i);
        }
        UserInfo me = loggedIn("13930000011");
        FindFragment find = openFind();
        find.rbAttention.performClick();
        settle();
        AttentionFragment users = child(find, AttentionFragment.class);
        animate();
        waitFor(() -> !shown(users).isEmpty());
        List<Long> batch = shown(users);
        // The viewer, logged in last, must not be recommended to themselves.
        assertFalse(batch.contains(me.getId()));

        long first = batch.get(0);
        tap(users.rvUser, 0, R.id.btn_attention);
        waitFor(() -> follows(me.getId(), first));
        // After the server records the follow, the row swaps the follow button for
        // btn_yi_attention.
        waitFor(() -> row(users.rvUser, 0).findViewById(R.id.btn_yi_attention).getVisibility() == View.VISIBLE);
        tap(users.rvUser, 0, R.id.btn_yi_attention);
        // Tapping btn_yi_attention undoes the follow on the server.
        waitFor(() -> !follows(me.getId(), first));
        animate();

        click(users.btnChange);
        animate();
        // The batch counts as changed once any shown id is missing from the first batch.
        waitFor(() -> !batch.containsAll(shown(users)));
        List<Long> next = shown(users);
        assertFalse(next.contains(me.getId()));
        click(users.btnAllAttention);
        // Follow-all must reach every user of the new batch, not the first one.
        waitFor(() -> next.stream().allMatch(id -> follows(me.getId(), id)));
    }

    /** The ids of the recommended users on screen, in order. */
    private static List<Long> shown(AttentionFragment users) {
        BaseQuickAdapter<UserInfo, ?> adapter = (BaseQuickAdapter<UserInfo, ?>) users.rvUser.getAdapter();
        List<Long> ids = new ArrayList<>();
        // Reading until getItem gives null stops at the end of the data and skips any empty view.
        for (int i = 0; adapter.getItem(i) != null; i++) {
            ids.add(adapter.getItem(i).getId());
        }
        return ids;
    }
}
