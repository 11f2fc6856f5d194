// Stand-in for the host platform's class: the real one belongs to the host's access control.
package com.torneno.miningdatasync.data;

import com.torneno.exceptions.InsufficientPrivilegesException;
import com.torneno.security.acl.Roles;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host's access check for mining processes. Nothing is granted until {@link #grant} records
 * that the current user holds a role on a process.
 */
public class MiningProcessSecurityService {
  private final Set<String> grants = ConcurrentHashMap.newKeySet();

  public void grant(String processId, Roles role) {
    grants.add(processId + "/" + role);
  }

  public void checkUserHasRolePrivilegesForProcessUnsafe(String processId, Roles role)
      throws InsufficientPrivilegesException {
    if (!grants.contains(processId + "/" + role)) {
      throw new InsufficientPrivilegesException("The user does not hold " + role + " on process " + processId);
    }
  }
}
