package theme;

/**
 * Gives the text of a named string in a language.
 */
public interface StringResolver {

    String resolve(LocalizedStringSource source, String language, String name);
}
