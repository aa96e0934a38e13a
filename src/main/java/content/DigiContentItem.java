package content;

/**
 * An entry of an issue's digital content as its screens read it: title, link and kind. The table of contents'
 * entries, {@link digicontent.DigiContentItem}, are these.
 */
public interface DigiContentItem {

    String title();

    String link();

    String kind();
}
