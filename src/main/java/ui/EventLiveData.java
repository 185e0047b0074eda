/*
 * emit uses postValue, so it works off the main thread but may merge values posted in quick
 * succession.
 */
package ui;

import androidx.lifecycle.LiveData;

public class EventLiveData extends LiveData<Object> {

    public void emit(Object value) {
        postValue(value);
    }
}
