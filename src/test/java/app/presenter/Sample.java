package app.presenter;

import com.ralsavia.paperlitsp.SPApplication;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import api.RalsaviaApi;
import backend.Backend;
import errors.ErrorBundle;

/** What the menu and startup tests share: the backend's sample data with the test's own files, and signing in. */
final class Sample {

    private Sample() {
    }

    /** A copy of stubs/backend-data with the given files (name, content, name, content...) written over it. */
    static File data(String... files) {
        try {
            Path to = Files.createTempDirectory("backend");
            Backend.copySample(to);
            for (int i = 0; i < files.length; i += 2) {
                Files.write(to.resolve(files[i]), files[i + 1].getBytes(StandardCharsets.UTF_8));
            }
            return to.toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Signs the user in with the backend through the app's API. */
    static void signIn(SPApplication app, String username, String password) {
        app.getApi().login(username, password, null, new RalsaviaApi.SessionListener() {
            @Override
            public void onSessionUpdated(ErrorBundle error) {
                throw new AssertionError(error.getMessage());
            }

            @Override
            public void onSessionStarted() {
            }
        });
    }
}
