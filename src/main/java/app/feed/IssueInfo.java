package app.feed;

/**
 * An issue's details as the larger app's detail screen shows them; the app calls nothing on it here.
 */
public class IssueInfo {
}
