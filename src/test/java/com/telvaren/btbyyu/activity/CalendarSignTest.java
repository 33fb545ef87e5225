/*
 * Runs two screens against the stub server's fixed data. The finance calendar reloads its list
 * after a country is picked in a dialog. The sign-in screen marks today in its week row and state
 * text once the day is signed. Both screens load later, so each step waits with waitFor.
 */
package com.telvaren.btbyyu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telvaren.btbyyu.AppTest;
import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.dialog.SignSuccessDialog;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The finance calendar with its country choice, and the daily sign-in.
 */
public class CalendarSignTest extends AppTest {

    @Test
    public void calendarListsEventsAndChoosingACountryReloadsIt() {
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        // The default list holds five events. The first row shows the event name, previous,
        // expected and published values, and five star views.
        waitFor(() -> calendar.recyclerView.getAdapter().getItemCount() == 5);
        View event = row(calendar.recyclerView, 0);
        assertTrue(texts(event).containsAll(Arrays.asList("美国5月非农就业人口变动(万人)", "前值:17.5", "预期:19.0", "公布:27.2")));
        assertEquals(5, ((android.view.ViewGroup) event.findViewById(R.id.ll_star)).getChildCount());

        // The countries arrive on their own; the dialog lists them.
        calendar.tvCountry.performClick();
        // The country dialog appears only after the countries arrive, so the test waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView countries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Four countries are listed. Picking index 1 loads that country's single event and sets
        // the label to its name.
        assertEquals(4, countries.getAdapter().getCount());
        assertEquals("中国", countries.getAdapter().getItem(1));
        countries.performItemClick(countries, 1, 1);
        waitFor(() -> calendar.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("中国", calendar.tvCountry.getText().toString());
        assertTrue(texts(row(calendar.recyclerView, 0)).contains("中国5月官方制造业PMI"));
    }

    @Test
    public void signingInMarksTodayAndASecondVisitFindsItDone() {
        loggedIn("13940000021");
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        waitFor(() -> "今日未签到".equals(sign.tvState.getText().toString()));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting one gives the llWeek index
        // with Sunday first; a Wednesday gives 4 - 1 = 3.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        TextView todayCell = (TextView) sign.llWeek.getChildAt(today);
        assertTrue(todayCell.getText().toString().endsWith("未签"));

        // Signing shows the success dialog and marks today's cell as signed. The test waits for
        // both together.
        sign.btnSign.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignSuccessDialog
                && todayCell.getText().toString().endsWith("已签"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(texts(done.getWindow().getDecorView()).contains("签到成功"));
        // Closing the dialog leaves the state text showing today as signed and the button
        // disabled.
        done.findViewById(R.id.btn_cancel).performClick();
        assertFalse(done.isShowing());
        assertEquals("今日已签到", sign.tvState.getText().toString());
        assertFalse(sign.btnSign.isEnabled());

        // Signing again is not offered: the server tells that today is done.
        SignActivity again = Robolectric.buildActivity(SignActivity.class).setup().get();
        waitFor(() -> "今日已签到".equals(again.tvState.getText().toString())
                && ((TextView) again.llWeek.getChildAt(today)).getText().toString().endsWith("已签"));
        assertFalse(again.btnSign.isEnabled());
    }
}
