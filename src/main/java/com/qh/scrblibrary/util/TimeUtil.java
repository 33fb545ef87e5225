/*
 * Date helpers: one tests whether a second date lies in the same Sunday-to-Saturday week as the
 * first, another turns a timestamp into a relative text.
 */
package com.qh.scrblibrary.util;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    private static SimpleDateFormat datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // 判断date2是否与date处于同一周内
    public static boolean compare(Date date, Date date2) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int day = cal.get(Calendar.DAY_OF_WEEK);//得到星期几
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this moves back day minus one
        // days; a Wednesday (4) moves back 3 days to Sunday.
        cal.add(Calendar.DATE, -(day == 0 ? 7 : day) + 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(cal.getTime());
        cal2.add(Calendar.DATE, 6);
        cal2.set(Calendar.HOUR_OF_DAY, 23);
        cal2.set(Calendar.MINUTE, 59);
        cal2.set(Calendar.SECOND, 59);
        cal2.set(Calendar.MILLISECOND, 999);
        // Both ends are inclusive, so a date2 falling on Saturday at 23:59:59.999 still counts as
        // the same week.
        return date2.getTime() >= cal.getTimeInMillis() && date2.getTime() <= cal2.getTimeInMillis();
    }

    /**
     * 距离现在多长时间
     */
    public static String getTime(long time) {
        String timeText = DateUtils.getRelativeTimeSpanString(time).toString();
        // A span text beginning with 0, such as a zero-minute count, is shown as a just-now label
        // instead.
        if (timeText.startsWith("0")) {
            timeText = "刚刚";
        }
        return timeText;
    }
}
