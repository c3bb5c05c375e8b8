/*
 * Two static int flags that start at 0, and an isEnabled check that always returns false.
 */
package com.mivorio.dev393814.app371364;

public final class FeatureFlags
{
  public static int primaryFlag = 0;
  public static int secondaryFlag = 0;

  public static boolean isEnabled()
  {
    return false;
  }
}
