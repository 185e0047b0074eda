package app.format;

/**
 * Formats a monetary amount as display text.
 */
public interface CurrencyFormatter {
    String formatAmount(Double amount);

    /**
     * Formats an amount given as decimal text, e.g. "1234.5".
     */
    String formatAmount(String amount);
}
