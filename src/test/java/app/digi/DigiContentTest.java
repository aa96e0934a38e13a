package app.digi;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.CategoryConfiguration;
import app.config.ItemConfiguration;
import app.digi.ui.ChipAdapter;
import app.digi.ui.DigiContentAdapter;
import app.issue.BackendTest;
import app.issue.IssueTocLoader;

import cache.DigiContentCache;

import com.ralsavia.android.filmtv.R;
import com.ralsavia.paperlitcore.domain.PurchasedTransaction;
import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;

import content.DigiContentItem;
import digicontent.DigiContentPresenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import presenters.DigiContentView;

/** An issue's digital content: its table of contents and issue through the presenter, shown as category chips and items. */
@RunWith(RobolectricTestRunner.class)
public class DigiContentTest extends BackendTest {

    private final List<DigiContentItem> items = new ArrayList<>();

    private RecyclerView show(FragmentActivity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void anIssuesContentShowsAsChipsAndItemsAndAClickedItemIsReported() throws Exception {
        write("issues/i1/toc", "[{\"title\":\"Cover story\",\"kind\":\"article\",\"link\":\"story/1\"},"
                + "{\"title\":\"Trailer\",\"kind\":\"video\"},{\"title\":\"Poster\",\"kind\":\"poster\"}]");
        IssueModel issue = new IssueModel(new PPIssue().setData(
                "{\"issueId\":\"i1\",\"publicationId\":\"p1\",\"number\":7,\"url\":\"http://127.0.0.1:8765/issues/i1/toc\"}"));
        IssueTocLoader toc = new IssueTocLoader(worker, main, new DigiContentCache(app), new builder.IssueBuilder());
        DigiContentPresenter presenter = new DigiContentPresenter(toc, List::of);
        presenter.attachView(new DigiContentView() {
            @Override
            public void showDigiContentList(List<? extends DigiContentItem> list) {
                items.addAll(list);
            }

            @Override
            public void bindIssue(PPIssue ppIssue) {
                event("issue " + ppIssue.getIssueId());
            }
        });
        presenter.loadDigiContent(issue);
        drain();
        assertEquals(List.of("issue i1"), events);
        assertEquals(3, items.size());
        assertEquals(false, presenter.isIssueOwned(issue));
        assertEquals(true, new DigiContentPresenter(toc, () -> List.of(new PurchasedTransaction().setData(
                "{\"date\":\"2024-01-01\",\"subscription\":{\"issueId\":7},\"transactionIds\":[7]}"))).isIssueOwned(issue));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<CategoryConfiguration> categories = app.getConfiguration().categoryConfig().categories();
        RecyclerView chips = show(activity, new ChipAdapter(categories, 0, chip -> {
            event("chip " + chip.getCategoryLabel());
            return Unit.INSTANCE;
        }));
        Button second = chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chipButton);
        assertEquals("Articles", second.getText().toString());
        second.performClick();

        List<ItemConfiguration> labels = new ArrayList<>(categories.get(0).items());
        labels.addAll(categories.get(1).items());
        RecyclerView rows = show(activity, new DigiContentAdapter(items, labels, item -> {
            event("item " + item.title() + " " + item.link());
            return Unit.INSTANCE;
        }));
        StringBuilder subtitles = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            subtitles.append(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.subTitleTextView)).getText()).append(',');
        }
        assertEquals("Articles,Videos,poster,", subtitles.toString());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(List.of("issue i1", "chip Articles", "item Cover story story/1"), events);
    }
}
