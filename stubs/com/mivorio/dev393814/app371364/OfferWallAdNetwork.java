package com.mivorio.dev393814.app371364;

/**
 * Stand-in for an ad network whose SDK is not part of this build: ad services are not rebuilt.
 * It is never available and shows nothing.
 */
public final class OfferWallAdNetwork extends UnavailableAdNetwork {
}
