// Stand-in for the host platform's class: the real one belongs to the host's feature toggle service.
package com.torneno.features.internal;

/**
 * A feature toggle a component declares as a bean: its name and whether it is on by default.
 */
public record FeatureToggleDefinition(String name, boolean defaultValue) {
}
