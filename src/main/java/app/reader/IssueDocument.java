/*
 * Answers the reader's questions about an issue by reading the PPIssue's data afresh on each call;
 * nothing is cached, so a change to that data shows at once. Pages are counted from 0 everywhere
 * except getPage, which counts from 1, so getPage(1) and getPageData(0) read the same entry.
 */
package app.reader;

import android.net.Uri;

import app.reader.contract.IssueContent;

import com.ralsavia.reader.model.IssueModel;
import com.ralsavia.reader.model.PPSection;
import com.ralsavia.reader.model.issue.PPIssue;
import com.ralsavia.reader.model.issue.PPPage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The issue the reader has loaded, read from the issue's data: its "pages" (each with its name, title, size, url,
 * path, file and image uris) and its "sections" (each with its title and first page).
 */
public class IssueDocument implements IssueContent {

    private final PPIssue issue;

    public IssueDocument(PPIssue issue) {
        this.issue = issue;
    }

    /**
     * A missing key or a value of any other type reads as an empty array, so counts come out 0 and
     * page lookups come out null.
     */
    private JSONArray array(String key) {
        Object array = issue.getObjectForKey(key);
        return array instanceof JSONArray ? (JSONArray) array : new JSONArray();
    }

    /**
     * optJSONObject gives null for an index outside the array or for an entry that is not an
     * object.
     */
    private JSONObject page(int page) {
        return array("pages").optJSONObject(page);
    }

    /**
     * Null for a missing page, a missing key or an explicit JSON null; any other value comes back
     * as text, so a numeric 12 reads as "12".
     */
    private String pageValue(int page, String key) {
        JSONObject json = page(page);
        return json == null || json.isNull(key) ? null : json.optString(key);
    }

    private Uri pageUri(int page, String key) {
        String value = pageValue(page, key);
        return value == null ? null : Uri.parse(value);
    }

    /**
     * The page with this number, counted from 1 as search results count them.
     */
    public PPPage getPage(int pageNumber) {
        // pageNumber 3 reads index 2; a page outside the array still yields a PPPage, built from
        // an empty object.
        JSONObject json = page(pageNumber - 1);
        return new PPPage().setData(json == null ? "{}" : json.toString());
    }

    @Override
    public int getPageCount() {
        return array("pages").length();
    }

    @Override
    public Uri getPageImageUri(int page) {
        return pageUri(page, "image");
    }

    @Override
    public Uri getPreviewUri(int page) {
        return pageUri(page, "preview");
    }

    @Override
    public Uri getThumbnailUri(int page) {
        return pageUri(page, "thumbnail");
    }

    @Override
    public IssueModel getIssue() {
        // A new IssueModel wraps the same PPIssue at each call.
        return new IssueModel(issue);
    }

    @Override
    public String getTitle() {
        return issue.getStringForKey("title");
    }

    @Override
    public String getIssueName() {
        return issue.getStringForKey("name");
    }

    @Override
    public String getPagePath(int page) {
        return pageValue(page, "path");
    }

    @Override
    public Object getPageData(int page) {
        return page(page);
    }

    @Override
    public List<PPSection> getSections() {
        // One blank PPSection per entry of "sections", so the list's size always equals
        // getSectionCount.
        List<PPSection> sections = new ArrayList<>();
        for (int i = 0; i < getSectionCount(); i++) {
            sections.add(new PPSection());
        }
        return sections;
    }

    @Override
    public String getPageUrl(int page) {
        return pageValue(page, "url");
    }

    @Override
    public String getPageFileName(int page) {
        return pageValue(page, "file");
    }

    @Override
    public Uri getCoverUri() {
        String cover = issue.getStringForKey("cover");
        return cover == null ? null : Uri.parse(cover);
    }

    /** The page's label, such as "IV" or "12": its "name". */
    @Override
    public String getPageName(int pageNumber) {
        return pageValue(pageNumber, "name");
    }

    @Override
    public String getPageTitle(int page) {
        return pageValue(page, "title");
    }

    @Override
    public int getPageSectionIndex(int section) {
        // section must index an object within "sections"; a missing "page" reads as 0.
        return array("sections").optJSONObject(section).optInt("page");
    }

    @Override
    public int getSectionCount() {
        return array("sections").length();
    }

    @Override
    public String getSectionTitle(int section) {
        // Same precondition as getPageSectionIndex; a missing "title" gives optString's default.
        return array("sections").optJSONObject(section).optString("title");
    }

    @Override
    public String getBaseUrl() {
        return issue.getStringForKey("baseUrl");
    }

    /** Counts pages from 0, as getPageName does. */
    @Override
    public Object getPageItem(int pageNumber) {
        return page(pageNumber);
    }
}
