/*
 * Turns a list of SkuListener schedule entries into one display string.
 */
package menumanager;

import model.SkuListener;

import java.util.List;

public interface ScheduleFormatter {

    String format(List<SkuListener> skuListenerList);
}
