package digicontent;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.issue.PPIssue;
import com.ralsavia.reader.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import builder.IssueBuilder;

/**
 * Reads an issue's table of contents, and assembles the issue that the reader opens.
 */
public class IssueAssembler {

    /**
     * The entries of a table of contents, a JSON array of objects.
     *
     * @throws IOException when the stream can't be read or holds no such array
     */
    public static List<DigiContentItem> parse(InputStream in) throws IOException {
        try (InputStream stream = in) {
            JSONArray entries = new JSONArray(StreamUtils.readStream(stream, "UTF-8"));
            List<DigiContentItem> items = new ArrayList<>();
            for (int i = 0; i < entries.length(); i++) {
                items.add(new DigiContentItem().setData(entries.getJSONObject(i).toString()));
            }
            return items;
        } catch (JSONException e) {
            throw new IOException("Not a table of contents: " + e.getMessage(), e);
        }
    }

    public PPIssue assemble(IssueModel model, IssueBuilder builder) {
        return builder.build(model);
    }
}
