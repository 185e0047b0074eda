package ji;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Static entry points, each forwarding its arguments unchanged to p_2 or q_2.
 */
public final class o_2 {
  public static final z_2 a(File file) throws FileNotFoundException {
    return p_2.b(file);
  }

  public static final z_2 b() {
    return q_2.a();
  }

  /**
   * Wraps a sink through q_2.b and returns a d_2.
   */
  public static final d_2 c(z_2 sink) {
    return q_2.b(sink);
  }

  /**
   * Wraps a source through q_2.c and returns an e_2.
   */
  public static final e_2 d(b0_2 source) {
    return q_2.c(source);
  }

  public static final boolean e(AssertionError error) {
    return p_2.c(error);
  }

  public static final z_2 f(File file) throws FileNotFoundException {
    return p_2.d(file);
  }

  public static final z_2 g(File file, boolean append) throws FileNotFoundException {
    return p_2.e(file, append);
  }

  public static final z_2 h(OutputStream stream) {
    return p_2.f(stream);
  }

  public static final z_2 i(Socket socket) throws IOException {
    return p_2.g(socket);
  }

  /**
   * Not final, unlike the others. All four arguments go straight to p_2.h.
   */
  public static z_2 j(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
    return p_2.h(file, append, mask, marker);
  }

  public static final b0_2 k(File file) throws FileNotFoundException {
    return p_2.i(file);
  }

  public static final b0_2 l(InputStream stream) {
    return p_2.j(stream);
  }

  public static final b0_2 m(Socket socket) throws IOException {
    return p_2.k(socket);
  }
}
