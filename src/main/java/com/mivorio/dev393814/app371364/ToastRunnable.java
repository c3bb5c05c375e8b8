/*
 * Runnable that shows its message as a short Toast, using the RssService as context. It has to run
 * on a thread with a Looper, as Toast requires.
 */
package com.mivorio.dev393814.app371364;

import android.widget.Toast;

final class ToastRunnable
  implements Runnable
{
  String message;
  final RssService service;

  public ToastRunnable(RssService service, String message)
  {
    this.service = service;
    this.message = message;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.service, this.message, Toast.LENGTH_SHORT).show();
  }
}
