package com.ralsavia.paperlitsp.presentation.view.adapter;

/**
 * A holder of the larger app that the graph injects; it has no members here.
 */
public class AdapterHolder {
}
