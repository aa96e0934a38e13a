package app.issueview;

import android.content.Context;
import android.view.View;

import com.ralsavia.reader.util.ResourceUtils;

import app.config.ListItemCallbacks;

/**
 * Gives an issue's view its style's background, kept live by the callbacks.
 */
public class IssueViewBinder {

    private final IssueViewStyle style;

    public IssueViewBinder(IssueViewStyle style) {
        this.style = style;
    }

    public void bind(Context context, View view, ListItemCallbacks callbacks) {
        view.setBackgroundColor(ResourceUtils.getColor(context, style.getBackgroundColor()));
        callbacks.bindAccessory(style.getBackgroundKey(), view);
    }
}
