package galvavo.com.gkw.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Tells listeners when the soft keyboard opens or closes, judged from how much of the screen the
 * watched root view still has visible after each layout pass.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        // r is the part of the window not covered by the keyboard or the system bars.
        activityRootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = activityRootView.getRootView().getHeight();
        int heightDiff = screenHeight - (r.bottom - r.top);
        // More than a quarter of the screen hidden is taken as a keyboard; less is the status and
        // navigation bars.
        if (!isSoftKeyboardOpened && heightDiff > screenHeight / 4) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < screenHeight / 4) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
