/*
 * Adds no members; everything it offers comes from DialogBaseComponent.
 */
package app.di;

import dialogscope.DialogBaseComponent;

public interface DialogComponent extends DialogBaseComponent {
}
