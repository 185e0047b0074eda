package library.version;

import javax.annotation.Nonnull;

/**
 * A library's name and version, as registered with {@link LibraryVersionRegistrar} or
 * {@link LibrarySettings}.
 */
public abstract class LibraryVersion {

  public static LibraryVersion create(String libraryName, String version) {
    return new AutoValueLibraryVersion(libraryName, version);
  }

  @Nonnull
  public abstract String getLibraryName();

  @Nonnull
  public abstract String getVersion();
}
