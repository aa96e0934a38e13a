package app.option;

/**
 * What the user can do with an issue: buy it, download it (it is theirs), or read it (it is in their archive).
 */
public enum OptionType {
    PURCHASABLE, DOWNLOADABLE, ARCHIVED
}
