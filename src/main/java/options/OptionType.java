package options;

/**
 * The screen orientation an issue variant is made for; NULL when any will do.
 */
public enum OptionType {
    NULL, PORTRAIT, LANDSCAPE
}
