package digital;

import app.issue.IssueTocContract;

import core.ServiceHolder;

/**
 * The digital-content presenter under the name the graph's component uses: see
 * {@link presenters.DigiContentPresenter}, which this name hands on to.
 */
public class DigiContentPresenter extends presenters.DigiContentPresenter {

    public DigiContentPresenter(IssueTocContract tocLoader, ServiceHolder services) {
        super(tocLoader, services);
    }
}
