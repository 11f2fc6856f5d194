// Stand-in for the host platform's class: the real one belongs to the host's access control.
package com.torneno.exceptions;

public class InsufficientPrivilegesException extends Exception {
  public InsufficientPrivilegesException(String message) {
    super(message);
  }
}
