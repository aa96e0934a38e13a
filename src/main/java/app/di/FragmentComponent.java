/*
 * Adds no members; everything it offers comes from FragmentBaseComponent.
 */
package app.di;

import fragmentscope.FragmentBaseComponent;

public interface FragmentComponent extends FragmentBaseComponent {
}
