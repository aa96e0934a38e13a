package issue.receivers;

/**
 * The side menu's flags, as its presenter is handed them; nothing reads them yet, so it has no members here.
 */
public class MenuFlags {
}
