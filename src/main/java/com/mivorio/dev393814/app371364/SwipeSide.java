/*
 * Swipe directions, with NONE meaning no side.
 */
package com.mivorio.dev393814.app371364;

enum SwipeSide {
	NONE,
	LEFT,
	RIGHT
}
