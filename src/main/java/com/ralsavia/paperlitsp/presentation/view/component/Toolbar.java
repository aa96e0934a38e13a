package com.ralsavia.paperlitsp.presentation.view.component;

/**
 * A view of the larger app that the graph provides; the app calls nothing on it here.
 */
public class Toolbar {
}
