// Stand-in for the host platform's class: the real one belongs to the host's configuration.
package com.torneno.common.config;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Settings read from a resource bundle on the classpath ("conf.mining.client" is
 * conf/mining/client.properties); a key the bundle lacks, or a bundle that is not there, gives the
 * caller's default.
 */
public abstract class AbstractConfiguration {
  private final ResourceBundle bundle;

  /**
   * @param optional whether the bundle may be missing; when false, a missing bundle fails here
   */
  protected AbstractConfiguration(String bundleName, boolean optional) {
    ResourceBundle found = null;
    try {
      found = ResourceBundle.getBundle(bundleName);
    } catch (MissingResourceException e) {
      if (!optional) {
        throw e;
      }
    }
    this.bundle = found;
  }

  protected int getInt(String key, int defaultValue) {
    if (bundle == null || !bundle.containsKey(key)) {
      return defaultValue;
    }
    return Integer.parseInt(bundle.getString(key).trim());
  }
}
