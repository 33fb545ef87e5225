/*
 * Drives MainActivity with Robolectric. Each test builds the activity, picks tabs by clicking
 * their buttons through the tab helper, and then reads the support fragment manager to see which
 * tab fragments exist and which are hidden. The tab helper waits until a fragment of the wanted
 * type is visible, and optionally until it shows a given text, so the Mine tab tests can wait for
 * profile data from the stub server. The Mine tab tests then log in or stay logged out, click each
 * entry, and check the next started intent for the screen it opens.
 */
package com.telvaren.btbyyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.qh.scrblibrary.entity.RefreshEvent;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.entity.RequestUserInfo;
import com.telvaren.btbyyu.activity.AgreementActivity;
import com.telvaren.btbyyu.activity.CancelAccountActivity;
import com.telvaren.btbyyu.activity.ChangeAccountActivity;
import com.telvaren.btbyyu.activity.FeedBackActivity;
import com.telvaren.btbyyu.activity.LoginActivity;
import com.telvaren.btbyyu.activity.MyAttentionActivity;
import com.telvaren.btbyyu.activity.PrivacyActivity;
import com.telvaren.btbyyu.activity.UpdateActivity;
import com.telvaren.btbyyu.fragment.FindFragment;
import com.telvaren.btbyyu.fragment.HomeFragment;
import com.telvaren.btbyyu.fragment.MarketFragment;
import com.telvaren.btbyyu.fragment.MineFragment;
import com.telvaren.btbyyu.fragment.RecommendFragment;
import com.telvaren.btbyyu.http.ApiManager;

import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen's tabs, and the Mine tab logged in and out.
 */
public class MainActivityTest extends AppTest {

    @Test
    public void tabsSwitchHideTheOthersAndAreReused() {
        // Each later switch hides the tab shown before it, so by the end each of the four tab
        // types has been created once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = tab(main, R.id.rb_home, HomeFragment.class, null);
        FindFragment find = tab(main, R.id.rb_find, FindFragment.class, null);
        assertTrue(home.isHidden());
        MarketFragment market = tab(main, R.id.rb_market, MarketFragment.class, null);
        assertTrue(find.isHidden());
        MineFragment mine = tab(main, R.id.rb_mine, MineFragment.class, null);
        assertTrue(market.isHidden());

        // Back on the first tab: the same fragment shows again, and no tab is added twice.
        assertSame(home, tab(main, R.id.rb_home, HomeFragment.class, null));
        // Counting only the four tab types keeps any other fragment the manager holds out of the
        // count. Four means that picking Home again reused the first instance instead of adding
        // another.
        assertTrue(mine.isHidden() && find.isHidden() && market.isHidden());
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment
                || f instanceof FindFragment || f instanceof MarketFragment || f instanceof MineFragment).count());
    }

    @Test
    public void recreatedScreenTakesUpItsTabsAgain() {
        // The controller is kept so the same activity can be recreated, as on a configuration
        // change, with the fragment manager's state saved and restored.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), R.id.rb_find, FindFragment.class, null);
        controller.recreate();
        MainActivity main = controller.get();
        // Idling the main looper lets restored fragments and posted transactions settle before the
        // manager is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The two tabs opened before come back once each, the Find tab alone shown, with one recommended feed.
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment || f instanceof FindFragment).collect(Collectors.toList());
        // Home is present without any click and Find was opened before the recreate. Two therefore
        // means the restored tabs were taken up again, with no fresh copies added beside them.
        assertEquals(2, tabs.size());
        FindFragment find = tab(main, R.id.rb_find, FindFragment.class, null);
        // Every tab except the Find fragment returned by tab must be hidden after the restore.
        assertTrue(tabs.stream().allMatch(f -> f == find || f.isHidden()));
        // A restored child plus a newly added one would give two visible RecommendFragments, so
        // exactly one is required.
        assertEquals(1, find.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecommendFragment && f.isVisible()).count());
    }

    @Test
    public void mineShowsUserAgainOnRefreshAndOpensEachScreen() {
        // The signature is changed on the server before the activity starts, so the Mine tab can
        // only show it by loading the user from the server. Passing it as the shown text makes tab
        // wait for that load.
        UserInfo user = loggedIn("13910000002");
        RequestUserInfo change = new RequestUserInfo();
        change.setId(user.getId());
        change.setSignature("只做长线");
        ApiManager.updateUserInfo(change).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        View mine = tab(main, R.id.rb_mine, MineFragment.class, "只做长线").getView();
        assertEquals(user.getNickName(), text(mine, R.id.tv_name));
        // The nickname changes only on the server. The RefreshEvent posted below must make the tab
        // reload it, and waitFor polls because the reload finishes later.
        change.setNickName("长线老李");
        ApiManager.updateUserInfo(change).blockingFirst();
        EventBus.getDefault().post(new RefreshEvent(true));
        waitFor(() -> "长线老李".equals(text(mine, R.id.tv_name)));

        // entries and screens are parallel arrays: clicking entries[i] must start screens[i]. A
        // new entry needs its activity at the same index.
        int[] entries = {R.id.ll_avatar, R.id.tv_attention, R.id.tv_change_account, R.id.tv_cancel_account,
                R.id.tv_feed_back, R.id.tv_privacy, R.id.tv_agreement};
        Class<?>[] screens = {UpdateActivity.class, MyAttentionActivity.class, ChangeAccountActivity.class,
                CancelAccountActivity.class, FeedBackActivity.class, PrivacyActivity.class, AgreementActivity.class};
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(entries[i]).performClick();
            // Idle between clicks, since a tapped view takes its next click only after the main
            // looper runs.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void mineLoggedOutLeadsToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no user logged in, the Mine tab shows the tap-to-log-in text, which tab waits for.
        View mine = tab(main, R.id.rb_mine, MineFragment.class, "点击登录").getView();

        // The privacy screen opens without a login.
        mine.findViewById(R.id.tv_privacy).performClick();
        assertEquals(PrivacyActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // The following list needs a login, so nothing starts. A dialog asks instead, and its
        // positive button starts LoginActivity.
        mine.findViewById(R.id.tv_attention).performClick();
        assertNull(nextStarted(main));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** Selects the tab and waits until its fragment shows, with the text unless that is null. */
    private static <F extends Fragment> F tab(MainActivity main, int button, Class<F> type, String shown) {
        main.findViewById(button).performClick();
        // Polls until a visible fragment of the type exists and, when shown is set, one whose view
        // texts contain it. The text check covers the Mine tab, whose profile arrives after the
        // fragment is already visible.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.isVisible() && (shown == null || texts(f.getView()).contains(shown))));
        // Returns the first fragment of the type. The tests expect one per type, so this is the
        // one that was just shown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // No fragment of the type at all fails the test with the type as the message.
        throw new AssertionError(type);
    }

    private static String text(View view, int id) {
        // The id must name a TextView inside view, or the call throws.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
