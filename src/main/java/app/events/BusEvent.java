/*
 * Carries an integer event type and an untyped payload between publishers and subscribers;
 * extractArgs lets a subscriber take the payload only for the type it expects.
 */
package app.events;

public class BusEvent {
    public static final int MERCHANT_STATUS = 1;
    public static final int SUBJECT_INVALIDATE_USER = 2;
    public static final int INTERRUPT_INCOMING_ORDER_TONE = 3;
    public static final int REBROADCAST_ORDERS = 6;
    public static final int PUSH_TOKEN_REQUEST = 8;
    public static final int MANUAL_REFRESH_PO = 9;
    public static final int RESTART_INACTIVITY_TRACKER = 11;
    public static final int RELOAD_MERCHANT_STATUS = 12;

    private int eventType;
    private Object eventArgs;

    public BusEvent(int eventType, Object eventArgs) {
        this.eventType = eventType;
        this.eventArgs = eventArgs;
    }

    /**
     * Returns the payload when object is a BusEvent whose type equals eventType, else null; for
     * example, a MERCHANT_STATUS event queried with REBROADCAST_ORDERS yields null.
     */
    public static synchronized <T> T extractArgs(Object object, int eventType, Class<T> clazz) {
        if (object instanceof BusEvent) {
            BusEvent event = (BusEvent) object;
            if (event.eventType == eventType) {
                return (T) event.eventArgs;
            }
        }
        return null;
    }
}
