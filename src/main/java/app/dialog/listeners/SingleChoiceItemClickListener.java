package app.dialog.listeners;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import ui.SingleEventLiveData;

/**
 * Publishes the index of the single-choice item clicked in a dialog once to the observer.
 */
public class SingleChoiceItemClickListener implements DialogInterface.OnClickListener {
    private final SingleEventLiveData<Integer> event = new SingleEventLiveData<>();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        event.setValue(which);
    }

    public LiveData<Integer> getClickEvent() {
        return event;
    }
}
