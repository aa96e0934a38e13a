package app.feed;

/**
 * A publication as the larger app's issue list shows it; the app calls nothing on it here.
 */
public class PublicationItem {
}
