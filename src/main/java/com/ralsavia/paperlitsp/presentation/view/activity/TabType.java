package com.ralsavia.paperlitsp.presentation.view.activity;

/**
 * The kinds of the home's tabs.
 */
public final class TabType {

    private TabType() {
    }

    public enum Type {
        BOOKMARK
    }
}
