/*
 * One object serves as the dialog's click callback. getEvent returns the same LiveData as
 * read-only, so observers cannot set values. setValue needs the main thread, which is where dialog
 * clicks arrive.
 */
package export;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import ui.SingleEventLiveData;

/**
 * Publishes the clicked export-dialog button (DialogInterface.BUTTON_*) once to the observer.
 */
public class ExportDialogOnPositiveClickListener implements DialogInterface.OnClickListener {
    private final SingleEventLiveData<Integer> event = new SingleEventLiveData<>();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        event.setValue(which);
    }

    public LiveData<Integer> getEvent() {
        return event;
    }
}
