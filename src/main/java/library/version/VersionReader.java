package library.version;

public final class VersionReader {
  /** Returns the version string, or null if its class is not on the classpath. */
  public static String getVersionString() {
    try {
      // Only NoClassDefFoundError is caught; any other throwable still reaches the caller.
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError ignored) {
      return null;
    }
  }
}
