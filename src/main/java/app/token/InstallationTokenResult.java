/*
 * Immutable AutoValue value that holds an auth token with its creation and expiration timestamps.
 * builder() returns the generated builder, whose chained setters are followed by build().
 */
package app.token;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class InstallationTokenResult {
    public abstract String getToken();

    public abstract long getTokenCreationTimestamp();

    public abstract long getTokenExpirationTimestamp();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract InstallationTokenResult build();

        public abstract Builder setToken(String str);

        public abstract Builder setTokenCreationTimestamp(long j);

        public abstract Builder setTokenExpirationTimestamp(long j);
    }

    public static Builder builder() {
        return new AutoValue_InstallationTokenResult.Builder();
    }
}
