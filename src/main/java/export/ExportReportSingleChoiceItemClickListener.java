package export;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import ui.SingleEventLiveData;

/**
 * Publishes the index of the export option clicked in the export dialog once to the observer.
 */
public class ExportReportSingleChoiceItemClickListener implements DialogInterface.OnClickListener {
    private final SingleEventLiveData<Integer> event = new SingleEventLiveData<>();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        event.setValue(which);
    }

    public LiveData<Integer> getEvent() {
        return event;
    }
}
