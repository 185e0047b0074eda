/*
 * Creates one shared instance lazily, with double-checked locking on a volatile field.
 * Registration and reading both lock on the version set itself.
 */
package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide registry of library versions that are not registered as components.
 */
public class LibrarySettings {

  public static volatile LibrarySettings instance;

  public final Set<LibraryVersion> versions = new HashSet<>();

  public static LibrarySettings getInstance() {
    if (instance == null) {
      synchronized (LibrarySettings.class) {
        if (instance == null) {
          instance = new LibrarySettings();
        }
      }
    }
    return instance;
  }

  public void registerVersion(String libraryName, String version) {
    synchronized (versions) {
      versions.add(LibraryVersion.create(libraryName, version));
    }
  }

  public Set<LibraryVersion> getRegisteredVersions() {
    synchronized (versions) {
      // Returns a copy taken under the lock. Later registrations do not appear in it, and the
      // returned set cannot be modified.
      return Collections.unmodifiableSet(new HashSet<>(versions));
    }
  }
}
