/*
 * Unit of work run by calling execute, taking and returning nothing.
 */
package com.ixrilin.casttotvs;

public interface Task {
  void execute();
}
