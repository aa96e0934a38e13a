package com.ralsavia.paperlitsp.presentation.view.adapter;

/**
 * An adapter of the larger app that the graph injects; it has no members here.
 */
public class Adapter {
}
