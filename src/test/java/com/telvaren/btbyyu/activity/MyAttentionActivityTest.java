/*
 * Follows 22 users and pages through them on MyAttentionActivity, which shows twenty per page with
 * the newest follow first. animate lets the refresh layout's animations finish so its listeners
 * fire. offline makes one load-more fail, to check that the same page is asked for again.
 */
package com.telvaren.btbyyu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qh.scrblibrary.entity.FansInfo;
import com.qh.scrblibrary.entity.UserInfo;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telvaren.btbyyu.CommunityTest;
import com.telvaren.btbyyu.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The users I follow, twenty a page, and unfollowing them.
 */
public class MyAttentionActivityTest extends CommunityTest {

    @Test
    public void pagesMyFollowsAndUnfollows() {
        long[] followed = new long[22];
        for (int i = 0; i < followed.length; i++) {
            // Phones 13930000041 to 13930000062, one per followed user.
            followed[i] = loggedIn(String.valueOf(13930000041L + i)).getId();
        }
        UserInfo me = loggedIn("13930000040");
        for (long id : followed) {
            follow(me.getId(), id);
        }
        MyAttentionActivity activity = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        BaseQuickAdapter<FansInfo.ListBean, ?> adapter =
                (BaseQuickAdapter<FansInfo.ListBean, ?>) activity.rvAttention.getAdapter();
        animate();
        waitFor(() -> adapter.getItem(0) != null);
        assertEquals(20, adapter.getItemCount());
        // followed[21], the last one followed, heads the list, newest first.
        assertEquals(followed[21], adapter.getItem(0).getId());
        animate();

        // A load-more that fails leaves page 2 to the next one.
        offline(() -> {
            assertTrue(activity.refresh.autoLoadMore());
            animate();
            waitFor(() -> activity.refresh.getState() != RefreshState.Loading);
        });
        // Back online, the count is still twenty and the next load-more asks for page 2 again.
        animate();
        assertEquals(20, adapter.getItemCount());
        assertTrue(activity.refresh.autoLoadMore());
        animate();
        waitFor(() -> adapter.getItemCount() == 22);
        // Page 2 holds the last two, and the oldest follow, followed[0], ends at index 21.
        assertEquals(followed[0], adapter.getItem(21).getId());
        animate();
        // With all 22 loaded, no page is left, so load-more is refused.
        assertFalse(activity.refresh.autoLoadMore());

        tap(activity.rvAttention, 0, R.id.tv_yi_attention);
        // Unfollowing row 0 reloads the first page: followed[20] now leads, and there are still
        // twenty.
        waitFor(() -> adapter.getItem(0).getId() == followed[20]);
        assertEquals(20, adapter.getItemCount());
        assertFalse(follows(me.getId(), followed[21]));
        // The reloaded first page has one more after it.
        animate();
        assertTrue(activity.refresh.autoLoadMore());
        animate();
        waitFor(() -> adapter.getItemCount() == 21);
    }
}
