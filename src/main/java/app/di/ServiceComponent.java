/*
 * Adds no members; everything it offers comes from ServiceBaseComponent.
 */
package app.di;

import servicescope.ServiceBaseComponent;

public interface ServiceComponent extends ServiceBaseComponent {
}
