/*
 * Formats money amounts, integers and durations as display text, prefixing amounts with a currency
 * code that the constructor reads once from user preferences through CryptoUtil. getInstance
 * caches one shared instance, so every caller keeps the code read when that instance was built.
 * Amount methods go through formatDecimal, which uses a two-decimal grouped DecimalFormat, and
 * formatAmountSpannable also shrinks the code prefix. Durations go through splitDuration, which
 * breaks milliseconds into day, hour, minute and second counts, and then buildDurationString,
 * which turns those counts into words filtered by unit flags and capped by a unit count.
 */
package app.format;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import java.text.DecimalFormat;

import app.common.AppPreferences;
import app.common.CryptoUtil;

import log.Logger;

public class MoneyFormatter implements CurrencyFormatter {

    /**
     * Currency code placed before every amount; it is only assigned in the constructor, and when
     * it is empty the formatted amount starts with a single space.
     */
    private String currCode = "";
    private static MoneyFormatter INSTANCE;
    /**
     * Pattern "0.00" with grouping every three digits, so 1234.5 becomes "1,234.50" under a locale
     * that groups with commas and uses a dot for decimals; rounding is DecimalFormat's default
     * half-even.
     */
    private final DecimalFormat thousandSeparatedFloatingFormatter;
    /**
     * Same grouping with no fraction digits, used by formatInteger, e.g. 1234567 becomes
     * "1,234,567".
     */
    private final DecimalFormat thousandSeparatedDecimalFormatter;

