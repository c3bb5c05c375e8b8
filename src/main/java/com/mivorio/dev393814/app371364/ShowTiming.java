/*
 * Five options for when an action runs relative to showing: before, after, on close, on close or
 * failure, or left to a subclass.
 */
package com.mivorio.dev393814.app371364;

public enum ShowTiming
{
  RUN_BEFORE_SHOWING,
  RUN_AFTER_SHOWING,
  RUN_ON_CLOSED,
  RUN_ON_CLOSED_OR_FAILED,
  HANDLED_BY_SUBCLASS
}
