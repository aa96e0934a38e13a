package backend;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.rules.ExternalResource;

/** The backend stand-in on a free port for each test, serving stubs/backend-data or the test's own folder. */
public class Backend extends ExternalResource {

    private final File data;
    private final int port;
    private BackendServer server;

    public Backend() {
        this(new File("stubs/backend-data"));
    }

    public Backend(File data) {
        this(data, 0);
    }

    /** On the port that the app's settings name (8765), for tests that go through the app's configuration. */
    public Backend(File data, int port) {
        this.data = data;
        this.port = port;
    }

    @Override
    protected void before() throws IOException, InterruptedException {
        // Other checkouts' tests may hold a fixed port for a moment.
        for (int tries = 0; server == null; tries++) {
            try {
                server = new BackendServer(data, port);
            } catch (java.net.BindException e) {
                if (port == 0 || tries == 100) {
                    throw e;
                }
                Thread.sleep(300);
            }
        }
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

    /** Copies the sample data (stubs/backend-data) into the folder, for a test that changes some of it. */
    public static void copySample(Path to) throws IOException {
        Path from = Paths.get("stubs/backend-data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
