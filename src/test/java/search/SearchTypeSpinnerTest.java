/*
 * Shows SearchNewsstandDialogFragment, whose view is the type spinner, then selects the second
 * type. It checks that the adapter notified its observers and that the rows redraw. row flattens a
 * row view into its name followed by a word for each visible marker, so one string compares the
 * checkmark, prompt, arrow and separator states.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitsp.presentation.view.fragment.SearchNewsstandDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The newsstand search's type spinner: the checkmark follows the selected type, and its observers hear of it. */
@RunWith(RobolectricTestRunner.class)
public class SearchTypeSpinnerTest {

    private static String row(View row) {
        // Markers are appended in a fixed order (checked, prompt, arrow, separator), so expected
        // strings must list them that way.
        return ((TextView) row.findViewById(R.id.nameTextView)).getText()
                + (row.findViewById(R.id.selectedImageView).getVisibility() == View.VISIBLE ? " checked" : "")
                + (row.findViewById(R.id.prompt).getVisibility() == View.VISIBLE ? " prompt" : "")
                + (row.findViewById(R.id.arrowImageView).getVisibility() == View.VISIBLE ? " arrow" : "")
                + (row.findViewById(R.id.separator).getVisibility() == View.VISIBLE ? " separator" : "");
    }

    @Test
    public void selectingTheTitleTypeMovesTheCheckmark() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchNewsstandDialogFragment dialog = new SearchNewsstandDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "search");
        ShadowLooper.idleMainLooper();
        Spinner spinner = (Spinner) dialog.getView();
        // Content is the type selected at first, shown checked with the arrow in the closed
        // spinner.
        assertEquals("Content checked arrow", row(spinner.getSelectedView()));

        List<String> refreshes = new ArrayList<>();
        // The observer is registered after the dialog settles, so only changes caused by the
        // selection below are counted.
        spinner.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                refreshes.add("changed");
            }
        });
        spinner.setSelection(1);
        // Idling lets the selection callbacks run before the adapter and views are read.
        ShadowLooper.idleMainLooper();
        assertFalse(refreshes.isEmpty());
        assertEquals("Title checked arrow", row(spinner.getSelectedView()));
        // In the drop-down, the unselected Content row shows prompt and separator but no check,
        // while the selected Title row shows only its check; neither drop-down row shows the
        // arrow.
        assertEquals("Content prompt separator", row(spinner.getAdapter().getDropDownView(0, null, spinner)));
        assertEquals("Title checked", row(spinner.getAdapter().getDropDownView(1, null, spinner)));
    }
}
