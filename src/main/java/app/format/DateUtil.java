package app.format;

import android.net.Uri;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import log.Logger;

/**
 * Every method builds its own SimpleDateFormat, so no formatter instance is shared between
 * threads.
 */
public class DateUtil {

	private static DateUtil INSTANCE = null;

	
	 /**
     * Get instance
     */
	public static synchronized DateUtil getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new DateUtil();
		}
		
		return INSTANCE;
	}
	
	/**
	 * Date shifted by the given number of days from now, in US locale. Negative days go back. An
	 * invalid pattern throws, since nothing here catches it.
	 */
	public String formatDateAfterDays(String format,int days) {
		Calendar calendar = Calendar.getInstance();
		java.text.SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
		int date = days;

		calendar.add(Calendar.DAY_OF_YEAR, date);
		java.util.Date dateStr = new java.util.Date(calendar.getTimeInMillis());
		String mydate2 = sdf.format(dateStr);
		return mydate2;
	}

	/**
	 * Get the current date in yyyyMMdd format
	 * @return
	 */
	public synchronized String getCurrentDateString() {
		try {
			// Default locale and time zone. getCurrentDateInt parses this string.
			SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMdd");
			return dateformat.format(new Date());
		} catch (Throwable e) {
			Logger.logException(e);
			return "N/A";
		}
	}

	/**
	 *
	 * Format date to '2017-05-12' format.
	 * An empty string is returned if an exception is thrown
	 * @param date
	 * @return
	 */
	public String formatDate(Date date) {
		String str = "";
		try {
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
			if (date != null) {
				str = format.format(date);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * Format date to given pattern .
	 * An empty string is returned if an exception is thrown
	 * @param date
	 * @param pattern
	 * @return
	 */
	public String formatDateWithPattern(Date date,String pattern) {
		String str = "";
		try {
			DateFormat format = new SimpleDateFormat(pattern, Locale.US);
			if (date != null) {
				str = format.format(date);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * Get the current date in yyyyMMdd format
	 * @return
	 */
	public int getCurrentDateInt() {
		try {
			// If the string call fell back to "N/A", parsing throws and 0 is returned.
			return Integer.parseInt(getCurrentDateString());
		} catch (Throwable e) {
			Logger.logException(e);
			return 0;
		}
	}

	/**
	 * Get the current date in yyyyMMdd_HHmmss format
	 * @return
	 */
	public synchronized String getCurrentDateTimeString() {
		try {
			// Default locale and time zone, like getCurrentDateString.
			SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMdd_HHmmss");
			return dateformat.format(new Date());
		} catch (Throwable e) {
			Logger.logException(e);
			return "N/A";
		}
	}

	/**
	 * Build the 'tel' URI for given phone number
	 * @param phone Phone number as string
	 * @return
	 */
	public Uri buildTelUri(String phone) {
		// The number is appended as given after "tel:". A null phone yields "tel:null".
		return Uri.parse(String.format("%s%s", "tel:", phone));
	}

	public synchronized String capitalizeWords(String str, boolean addSpaces) {
        if(str == null)
            return str;
		try {
			StringBuilder builder = new StringBuilder();
			// Splits on single spaces. An empty word, from doubled spaces or an empty input, makes
			// substring(0, 1) throw, and the input is then returned unchanged.
			for (String subString : str.trim().split(" ")) {
				builder.append(subString.substring(0, 1).toUpperCase());
				builder.append(subString.substring(1).toLowerCase());
				// Without addSpaces the words are joined directly, e.g. "hello world" becomes
				// "HelloWorld".
				if (addSpaces) {
					builder.append(" ");
				}
			}
			return builder.toString().trim();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return str;
	}
}
