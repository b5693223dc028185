package alert;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds an alert's view and the container it is shown in (the activity's decor view), for
 * AlertShowTask.
 */
public class AlertViewHolder {
    public final ViewGroup container;
    public final View view;

    public AlertViewHolder(ViewGroup container, View view) {
        this.container = container;
        this.view = view;
    }

    public AlertViewHolder(Activity activity, View view) {
        this(activity == null ? null : (ViewGroup) activity.getWindow().getDecorView(), view);
    }

    public static ViewGroup container(AlertViewHolder holder) {
        return holder == null ? null : holder.container;
    }

    public static View view(AlertViewHolder holder) {
        return holder == null ? null : holder.view;
    }
}
