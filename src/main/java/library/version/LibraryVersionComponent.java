package library.version;

import java.util.Iterator;
import java.util.Set;

import k7.c_2;
import k7.e_2;
import k7.r_2;

// Describes the registered library versions as one space-separated list of name/version pairs.
public class LibraryVersionComponent implements LibraryComponent {

  public final String libraryList;
  public final LibrarySettings provider;

  public LibraryVersionComponent(
      Set<LibraryVersion> versions,
      LibrarySettings provider) {
    // This list is fixed when the component is built. Versions the provider holds are read again
    // on every describe() call.
    this.libraryList = formatLibraries(versions);
    this.provider = provider;
  }

  public static c_2<LibraryComponent> component() {
    return c_2.c(LibraryComponent.class)
        .b(r_2.m(LibraryVersion.class))
        .f(container -> createComponent(container))
        .d();
  }

  public static LibraryComponent createComponent(e_2 container) {
    return new LibraryVersionComponent(
        container.f(LibraryVersion.class),
        LibrarySettings.getInstance());
  }

  /**
   * Example: a set holding a/1 and b/2 gives "a/1 b/2", and an empty set gives "". Entry order
   * follows the set's iterator.
   */
  public static String formatLibraries(Set<LibraryVersion> versions) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<LibraryVersion> iterator = versions.iterator(); iterator.hasNext();) {
      LibraryVersion version = iterator.next();
      builder
          .append(version.getLibraryName())
          .append('/')
          .append(version.getVersion());
      // The space is added only between entries, so the result never ends with a space.
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override
  public String describe() {
    // Returning the list alone here avoids a trailing space when the provider has no versions.
    if (provider.getRegisteredVersions().isEmpty()) {
      return libraryList;
    }

    return libraryList
        + " "
        + formatLibraries(provider.getRegisteredVersions());
  }
}
