/*
 * Adds no members; everything it offers comes from SettingsBaseComponent.
 */
package app.di;

import settings.SettingsBaseComponent;

public interface SettingsComponent extends SettingsBaseComponent {
}
