package app.issue;

import api.ReaderApi;
import threading.PostExecutionThread;
import threading.StorageProvider;

/**
 * Supplies ArchiveRequestRunner instances from three injected sources.
 */
public final class ArchiveRequestRunnerProvider implements vf.a_2<ArchiveRequestRunner> {
	private final vf.a_2<StorageProvider> storageProvider;
	private final vf.a_2<PostExecutionThread> postExecutionThread;
	private final vf.a_2<ReaderApi> readerApi;
	
	public ArchiveRequestRunnerProvider(vf.a_2<StorageProvider> storageProvider, vf.a_2<PostExecutionThread> postExecutionThread, vf.a_2<ReaderApi> readerApi) {
		this.storageProvider = storageProvider;
		this.postExecutionThread = postExecutionThread;
		this.readerApi = readerApi;
	}


	public static ArchiveRequestRunnerProvider createProvider(vf.a_2<StorageProvider> storageProvider, vf.a_2<PostExecutionThread> postExecutionThread, vf.a_2<ReaderApi> readerApi) {
		return new ArchiveRequestRunnerProvider(storageProvider, postExecutionThread, readerApi);
	}

	@Override
	public ArchiveRequestRunner get() {
		// Each call builds a new runner and asks every source again, so no runner is shared
		// between calls.
		return new ArchiveRequestRunner(storageProvider.get(), postExecutionThread.get(), readerApi.get());
	}
}
