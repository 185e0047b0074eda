/*
 * Exposes Okio's static factories for sinks, sources and buffered wrappers as plain static
 * methods, each passing its arguments straight through; only j adds logic of its own.
 */
package ji;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public final class o_2 {
  public static final Sink a(File file) throws FileNotFoundException {
    // Writes go to the end of the existing file instead of replacing its contents.
    return Okio.appendingSink(file);
  }

  public static final Sink b() {
    // Everything written to this sink is discarded.
    return Okio.blackhole();
  }

  public static final BufferedSink c(Sink sink) {
    return Okio.buffer(sink);
  }

  public static final BufferedSource d(Source source) {
    return Okio.buffer(source);
  }

  public static final boolean e(AssertionError error) {
    // Reports whether the error is the AssertionError that some Android versions throw from
    // getsockname.
    return Okio.isAndroidGetsocknameError(error);
  }

  public static final Sink f(File file) throws FileNotFoundException {
    // Opens the file for writing from the start, replacing any existing content.
    return Okio.sink(file);
  }

  public static final Sink g(File file, boolean append) throws FileNotFoundException {
    return Okio.sink(file, append);
  }

  public static final Sink h(OutputStream stream) {
    return Okio.sink(stream);
  }

  public static final Sink i(Socket socket) throws IOException {
    return Okio.sink(socket);
  }

  public static Sink j(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
    // Bit 0 of mask forces append off, while the other bits and marker have no effect here.
    // Example: mask 1 with append true opens the file for overwriting, and mask 0 with append true
    // opens it for appending.
    return Okio.sink(file, (mask & 1) == 0 && append);
  }

  public static final Source k(File file) throws FileNotFoundException {
    return Okio.source(file);
  }

  public static final Source l(InputStream stream) {
    return Okio.source(stream);
  }

  public static final Source m(Socket socket) throws IOException {
    return Okio.source(socket);
  }
}
