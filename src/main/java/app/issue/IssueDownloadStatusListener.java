/*
 * Contract for a runnable fetch of channels that reports a channel list, an empty result or an
 * error.
 */
package app.issue;

import app.feed.ChannelList;
import errors.ErrorBundle;

public interface IssueDownloadStatusListener extends Runnable {

	interface Callback {

		void onChannelListLoaded(ChannelList channelList);

		void onEmpty();

		void onError(ErrorBundle error);
	}

	void fetchStatus(Callback downloadCallback, boolean forceUpdate);
}
