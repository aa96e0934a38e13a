package theme;

/**
 * Names the string that stands for a name in a language.
 */
public interface LocalizedStringSource {

    String getStringName(String language, String name);
}
