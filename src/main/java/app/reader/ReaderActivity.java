package app.reader;

import app.reader.contract.IssueContent;

/**
 * The reader screen: the document of the issue it shows, and that issue's content.
 */
public interface ReaderActivity {

    IssueDocument getDocument();

    IssueContent getIssueContent();
}
