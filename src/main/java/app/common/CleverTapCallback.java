package app.common;

import listener.Callback;

public class CleverTapCallback implements Callback {
    @Override
    public void onComplete() {
    }

    @Override
    public void onError() {
    }
}