    /**
     * Lazily creates the shared instance; synchronized so two first calls cannot build two
     * instances, each reading the currency code separately.
     */
    public static synchronized MoneyFormatter getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MoneyFormatter();
        }
        return INSTANCE;
    }

    @Deprecated
    public static MoneyFormatter getInstanceWithContext(Context context) {
        return MoneyFormatter.getInstance();
    }

    public MoneyFormatter() {
        currCode = CryptoUtil.getInstance().decrypt(AppPreferences.getUserPreferences().getString("app_merchant_currency_code", ""));
        thousandSeparatedFloatingFormatter = new DecimalFormat("0.00");
        thousandSeparatedFloatingFormatter.setGroupingSize(3);
        thousandSeparatedFloatingFormatter.setGroupingUsed(true);
        thousandSeparatedDecimalFormatter = new DecimalFormat("0");
        thousandSeparatedDecimalFormatter.setGroupingSize(3);
        thousandSeparatedDecimalFormatter.setGroupingUsed(true);
    }

    @Override
    public String formatAmount(Double amount) {
        String formatCurrency;
        // -0.0 == 0 is true in Java, so negative zero also prints as the literal "0.00".
        if (amount == 0) {
            formatCurrency = String.format("%s %s",currCode, "0.00");
        } else {
            // E.g. code "USD" and 1234.5 give "USD 1,234.50"; if formatDecimal fails it yields ""
            // and only the code and a space remain.
            formatCurrency = String.format("%s %s",currCode, formatDecimal(amount));
        }
        return formatCurrency;
    }

    @Override
    public String formatAmount(String amount) {
        // Double.parseDouble throws on null or non-numeric text, so this overload fails rather
        // than returning a string.
        return formatAmount(Double.parseDouble(amount));
    }

    public String formatCurrencyCode(String currencyCode) {
        return formatWithOptionalSign(currencyCode, false);
    }

    /**
     * currencyCode here is the amount text, and the minus goes after the stored code, e.g. "USD"
     * with "12.00" and isNegative gives "USD -12.00".
     */
    public String formatWithOptionalSign(String currencyCode, boolean isNegative) {
        if (isNegative) {
            return String.format("%s -%s",currCode, currencyCode);
        }
        return String.format("%s %s",currCode, currencyCode);
    }

    public String formatDouble(Double amount) {
        return formatAmount(amount);
    }

    public SpannableString formatAmountSpannable(Double value) {
        SpannableString string = new SpannableString("");
        try {
            String formatCurrency;
            if (value == 0) {
                formatCurrency = String.format("%s %s",currCode, "0.00");
            } else {
                formatCurrency = String.format("%s %s",currCode, formatDecimal(value));
            }
            string = new SpannableString(formatCurrency);
            // The 80% span covers only the code prefix; an empty code has nothing to cover, so no
            // span is set.
            if (currCode.length() != 0) {
                string.setSpan(new RelativeSizeSpan(0.8f), 0, currCode.length(), 0);
            }
        } catch (Exception e) {
            // On failure the method returns whatever SpannableString was built so far, possibly
            // the empty one.
            e.printStackTrace();
        }
        return string;
    }

    public String formatInteger(long value) {
        try {
            return thousandSeparatedDecimalFormatter.format(value);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String formatDecimal(Double val) {
        try {
            return thousandSeparatedFloatingFormatter.format(val);
        } catch (Exception e) {
            Logger.logException(e);
            return "";
        }
    }

    /**
     * Breaks millis into {days, hours, minutes, seconds}, dropping leftover milliseconds; e.g.
     * 90061000 gives {1, 1, 1, 1} (86400000 + 3600000 + 60000 + 1000). Negative or sub-second
     * input leaves all four counts at zero.
     */
    public synchronized int[] splitDuration(long millis) {
        int[] durationComp = new int[4];
        int millisPerDay = 1000 * 60 * 60 * 24;
        if (millis >= millisPerDay) {
            int days = (int) (millis / millisPerDay);
            durationComp[0] = days;
            millis -= (long) days * millisPerDay;
        }

        int millisPerHour = 1000 * 60 * 60;
        if (millis >= millisPerHour) {
            // The cast binds to millis before the division; by this point millis is below one day,
            // so it fits in an int.
            int hours = (int) millis / millisPerHour;
            durationComp[1] = hours;
            millis -= hours * millisPerHour;
        }

        int millisPerMin = 1000 * 60;
        if (millis >= millisPerMin) {
            int mins = (int) millis / millisPerMin;
            durationComp[2] = mins;
            millis -= mins * millisPerMin;
        }

        int millisPerSec = 1000;
        if (millis >= millisPerSec) {
            durationComp[3] = (int) millis / millisPerSec;
        }
        return durationComp;
    }

    public String formatDuration(long millis, boolean shortFormat) {
        // At most two units, lowercase and unspaced, e.g. 90061000 in long form gives "1day
        // 1hour".
        return formatDurationWithUnits(millis, shortFormat, 2);
    }

    public synchronized String formatDurationWithUnits(long millis, boolean shortFormat,
                                                       int limit, boolean... enabledUnits) {
        return buildDurationString(millis, shortFormat, false, false, limit, enabledUnits);
    }

    /**
     * Writes each enabled nonzero unit in day, hour, minute, second order until limit units are
     * written; e.g. 90061000 in short form with limit 2 gives "1d 1hr".
     */
    public synchronized String buildDurationString(long millis, boolean shortFormat, boolean upperCase, boolean spaceSeparate,
                                                   int limit, boolean... enabledUnits) {
        int[] durationComp = splitDuration(millis);
        StringBuilder durationStringBuilder = new StringBuilder();
        if (enabledUnits == null || enabledUnits.length == 0) {
            enabledUnits = new boolean[]{true, true, true, true};
        } else if (enabledUnits.length < 4) { // Missing units are padded as disabled
            // E.g. {true, false} becomes {true, false, false, false}, so only days can appear; an
            // array longer than four is used as is and its extra entries are ignored.
            boolean[] replacement = new boolean[]{false, false, false, false};
            System.arraycopy(enabledUnits, 0, replacement, 0, enabledUnits.length);
            enabledUnits = replacement;
        }

        // positions is one more than the number of units written; zero units are skipped without
        // using a slot, and a limit of zero or less yields "".
        int positions = 1;
        if (enabledUnits[0] && positions <= limit && durationComp[0] > 0) {
            durationStringBuilder.append(durationComp[0]);
            if (spaceSeparate) durationStringBuilder.append(" ");
            durationStringBuilder.append(upperCase ? "D" : "d");
            durationStringBuilder.append(shortFormat ? "" : "ay");
            // Days and minutes take a plural "s" only in long form, while hours and seconds take
            // it in both, so two hours short is "2hrs".
            if (!shortFormat && durationComp[0] != 1)
                durationStringBuilder.append("s");
            durationStringBuilder.append(" ");
            positions += 1;
        }

        if (enabledUnits[1] && positions <= limit && durationComp[1] > 0) {
            durationStringBuilder.append(durationComp[1]);
            if (spaceSeparate) durationStringBuilder.append(" ");
            durationStringBuilder.append(upperCase ? "H" : "h");
            durationStringBuilder.append(shortFormat ? "r" : "our");
            if (durationComp[1] != 1)
                durationStringBuilder.append("s");
            durationStringBuilder.append(" ");
            positions += 1;
        }

        if (enabledUnits[2] && positions <= limit && durationComp[2] > 0) {
            durationStringBuilder.append(durationComp[2]);
            if (spaceSeparate) durationStringBuilder.append(" ");
            durationStringBuilder.append(upperCase ? "M" : "m");
            durationStringBuilder.append(shortFormat ? "in" : "inute");
            if (!shortFormat && durationComp[2] != 1)
                durationStringBuilder.append("s");
            durationStringBuilder.append(" ");
            positions += 1;
        }

        if (enabledUnits[3] && positions <= limit && durationComp[3] > 0) {
            durationStringBuilder.append(durationComp[3]);
            if (spaceSeparate) durationStringBuilder.append(" ");
            durationStringBuilder.append(upperCase ? "S" : "s");
            durationStringBuilder.append(shortFormat ? "ec" : "econd");
            if (durationComp[3] != 1)
                durationStringBuilder.append("s");
        }

        // trim drops the space appended after the last written unit.
        return durationStringBuilder.toString().trim();
    }
}
