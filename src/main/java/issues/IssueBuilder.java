package issues;

/**
 * The issue builder under the name the graph provides it by: see {@link content.IssueBuilder}.
 */
public class IssueBuilder extends content.IssueBuilder {
}
