/*
 * Checks ParamsReplacer's placeholder expansion after setValues seeds config, session and user
 * profile values. replaceAllDefault substitutes values mostly raw. replaceParams on an http URL
 * form-encodes them and keeps session values and their placeholders out of the log.
 */
package com.ralsavia.reader.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.feed.DownloadManager;
import core.AppContext;
import core.JsonConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ParamsReplacerTest {

    @Before
    public void setValues() {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.init(context);
        // The space in the project id and the slash in the token are what show the encoding
        // difference between the two methods.
        JsonConfig.getInstance().put("projectId", "film tv").put("language", "it");
        DownloadManager.getInstance(context).saveSessionData(new DownloadManager.SessionData().put("token", "t/1").put("userId", "42"));
        AppContext.getInstance().setUserProfile(new AppContext.UserProfile().put("userId", "7").put("email", "a b@example.com"));
    }

    @Test
    public void placeholdersTakeTheConfigUserDateAndSessionValues() {
        // {lang} takes the config's language, and {userId} takes the profile's 7 rather than the
        // session's 42, which only {loginUserId} yields; the e= value shows the email is encoded
        // here even though the project id and token stay raw.
        assertEquals("p=film tv&lang=it&u=7&e=a+b%40example.com&d=" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "&t=t/1&l=42",
                ParamsReplacer.replaceAllDefault("p={projectId}&lang={lang}&u={userId}&e={userEmail}&d={date}&t={SSOSessionToken}&l={loginUserId}"));
    }

    @Test
    public void httpUrlsGetEncodedValuesAndSessionPlaceholdersStayOutOfTheLog() {
        assertEquals("https://h/i?p=film+tv&t=t%2F1", ParamsReplacer.replaceParams("https://h/i?p={projectId}&t={SSOSessionToken}"));
        // Because the URL held {SSOSessionToken}, no log line may contain the encoded token or the
        // placeholder.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("t%2F1") || log.msg.contains("{SSOSessionToken}")));
        // Without a session placeholder the expanded URL is expected in the log, at the end of an
        // "after:" message.
        ParamsReplacer.replaceParams("https://h/i?p={projectId}");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.endsWith("after: https://h/i?p=film+tv")));
    }
}
