package app.presenter;

import java.util.List;

/**
 * One entry of the menu as its view shows it: title, link, tag, and a remote icon or else a bundled one (-1 for
 * none), with its child entries.
 */
public class MenuItemData {

    private final String title;
    private final String url;
    private final String tag;
    private final String iconUrl;
    private final int iconRes;
    private final List<MenuItemData> children;

    public MenuItemData(String title, String url, String tag, String iconUrl, int iconRes, List<MenuItemData> children) {
        this.title = title;
        this.url = url;
        this.tag = tag;
        this.iconUrl = iconUrl;
        this.iconRes = iconRes;
        this.children = children;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public List<MenuItemData> getChildren() {
        return children;
    }
}
