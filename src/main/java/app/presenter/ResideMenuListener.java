package app.presenter;

/**
 * Told when the side menu changes the section its activity shows; null when it leaves every section.
 */
public interface ResideMenuListener {

    void onSectionChanged(String section);
}
