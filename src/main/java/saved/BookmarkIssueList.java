package saved;

import java.util.ArrayList;

/**
 * The user's bookmarked issues.
 */
public class BookmarkIssueList extends ArrayList<BookmarkIssue> {
}
