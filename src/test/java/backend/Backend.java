package backend;

import java.io.File;
import java.io.IOException;

import org.junit.rules.ExternalResource;

/** The backend stand-in on a free port for each test, serving stubs/backend-data or the test's own folder. */
public class Backend extends ExternalResource {

    private final File data;
    private BackendServer server;

    public Backend() {
        this(new File("stubs/backend-data"));
    }

    public Backend(File data) {
        this.data = data;
    }

    @Override
    protected void before() throws IOException {
        server = new BackendServer(data, 0);
    }

    @Override
    protected void after() {
        server.stop();
    }

    public BackendServer server() {
        return server;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getPort() + "/" + path;
    }
}
