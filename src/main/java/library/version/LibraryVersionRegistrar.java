package library.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

// Builds components that register a library's name and version.
public class LibraryVersionRegistrar {

  /**
   * The version string is fixed now, when the builder is created.
   */
  public static Component<?> libraryVersionBuilder(String libraryName, String version) {
    return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
  }

  public static Component<?> providedVersionBuilder(
      String name, VersionNameResolver<Context> context) {
    // The version is computed only when the container builds this component, from the Context it
    // supplies.
    return Component.intoSetBuilder(LibraryVersion.class)
        .add(Dependency.required(Context.class))
        .factory(container -> resolveVersion(name, context, container))
        .build();
  }

  /**
   * Resolves a library's version name lazily from a given object.
   */
  public interface VersionNameResolver<T> {

    /**
     *
     * @param input the object to resolve a version name from.
     * @return the library version name.
     */
    String resolve(T input);
  }

  public static LibraryVersion resolveVersion(
      String name, VersionNameResolver context, ComponentContainer container) {
    // The resolver receives the container's Context, and its result becomes the version.
    Context applicationContext = (Context) container.get(Context.class);
    return LibraryVersion.create(name, context.resolve(applicationContext));
  }
}
