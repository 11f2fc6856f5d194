// Stand-in for the host platform's class: the real one belongs to the host's access control.
package com.torneno.security.acl;

public enum Roles {
  MINING_PROCESS_VIEWER,
  MINING_PROCESS_EDITOR
}
