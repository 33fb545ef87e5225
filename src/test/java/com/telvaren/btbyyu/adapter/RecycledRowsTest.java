/*
 * Checks that list rows reused for a new item keep nothing from the item they showed before. Each
 * check puts one item in a single-row RecyclerView on a Robolectric activity and lets the row bind
 * it. It then swaps the item in the backing list, notifies the adapter and asserts that the same
 * view was rebound. reused() covers avatar pictures that loaded for the first item. answers()
 * sends RxJava's io work into a queue, so follow-state requests can be answered out of order, and
 * puts the default scheduler back afterwards.
 */
package com.telvaren.btbyyu.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.qh.scrblibrary.entity.CalenderData;
import com.qh.scrblibrary.entity.FansInfo;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.TalkComment;
import com.qh.scrblibrary.entity.UserInfo;
import com.telvaren.btbyyu.CommunityTest;
import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.entity.UserLoginInfo;
import com.telvaren.btbyyu.http.ApiManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Function;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Rows that a list reuses for another item after a change: what the last item loaded or asked for stays off
 * the next one.
 */
public class RecycledRowsTest extends CommunityTest {

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Test
    public void rowWithoutPictureDropsThePictureOfTheItemBefore() throws IOException {
        // The upload's response body is used unchanged as the picture address in the JSON below,
        // so the first item of each pair has a picture that can load and the second has an empty
        // one.
        String head = ApiManager.uploadPicture(MultipartBody.Part.createFormData("file", "head.png",
                RequestBody.create(MediaType.parse("image/png"), PNG))).execute().body().string();
        // Gson reads these single-quoted strings with unquoted names because its fromJson parses
        // leniently.
        String[] accounts = {"{uuid:'a',head:'" + head + "'}", "{uuid:'b',head:''}"};
        String[] users = {"{nickName:'a',head:'" + head + "'}", "{nickName:'b',head:''}"};
        String[] talks = {"{content:'a',user:" + users[0] + "}", "{content:'b',user:" + users[1] + "}"};
        // Each of these four adapters must fall back to the ic_user resource once the row shows
        // the item with an empty head.
        assertEquals((Integer) R.mipmap.ic_user, reused(AccountAdapter::new, UserLoginInfo.class, accounts));
        assertEquals((Integer) R.mipmap.ic_user, reused(CommentAdapter::new, TalkComment.ListBean.class, talks));
        assertEquals((Integer) R.mipmap.ic_user, reused(MyAttentionAdapter::new, FansInfo.ListBean.class, users));
        assertEquals((Integer) R.mipmap.ic_user, reused(RecommendTalkAdapter::new, MineTalk.ListBean.class, talks));
        String[] events = {"{name:'a',image:'" + head + "'}", "{name:'b',image:''}"};
        // Calendar rows take their picture from the image field and must end with no drawable at
        // all, which reused() reports as null.
        assertNull(reused(CalendarAdapter::new, CalenderData.class, events));

        // The other way round: a row that hid its empty picture shows the next one's.
        List<MineTalk.ListBean> results = new ArrayList<>();
        // talks[1] has no picture field, which the search row shows by hiding iv_info.
        RecyclerView list = list(new SearchAdapter(results), results,
                new Gson().fromJson(talks[1], MineTalk.ListBean.class));
        View picture = row(list, 0).findViewById(R.id.iv_info);
        assertEquals(View.GONE, picture.getVisibility());
        results.set(0, new Gson().fromJson("{content:'c',picture:'" + head + "'}", MineTalk.ListBean.class));
        list.getAdapter().notifyDataSetChanged();
        // assertSame proves the row was rebound rather than newly inflated; a fresh view would
        // pass the visibility check without proving anything about reuse.
        assertSame(picture, row(list, 0).findViewById(R.id.iv_info));
        assertEquals(View.VISIBLE, picture.getVisibility());
    }

