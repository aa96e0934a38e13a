/*
 * Adds no members; everything it offers comes from ViewBaseComponent.
 */
package app.di;

import viewscope.ViewBaseComponent;

public interface ViewComponent extends ViewBaseComponent {
}
