/*
 * Exposes a ShareActionProvider's optional visibilityCheck as a ShareAvailability, answering false
 * when no check is set.
 */
package com.mivorio.dev393814.app371364;

final class ShareVisibilityAdapter
  implements ShareAvailability
{
  final ShareActionProvider provider;

  private ShareVisibilityAdapter(ShareActionProvider provider)
  {
    this.provider = provider;
  }

  /**
   * The byte parameter is not used; it only gives this constructor a signature different from the
   * private one.
   */
  ShareVisibilityAdapter(ShareActionProvider provider, byte unused)
  {
    this(provider);
  }

  @Override
  public final boolean isShareAvailable()
  {
    boolean available;
    if (this.provider.visibilityCheck != null)
      available = this.provider.visibilityCheck.isAvailable();
    else
      available = false;
    return available;
  }
}
