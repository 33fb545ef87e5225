package com.telvaren.btbyyu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qh.scrblibrary.entity.MineTalk;
import com.telvaren.btbyyu.http.ApiManager;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;

/**
 * What the community tests share: talks made on the stub server, taps on list rows, and the refresh
 * layout's gestures, which fire their listeners only after their animation.
 */
public abstract class CommunityTest extends AppTest {

    /** Publishes a talk for the user on the stub server and answers it as the lists carry it. */
    protected static MineTalk.ListBean talk(long userId, String content, String picture) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("content", content);
        if (picture != null) {
            map.put("picture", picture);
        }
        ApiManager.putOutTalk(map).blockingFirst();
        try {
            List<MineTalk.ListBean> talks = ApiManager.getTalkById(userId).execute().body();
            return talks.get(talks.size() - 1);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static void follow(long userId, long followedId) {
        ApiManager.attention(userId, followedId, true).blockingFirst();
    }

    protected static boolean follows(long userId, long followedId) {
        return ApiManager.isAttention(userId, followedId).blockingFirst().getData();
    }

    /** Lets a tapped button take taps again (ButterKnife's clicks wait for the main looper). */
    @After
    public void idleAfter() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets a refresh or load-more animation run to the point where its listener fires, or its spinner close; the layout
     * holds a finished spinner open until 300 ms of wall time have passed since it opened.
     */
    protected static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Taps the view with the id in the row at position. */
    protected static void tap(RecyclerView list, int position, int id) {
        View row = row(list, position);
        (row.getId() == id ? row : row.findViewById(id)).performClick();
    }
}
