/*
 * Turns a Unix timestamp in seconds, passed as a string, into a short Chinese label of when it
 * falls relative to the device clock: "正在开抢" for the current hour today, "今日" or "明日" plus the
 * formatted time for today or tomorrow, or the day of the month plus "日" and the formatted time
 * for any other day.
 */
package com.daltabex.syoker.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 处理日期相关Util
 * 
 * @ClassName: JPDateUtil
 * 
 */

public class JPDateUtil {

	/**
	 * 将秒级时间戳转换为开抢时间描述
	 * 
	 * @param second
	 *            秒
	 * @param format
	 *            日期格式
	 * @return
	 */
	public static String secondToHour(String second, String format) {
		String str = "";
		try {
			if (second != null && !"".equals(second)) {
				long lsecond = Long.parseLong(second);
				if (lsecond > 0) {
					SimpleDateFormat sdf = new SimpleDateFormat(format);
					// Seconds are scaled to milliseconds for SimpleDateFormat and Calendar, e.g.
					// "1700000000" becomes 1700000000000 ms.
					String ms = sdf.format(lsecond * 1000);
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(lsecond * 1000);
					Calendar nowCalendar = Calendar.getInstance();
					Calendar tomorrowCalendar = Calendar.getInstance();
					// Shifting a copy of now by one day, and comparing the year as well, keeps 31
					// December followed by 1 January working as tomorrow.
					tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1);

					if (calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
							&& calendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)) {
						// Only the hour is compared, so any moment inside the current hour today
						// gives this label, whether it is a few minutes ago or later.
						if (calendar.get(Calendar.HOUR_OF_DAY) == nowCalendar.get(Calendar.HOUR_OF_DAY)) {
							str = "正在开抢";
						} else {
							str = "今日" + ms;
						}
					} else {
						if (calendar.get(Calendar.YEAR) == tomorrowCalendar.get(Calendar.YEAR)
								&& calendar.get(Calendar.DAY_OF_YEAR) == tomorrowCalendar.get(Calendar.DAY_OF_YEAR)) {
							str = "明日" + ms;
						} else {
							// Other days show only the day-of-month number, so a time on the 5th
							// gives "5日" followed by the formatted time, whatever the month.
							str = calendar.get(Calendar.DATE) + "日" + ms;
						}
					}

				} else if (lsecond <= 0) {
					// Zero or negative seconds give "0", not an empty string.
					str = "0";
				}
			} else
				str = "";
		} catch (Exception e) {
			// A non-numeric second (NumberFormatException) or an invalid format pattern lands here
			// and yields "".
			str = "";
			e.printStackTrace();
		}
		return str;
	}
	
}
