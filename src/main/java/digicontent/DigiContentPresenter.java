package digicontent;

import app.issue.IssueTocContract;

import core.ServiceHolder;

/**
 * The digital-content presenter under the name the graph's injector uses: see
 * {@link presenters.DigiContentPresenter}, which this name hands on to.
 */
public class DigiContentPresenter extends digital.DigiContentPresenter {

    public DigiContentPresenter(IssueTocContract tocLoader, ServiceHolder services) {
        super(tocLoader, services);
    }
}
