/*
 * Tests the talk detail screen: comments seeded through ApiManager, paging ten at a time,
 * commenting through a dialog, following and unfollowing the author, and a like kept across
 * openings. Talks and comments are created before the screen opens, so the first page already
 * holds data. The viewer is a second user, so the author can be followed.
 */
package com.telvaren.btbyyu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.TalkComment;
import com.telvaren.btbyyu.CommunityTest;
import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.http.ApiManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * One talk's screen: its pictures, its comments ten a page, commenting, liking and following its author.
 */
public class TalkDetailActivityTest extends CommunityTest {

    private static TalkDetailActivity open(MineTalk.ListBean talk) {
        // The whole talk is passed under TALK_INFO.
        Intent intent = new Intent().putExtra(TalkDetailActivity.TALK_INFO, talk);
        return Robolectric.buildActivity(TalkDetailActivity.class, intent).setup().get();
    }

    private static Map<String, Object> operation(long userId, MineTalk.ListBean talk) {
        // This base map holds the userId and talkId that commenting and counting share; callers
        // add content or type.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("talkId", talk.getId());
        return map;
    }

    @Test
    public void showsTalkPagesCommentsCommentsAndFollowsAuthor() {
        long author = loggedIn("13930000020").getId();
        // The author's other talk has a comment of its own, which this talk's list leaves out.
        Map<String, Object> elsewhere = operation(author, talk(author, "另一条说说", null));
        elsewhere.put("content", "另一条的评论");
        // blockingFirst waits until the comment is stored before the next step.
        ApiManager.commentTalk(elsewhere).blockingFirst();
        MineTalk.ListBean talk = talk(author, "带两张图的说说", "a.png,b.png");
        // Twelve comments make a full page of ten and a second page of two.
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> map = operation(author, talk);
            map.put("content", "评论" + i);
            ApiManager.commentTalk(map).blockingFirst();
        }
        long me = loggedIn("13930000021").getId();
        TalkDetailActivity detail = open(talk);
        assertEquals("带两张图的说说", detail.tvContent.getText().toString());
        // Two comma-separated picture names give two grid cells.
        assertEquals(2, detail.rvInfo.getAdapter().getItemCount());
        // With two pictures, ivInfo stays hidden.
        assertEquals(View.GONE, detail.ivInfo.getVisibility());

        BaseQuickAdapter<TalkComment.ListBean, ?> comments =
                (BaseQuickAdapter<TalkComment.ListBean, ?>) detail.rvComment.getAdapter();
        waitFor(() -> comments.getItem(0) != null);
        assertEquals(10, comments.getItemCount());
        // The first page holds ten comments, newest first, so 评论12 leads.
        assertEquals("评论12", comments.getItem(0).getContent());
        assertTrue(detail.refresh.autoLoadMore());
        // Lets the footer's animation end before the count is checked.
        animate();
        waitFor(() -> comments.getItemCount() == 12);
        // The second page appends the two oldest, so 评论1 ends the list at index 11.
        assertEquals("评论1", comments.getItem(11).getContent());
        animate();
        // A further load-more is refused once all twelve are shown.
        assertFalse(detail.refresh.autoLoadMore());

        click(detail.etComment);
        send("");
        // An empty comment only toasts.
        waitFor(() -> "评论不能为空".equals(ShadowToast.getTextOfLatestToast()));
        click(detail.etComment);
        send("沙发");
        waitFor(() -> "沙发".equals(comments.getItem(0).getContent()));
        // Sending reloads the first page, so the new comment leads and the list is back to ten
        // rows.
        assertEquals(10, comments.getItemCount());
        // The reloaded first page has more after it again.
        animate();
        assertTrue(detail.refresh.autoLoadMore());
        animate();
        // Thirteen comments in all now, with the oldest last.
        waitFor(() -> comments.getItemCount() == 13);
        assertEquals("评论1", comments.getItem(12).getContent());

        waitFor(() -> detail.btnAttention.getVisibility() == View.VISIBLE);
        click(detail.btnAttention);
        waitFor(() -> detail.btnYiAttention.getVisibility() == View.VISIBLE);
        // The server records the follow as well as the buttons showing it.
        assertTrue(follows(me, author));
        assertEquals(View.GONE, detail.btnAttention.getVisibility());
        click(detail.btnYiAttention);
        waitFor(() -> detail.btnAttention.getVisibility() == View.VISIBLE);
        assertFalse(follows(me, author));
    }

    private static void send(String text) {
        // Fills the text box of the latest dialog and sends. The dialog must close in both cases,
        // even when the text is empty.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(text);
        dialog.findViewById(R.id.btn_send).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void likeIsKeptAcrossOpenings() {
        long me = loggedIn("13930000022").getId();
        MineTalk.ListBean talk = talk(me, "点个赞", null);
        TalkDetailActivity first = open(talk);
        click(first.btnLike);
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // Finishing the first screen before opening another makes sure the next screen starts from
        // fresh state.
        first.finish();

        TalkDetailActivity again = open(talk);
        // The reopened screen shows the selected like icon, so the like was kept.
        assertEquals(R.mipmap.ic_love_sel, shadowOf(again.btnLike.getDrawable()).getCreatedFromResId());
        click(again.btnLike);
        // A second tap only toasts that the talk is already liked.
        assertEquals("已点赞", ShadowToast.getTextOfLatestToast());
        settle();
        Map<String, Object> likes = operation(me, talk);
        likes.put("type", 2);
        // Counting the entries of type 2 for this user and talk gives 1, so the second tap added
        // nothing.
        assertEquals(1L, (long) ApiManager.getUserTalkListCount(likes).blockingFirst().getData());
    }
}
