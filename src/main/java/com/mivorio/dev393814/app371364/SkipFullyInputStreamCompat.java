package com.mivorio.dev393814.app371364;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps skipping until count bytes are passed or the stream ends. Fewer than count are returned
 * only at the end.
 */
final class SkipFullyInputStreamCompat extends FilterInputStream
{
  public SkipFullyInputStreamCompat(InputStream stream)
  {
    super(stream);
  }

  @Override
  public final long skip(long count)
    throws IOException
  {
    long skipped;
    long step;
    for (skipped = 0L; skipped < count; skipped = step + skipped)
    {
      step = this.in.skip(count - skipped);
      if (step == 0L)
      {
        // Nothing was skipped; read one byte to tell a stall from the end of the stream.
        if (read() < 0)
          return skipped;
        // The byte just read counts as one byte skipped.
        step = 1L;
      }
    }
    return skipped;
  }
}
