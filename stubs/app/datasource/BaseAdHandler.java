// Stand-in for the ads SDK's handler base (not served): every message the looper delivers goes through the overridable dispatch(Message).
package app.datasource;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class BaseAdHandler extends Handler {
    public BaseAdHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message message) {
        dispatch(message);
    }

    public void dispatch(Message message) {
        super.dispatchMessage(message);
    }
}
