package com.ralsavia.reader.util;

import core.BaseComponent;

/**
 * The base of the app's static injectors: it keeps the component they inject from.
 */
public class BaseInjector {

    private static BaseComponent component;

    public static void setComponent(BaseComponent component) {
        BaseInjector.component = component;
    }
}
