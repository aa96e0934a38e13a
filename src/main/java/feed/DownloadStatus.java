package feed;

import com.ralsavia.reader.util.JsonModel;

/**
 * A backend answer that RalsaviaApi names; the app reads nothing of it here.
 */
public class DownloadStatus extends JsonModel<DownloadStatus> {
}
