// Stand-in for the host platform's class: the real one belongs to the host's feature toggle service.
package com.torneno.features;

import com.torneno.features.internal.FeatureToggleDefinition;

import java.util.List;

/**
 * Answers whether a toggle is on: the JVM system property of the toggle's name when it is set,
 * else the default of the toggle's definition, else false.
 */
public class FeatureToggleClient {
  private final List<FeatureToggleDefinition> definitions;

  public FeatureToggleClient(List<FeatureToggleDefinition> definitions) {
    this.definitions = List.copyOf(definitions);
  }

  public boolean isFeatureEnabled(String name) {
    String override = System.getProperty(name);
    if (override != null) {
      return Boolean.parseBoolean(override);
    }
    return definitions.stream()
        .filter(definition -> definition.name().equals(name))
        .anyMatch(FeatureToggleDefinition::defaultValue);
  }
}
