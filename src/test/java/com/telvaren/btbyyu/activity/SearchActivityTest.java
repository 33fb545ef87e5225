/*
 * Seeds three talks, two of which share a search term, then searches from the search screen and
 * opens a result. It checks the empty-query toast, the hit count, newest-first order, and the talk
 * handed to the detail screen.
 */
package com.telvaren.btbyyu.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qh.scrblibrary.entity.MineTalk;
import com.telvaren.btbyyu.CommunityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Searching talks by their text and opening a result.
 */
public class SearchActivityTest extends CommunityTest {

    @Test
    public void findsTalksByTextAndOpensOne() {
        long me = loggedIn("13930000070").getId();
        talk(me, "罕见词汇甲：定投", null);
        talk(me, "别的内容", null);
        talk(me, "罕见词汇乙：止盈", null);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        click(activity.tvSearch);
        // An empty query shows a toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        activity.etInfo.setText("罕见词汇");
        click(activity.tvSearch);
        BaseQuickAdapter<MineTalk.ListBean, ?> adapter = (BaseQuickAdapter<MineTalk.ListBean, ?>) activity.rvTalk.getAdapter();
        waitFor(() -> adapter.getItem(0) != null);
        // Two hits, because the middle talk lacks the term.
        assertEquals(2, adapter.getItemCount());
        // Newest first, so the last talk posted leads.
        assertEquals("罕见词汇乙：止盈", adapter.getItem(0).getContent());

        // Row 1 is the older match, which is the first talk posted.
        row(activity.rvTalk, 1).performClick();
        Intent detail = nextStarted(activity);
        assertEquals(TalkDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The whole talk travels to the detail as a Serializable extra.
        MineTalk.ListBean talk = (MineTalk.ListBean) detail.getSerializableExtra(TalkDetailActivity.TALK_INFO);
        assertEquals("罕见词汇甲：定投", talk.getContent());
    }
}
