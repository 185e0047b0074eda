package app.format;

/**
 * Formats a monetary amount as display text.
 */
public interface CurrencyFormatter {
    String formatAmount(Double amount);
}