    /**
     * Shows the first item, whose picture loads, then the second, without one, in the same row: the resource the
     * row's picture then comes from, or null for none.
     */
    private static <T> Integer reused(Function<List<T>, BaseQuickAdapter<T, BaseViewHolder>> adapters, Class<T> type,
            String[] items) {
        Gson gson = new Gson();
        List<T> data = new ArrayList<>();
        BaseQuickAdapter<T, BaseViewHolder> adapter = adapters.apply(data);
        RecyclerView list = list(adapter, data, gson.fromJson(items[0], type));
        ImageView picture = row(list, 0).findViewById(R.id.iv_avatar);
        // A drawable whose getCreatedFromResId is -1 did not come from a resource, so this waits
        // until the uploaded picture itself is in the view; only then could a stale picture carry
        // over after the swap.
        waitFor(() -> picture.getDrawable() != null && shadowOf(picture.getDrawable()).getCreatedFromResId() == -1);
        data.set(0, gson.fromJson(items[1], type));
        adapter.notifyDataSetChanged();
        // The same ImageView must come back, or the check would read a newly built row.
        assertSame(picture, row(list, 0).findViewById(R.id.iv_avatar));
        settle();
        // The result is read only after settle(), so a load for the first item that ends late
        // would already show here.
        return picture.getDrawable() == null ? null : shadowOf(picture.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void followStateAnswersReachOnlyTheRowStillShowingTheirUser() {
        UserInfo followed = loggedIn("13950000001");
        UserInfo other = loggedIn("13950000002");
        // The third account, logged in last, follows only the first of the two users.
        follow(loggedIn("13950000003").getId(), followed.getId());
        Gson gson = new Gson();
        // OtherUserAdapter takes FansInfo.ListBean, so the UserInfo objects are copied into that
        // type through a JSON round trip.
        answers(OtherUserAdapter::new, gson.fromJson(gson.toJson(followed), FansInfo.ListBean.class),
                gson.fromJson(gson.toJson(other), FansInfo.ListBean.class), R.id.tv_attention, R.id.tv_yi_attention);
        answers(RecommendUserAdapter::new, followed, other, R.id.btn_attention, R.id.btn_yi_attention);
    }

    /**
     * Shows the followed user in a row, asks again for them, then shows the other user in the same row; the
     * answers are sent in the order the test gives.
     */
    private static <T> void answers(Function<List<T>, BaseQuickAdapter<T, BaseViewHolder>> adapters, T followed,
            T other, int follow, int unfollow) {
        List<Runnable> sends = new ArrayList<>();
        List<T> data = new ArrayList<>();
        BaseQuickAdapter<T, BaseViewHolder> adapter = adapters.apply(data);
        // Every task scheduled on io is added to sends instead of running, so each request waits
        // until answer() runs it by its index.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(sends::add));
        try {
            RecyclerView list = list(adapter, data, followed);
            View row = row(list, 0);
            // Index 0 is the request from the first bind; answering it shows the followed user as
            // followed.
            answer(sends, 0);
            assertEquals(View.VISIBLE, row.findViewById(unfollow).getVisibility());
            // Rebinding the followed user queues request 1, which stays unanswered for now.
            adapter.notifyDataSetChanged();
            row(list, 0);
            // Binding the other user in the same row queues request 2.
            data.set(0, other);
            adapter.notifyDataSetChanged();
            assertSame(row, row(list, 0));
            // Until its own answer comes, the row shows no follow state.
            assertEquals(View.GONE, row.findViewById(follow).getVisibility());
            assertEquals(View.GONE, row.findViewById(unfollow).getVisibility());

            // The other user's answer (2) comes first and the late answer for the followed user
            // (1) after it; the row must keep the other user's state.
            answer(sends, 2);
            answer(sends, 1);
            assertEquals(View.VISIBLE, row.findViewById(follow).getVisibility());
            assertEquals(View.GONE, row.findViewById(unfollow).getVisibility());
        } finally {
            // Put the default io scheduler back even when an assertion fails, or later tests would
            // queue work that never runs.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    private static void answer(List<Runnable> sends, int index) {
        // The main looper is idled after the run so results handed to the main thread reach the
        // views before the assertions.
        sends.get(index).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A list on a screen, its adapter over data holding the one item. */
    private static <T> RecyclerView list(BaseQuickAdapter<T, BaseViewHolder> adapter, List<T> data, T item) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // The item is added before setAdapter, so the first layout binds it as row 0.
        data.add(item);
        list.setAdapter(adapter);
        return list;
    }
}
