/*
 * Four playback states, from Stopped through Preparing and Playing to Paused.
 */
package com.mivorio.dev393814.app371364;

/**
 * Player states. Reordering them changes their ordinal values.
 */
enum PlayerState {
    Stopped,
    Preparing,
    Playing,
    Paused
}
