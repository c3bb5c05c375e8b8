/*
 * Interface that adds no members beyond those of ClassNameProvider.
 */
package com.mivorio.dev393814.app371364;

public interface ScrollListener extends ClassNameProvider {
}
