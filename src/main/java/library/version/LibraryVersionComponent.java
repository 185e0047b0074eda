/*
 * Firebase component that publishes a user-agent string of name/version pairs. component()
 * declares a dependency on the set of LibraryVersion entries, and createComponent builds the
 * publisher from that set and the LibrarySettings singleton. The container's set is formatted once
 * in the constructor, while versions registered with LibrarySettings are read again and appended
 * on every getUserAgent call.
 */
package library.version;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

// Describes the registered library versions as one space-separated list of name/version pairs.
public class LibraryVersionComponent implements UserAgentPublisher {

  public final String libraryList;
  public final LibrarySettings provider;

  public LibraryVersionComponent(
      Set<LibraryVersion> versions,
      LibrarySettings provider) {
    this.libraryList = formatLibraries(versions);
    this.provider = provider;
  }

  public static Component<UserAgentPublisher> component() {
    return Component.builder(UserAgentPublisher.class)
        .add(Dependency.setOf(LibraryVersion.class))
        .factory(container -> createComponent(container))
        .build();
  }

  public static UserAgentPublisher createComponent(ComponentContainer container) {
    return new LibraryVersionComponent(
        container.setOf(LibraryVersion.class),
        LibrarySettings.getInstance());
  }

  public static String formatLibraries(Set<LibraryVersion> versions) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<LibraryVersion> iterator = versions.iterator(); iterator.hasNext();) {
      LibraryVersion version = iterator.next();
      builder
          .append(version.getLibraryName())
          .append('/')
          .append(version.getVersion());
      // A space goes only between entries, so there is no trailing space; for example {a/1, b/2}
      // gives "a/1 b/2" in iteration order, and an empty set gives an empty string.
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override
  public String getUserAgent() {
    // With no registered versions the cached list is returned unchanged, with no extra separator.
    if (provider.getRegisteredVersions().isEmpty()) {
      return libraryList;
    }

    return libraryList
        + " "
        + formatLibraries(provider.getRegisteredVersions());
  }
}
