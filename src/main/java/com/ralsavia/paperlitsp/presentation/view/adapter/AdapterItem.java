package com.ralsavia.paperlitsp.presentation.view.adapter;

/**
 * An adapter item of the larger app that the graph injects; it has no members here.
 */
public class AdapterItem {
}
