// Stand-in for the QuickAction popup library (no registry serves it): the app builds one and never
// shows it, so it only keeps its arguments.
package garin.artemiy.quickaction.library;

import android.app.Activity;
import android.view.View;

public class QuickAction {

    private final Activity activity;
    private final int styleRes;
    private final View view;
    private final View otherView;

    public QuickAction(Activity activity, int styleRes, View view, View otherView) {
        this.activity = activity;
        this.styleRes = styleRes;
        this.view = view;
        this.otherView = otherView;
    }
}
