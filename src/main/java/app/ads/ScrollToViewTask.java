/*
 * Scrolls the held scroll view so the held layout is centred. The layout's bounds are read only
 * when run() executes, so the offset is meaningful only once layout has placed the view.
 */
package app.ads;

import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Smoothly scrolls the scroll view so that the centre of the layout sits in
 * the middle of the visible area.
 */
public final class ScrollToViewTask implements Runnable {

    public final int kind;
    public final LinearLayout layout;
    public final ScrollView scrollView;

    public ScrollToViewTask(LinearLayout view, ScrollView contentScrollView, int kind) {
        this.kind = kind;
        this.layout = view;
        this.scrollView = contentScrollView;
    }

    @Override
    public void run() {
        ScrollView v = scrollView;
        LinearLayout l = layout;
        switch (kind) {
            case 0: {
                int top = l.getTop();
                int bottom = l.getBottom();
                // Midpoint minus half the viewport: top 400, bottom 600 and height 800 give 100 +
                // 400 - 400 = 100. smoothScrollTo clamps a negative result.
                v.smoothScrollTo(0, (bottom - top) / 2 + top - v.getHeight() / 2);
                break;
            }
            default:{
                int top = l.getTop();
                int bottom = l.getBottom();
                v.smoothScrollTo(0, (bottom - top) / 2 + top - v.getHeight() / 2);
                break;
            }
        }
    }
}
