/*
 * Drives the flash list and industry-news list screens under Robolectric and checks their rows,
 * the detail screens that a row click starts, paging, and how a flash's text is split into a title
 * and a body. Each screen is built with setup(), and then the main looper is advanced so that
 * delayed main-thread work can run before any rows are read. Each detail screen is built from the
 * very Intent the list screen started, so the detail reads exactly the extras the list wrote.
 */
package com.telvaren.btbyyu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.qh.scrblibrary.entity.Article;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telvaren.btbyyu.AppTest;
import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.adapter.QuickAdapter;
import com.telvaren.btbyyu.viewHolder.StoreImgHolder;
import com.telvaren.btbyyu.viewHolder.StoreInfoHolder;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The news flashes (QuickActivity, QuickDetailActivity) and the industry news (StoreActivity,
 * StoreDetailActivity).
 */
public class NewsScreensTest extends AppTest {

    @Test
    public void flashesRefreshLoadMoreAndOneOpensWithTitleTimeAndText() {
        QuickActivity quick = Robolectric.buildActivity(QuickActivity.class).setup().get();
        // Advancing the main looper by three seconds lets delayed main-thread work run, such as
        // the first load's callbacks and the refresh header's animation. Without it the rows may
        // not be there yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The list must show all five flashes before any row is read.
        waitFor(() -> quick.rvQuick.getAdapter().getItemCount() == 5);
        View first = row(quick.rvQuick, 0);
        // The row's strings are checked in order: time, bracketed headline, then body. The
        // expected time is formatted here with the JVM's default time zone, so the assertion
        // doesn't depend on the zone where the test runs.
        assertEquals(Arrays.asList(new SimpleDateFormat("HH:mm").format(1717200000000L), "【比特币短线上涨】",
                "比特币在过去一小时内上涨1.2%，现报价约67000美元。"), texts(first));

        first.performClick();
        // Gives the Intent that the row click launched.
        Intent next = nextStarted(quick);
        assertEquals(QuickDetailActivity.class.getName(), next.getComponent().getClassName());
        QuickDetailActivity detail = Robolectric.buildActivity(QuickDetailActivity.class, next).setup().get();
        assertEquals("【比特币短线上涨】", detail.tvTitle.getText().toString());
        // The detail shows date and minute, where the list row shows only the hour and minute.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(1717200000000L), detail.tvTime.getText().toString());
        assertEquals("比特币在过去一小时内上涨1.2%，现报价约67000美元。", detail.tvContent.getText().toString());

        // Load-more asks for the flashes after the last one shown: there are none, so none comes twice; refresh
        // replaces.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        quick.refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Counting the rows before the load-more request has left the Loading state could pass by
        // accident.
        waitFor(() -> quick.refresh.getState() != RefreshState.Loading);
        settle();
        // Still five: load-more appended nothing and repeated no row.
        assertEquals(5, quick.rvQuick.getAdapter().getItemCount());
        // The load-more footer closes before a refresh can start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // autoRefresh returns whether a refresh actually started, so this fails if the footer is
        // still open.
        assertTrue(quick.refresh.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Five again rather than ten, because a refresh replaces the rows instead of appending to
        // them.
        waitFor(() -> quick.rvQuick.getAdapter().getItemCount() == 5);
    }

    @Test
    public void flashTextSplitsAtTheClosingBracketInTheListAndTheDetail() {
        List<Article.ListBean.LivesBean> flashes = new ArrayList<>();
        // The three cases are a normal headline, a text with a second closing bracket, and a text
        // with no bracket at all.
        for (String content : new String[]{"【标题】正文", "【标题】正文】尾巴", "没有括号的快讯"}) {
            // Gson builds each flash from JSON holding only content and created_at, so no server
            // is involved.
            flashes.add(new Gson().fromJson("{\"content\":\"" + content + "\",\"created_at\":0}",
                    Article.ListBean.LivesBean.class));
        }
        QuickAdapter adapter = new QuickAdapter(flashes);
        // A bare FrameLayout serves as the parent, so the adapter can inflate its row outside any
        // screen.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // This matches splitting on the closing bracket and keeping two pieces. The first piece,
        // with the bracket added back, is the title and the second is the body. So the text after
        // a second bracket is dropped, and a text with no bracket becomes a title ending in a
        // bracket with an empty body.
        String[][] shown = {{"【标题】", "正文"}, {"【标题】", "正文"}, {"没有括号的快讯】", ""}};
        for (int i = 0; i < shown.length; i++) {
            BaseViewHolder holder = adapter.createViewHolder(parent, 0);
            // createViewHolder and bindViewHolder run the adapter's inflate and bind steps for one
            // position, as RecyclerView would.
            adapter.bindViewHolder(holder, i);
            View item = holder.itemView;
            assertEquals(shown[i][0], ((android.widget.TextView) item.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(shown[i][1], ((android.widget.TextView) item.findViewById(R.id.tv_content)).getText().toString());
            // The detail gets the same flash object under INFO, so the list and the detail must
            // agree on every split case.
            Intent open = new Intent().putExtra(QuickDetailActivity.INFO, flashes.get(i));
            QuickDetailActivity detail = Robolectric.buildActivity(QuickDetailActivity.class, open).setup().get();
            assertEquals(shown[i][0], detail.tvTitle.getText().toString());
            assertEquals(shown[i][1], detail.tvContent.getText().toString());
        }
    }

    @Test
    public void industryNewsListsArticlesAndOneOpens() {
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> store.rvQuick.getAdapter().getItemCount() == 5);
        // The first two rows are text rows; later ones are picture rows, whose empty picture stays hidden.
        StoreInfoHolder text = (StoreInfoHolder) store.rvQuick.getChildViewHolder(row(store.rvQuick, 1));
        // A text row shows the article title and then its summary.
        assertEquals(Arrays.asList("区块链技术在供应链金融中的应用", "越来越多的企业开始尝试用区块链记录供应链数据，提高融资效率。"),
                texts(text.itemView));
        StoreImgHolder picture = (StoreImgHolder) store.rvQuick.getChildViewHolder(row(store.rvQuick, 3));
        // The picture row shows only the title, with no summary text.
        assertEquals(Arrays.asList("以太坊生态开发者数量持续增长"), texts(picture.itemView));
        assertEquals(View.GONE, picture.itemView.findViewById(R.id.iv_info).getVisibility());

        // The click goes to the holder's item field, not to the row's root view.
        picture.item.performClick();
        Intent next = nextStarted(store);
        assertEquals(StoreDetailActivity.class.getName(), next.getComponent().getClassName());
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, next).setup().get();
        assertEquals("以太坊生态开发者数量持续增长", detail.tvTitle.getText().toString());
        assertEquals("最新报告显示，过去一年以太坊生态的活跃开发者数量增长明显。", detail.tvContent.getText().toString());
    }
}
