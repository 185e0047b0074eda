package library.version;

import android.content.Context;

import k7.c_2;
import k7.e_2;
import k7.r_2;

// Builds components that register a library's name and version.
public class LibraryVersionRegistrar {

  /**
   * The version string is fixed now, when the builder is created.
   */
  public static c_2<?> libraryVersionBuilder(String libraryName, String version) {
    return c_2.l(LibraryVersion.create(libraryName, version), LibraryVersion.class);
  }

  public static c_2<?> providedVersionBuilder(
      String name, VersionNameResolver<Context> context) {
    // The version is computed only when the container builds this component, from the Context it
    // supplies.
    return c_2.m(LibraryVersion.class)
        .b(r_2.j(Context.class))
        .f(container -> resolveVersion(name, context, container))
        .d();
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
      String name, VersionNameResolver context, e_2 container) {
    // The resolver receives the container's Context, and its result becomes the version.
    Context applicationContext = (Context) container.a(Context.class);
    return LibraryVersion.create(name, context.resolve(applicationContext));
  }
}
