/*
 * Exercises the profile screen of another user. Each test seeds users, talks and follows through
 * the helper calls, then opens the profile with the user id in the Intent. The last loggedIn call
 * decides who is viewing, which is why the follow button is hidden on one's own profile. Tab lists
 * are found by fragment class after a tab is switched. Follow state is checked both in the buttons
 * and through follows(). The second test shows the open profile picking up a follow that was made
 * on another screen.
 */
package com.telvaren.btbyyu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qh.scrblibrary.entity.FansInfo;
import com.qh.scrblibrary.entity.MineTalk;
import com.telvaren.btbyyu.CommunityTest;
import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.fragment.OtherAttentionFragment;
import com.telvaren.btbyyu.fragment.OtherFansFragment;
import com.telvaren.btbyyu.fragment.OtherTalkFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A user's profile: the user, following them, and the tabs of their talks, fans and follows.
 */
public class OtherMainActivityTest extends CommunityTest {

    private static OtherMainActivity open(long userId) {
        // The user to show travels as a long under USER_ID.
        Intent intent = new Intent().putExtra(OtherMainActivity.USER_ID, userId);
        return Robolectric.buildActivity(OtherMainActivity.class, intent).setup().get();
    }

    /** The list of the tab of that type, once it has rows. */
    private static RecyclerView tab(OtherMainActivity activity, Class<? extends Fragment> type, int listId) {
        // These run first so the fragment of the tab that was just checked is attached and has its
        // view before the fragments are scanned.
        settle();
        animate();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The class must match exactly, not by instanceof, so one tab type cannot stand in for
            // another.
            if (fragment.getClass() == type) {
                RecyclerView list = fragment.getView().findViewById(listId);
                // Returns only once position 0 holds a row, so callers can read it straight away.
                waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0) != null);
                return list;
            }
        }
        // Reached when no attached fragment has that class, for example when the tab click didn't
        // switch tabs.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static FansInfo.ListBean user(RecyclerView list, int position) {
        // The fans and follows tabs both hold FansInfo.ListBean rows, so one reader serves both.
        return ((BaseQuickAdapter<FansInfo.ListBean, ?>) list.getAdapter()).getItem(position);
    }

    @Test
    public void profileFollowsAndListsTalksFansAndFollows() {
        long followed = loggedIn("13930000031").getId();
        long user = loggedIn("13930000030").getId();
        talk(user, "较早的说说", null);
        // Two talks are posted, so a first row showing the later one proves the talks tab lists
        // the newest first.
        talk(user, "主页上的说说", null);
        follow(user, followed);
        long me = loggedIn("13930000032").getId();
        // On the viewer's own profile the follow button is hidden.
        assertEquals(View.GONE, open(me).btnAttention.getVisibility());

        OtherMainActivity profile = open(user);
        // The expected name ends with the last four digits of the user's phone number.
        waitFor(() -> "用户0030".equals(profile.tvName.getText().toString()));
        // This is the signature shown for a user who never set one.
        assertEquals("这个人太懒了，什么都没留...", profile.tvSignature.getText().toString());
        RecyclerView talks = tab(profile, OtherTalkFragment.class, R.id.rv_talk);
        assertEquals("主页上的说说",
                ((BaseQuickAdapter<MineTalk.ListBean, ?>) talks.getAdapter()).getItem(0).getContent());

        waitFor(() -> profile.btnYiAttention.getVisibility() == View.GONE);
        click(profile.btnAttention);
        waitFor(() -> profile.btnYiAttention.getVisibility() == View.VISIBLE);
        assertTrue(follows(me, user));

        click(profile.rbFans);
        RecyclerView fans = tab(profile, OtherFansFragment.class, R.id.rv_attention);
        // The viewer, having just followed, is the user's first fan.
        assertEquals(me, user(fans, 0).getId());

        click(profile.rbAttention);
        RecyclerView follows = tab(profile, OtherAttentionFragment.class, R.id.rv_attention);
        // The user follows only "followed", so that user is row 0.
        assertEquals(followed, user(follows, 0).getId());
        // Following from a row here acts for the viewer, not for the profile's owner.
        tap(follows, 0, R.id.tv_attention);
        waitFor(() -> follows(me, followed));
        waitFor(() -> row(follows, 0).findViewById(R.id.tv_yi_attention).getVisibility() == View.VISIBLE);
        tap(follows, 0, R.id.iv_avatar);
        // Tapping a row's avatar opens that row's profile, with the row's id under USER_ID.
        assertEquals(followed, nextStarted(profile).getLongExtra(OtherMainActivity.USER_ID, 0));

        click(profile.btnYiAttention);
        waitFor(() -> profile.btnAttention.getVisibility() == View.VISIBLE);
        assertFalse(follows(me, user));
    }

    @Test
    public void followingFromATalkOfTheProfileUpdatesTheProfile() {
        long user = loggedIn("13930000033").getId();
        MineTalk.ListBean talk = talk(user, "主页下的说说", null);
        loggedIn("13930000034");
        OtherMainActivity profile = open(user);
        // The second login makes a different user the viewer, so the profile shows the
        // not-followed button.
        waitFor(() -> profile.btnAttention.getVisibility() == View.VISIBLE);

        Intent intent = new Intent().putExtra(TalkDetailActivity.TALK_INFO, talk);
        // The detail screen is built while the profile stays open. Following there flips the
        // profile's buttons without the profile being reopened.
        TalkDetailActivity detail = Robolectric.buildActivity(TalkDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.btnAttention.getVisibility() == View.VISIBLE);
        click(detail.btnAttention);
        waitFor(() -> profile.btnYiAttention.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile.btnAttention.getVisibility());
    }
}
