/*
 * Single-method callback that ShareVisibilityAdapter queries to decide whether sharing is offered.
 */
package com.mivorio.dev393814.app371364;

public interface ShareVisibilityCheck
{
  boolean isAvailable();
}
