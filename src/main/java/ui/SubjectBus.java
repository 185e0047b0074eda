/*
 * Process-wide registry of EventLiveData keyed by an int type. Subjects are created lazily on
 * first request, so publishers and subscribers of one type share one instance. getSubject is
 * synchronized so that two concurrent first lookups cannot create two subjects.
 */
package ui;

import android.util.SparseArray;

public class SubjectBus {

    public static synchronized EventLiveData getSubject(int type) {
        EventLiveData subject = subjectMap.get(type);
        if (subject == null) {
            subject = new EventLiveData();
            subjectMap.put(type, subject);
        }
        return subject;
    }

    /**
     * Publishing before anyone subscribes still creates the subject and stores the value, so a
     * later observer receives that latest value, as LiveData delivers its current value to new
     * observers.
     */
    public static void publish(int type, Object o) {
        getSubject(type).emit(o);
    }

    /**
     * Entries are never removed, so every subject lives as long as the process.
     */
    private static SparseArray<EventLiveData> subjectMap = new SparseArray<>();

    public static final int SUBJECT_FCM_MR = 1;
    public static final int SUBJECT_REST_END = 2;
    public static final int SUBJECT_REST_START = 3;
    public static final int SUBJECT_NAVIGATE_NEXT = 4;
    public static final int SUBJECT_TAB_SELECTED = 5;
    public static final int SUBJECT_INVALIDATE_USER = 6;
    public static final int SUBJECT_ON_ORDER_CONFIRMED = 7;
    public static final int SUBJECT_ORDER_CONFIRMED = 8;
    public static final int SUBJECT_ON_ORDER_REJECT = 9;
    public static final int SUBJECT_ORDER_REJECTED = 10;
    public static final int SUBJECT_APP_VERSION_DEPRECATED = 11;
    public static final int SUBJECT_MERCHANT_STATUS = 13;
}
