// Generated once with the AutoValue 1.11.1 processor; the Maven build runs no annotation processing.
package app.token;

import javax.annotation.processing.Generated;

@Generated("com.google.auto.value.processor.AutoValueProcessor")
final class AutoValue_InstallationTokenResult extends InstallationTokenResult {

  private final String token;

  private final long tokenCreationTimestamp;

  private final long tokenExpirationTimestamp;

  private AutoValue_InstallationTokenResult(
      String token,
      long tokenCreationTimestamp,
      long tokenExpirationTimestamp) {
    this.token = token;
    this.tokenCreationTimestamp = tokenCreationTimestamp;
    this.tokenExpirationTimestamp = tokenExpirationTimestamp;
  }

  @Override
  public String getToken() {
    return token;
  }

  @Override
  public long getTokenCreationTimestamp() {
    return tokenCreationTimestamp;
  }

  @Override
  public long getTokenExpirationTimestamp() {
    return tokenExpirationTimestamp;
  }

  @Override
  public String toString() {
    return "InstallationTokenResult{"
        + "token=" + token + ", "
        + "tokenCreationTimestamp=" + tokenCreationTimestamp + ", "
        + "tokenExpirationTimestamp=" + tokenExpirationTimestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InstallationTokenResult) {
      InstallationTokenResult that = (InstallationTokenResult) o;
      return this.token.equals(that.getToken())
          && this.tokenCreationTimestamp == that.getTokenCreationTimestamp()
          && this.tokenExpirationTimestamp == that.getTokenExpirationTimestamp();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= token.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((tokenCreationTimestamp >>> 32) ^ tokenCreationTimestamp);
    h$ *= 1000003;
    h$ ^= (int) ((tokenExpirationTimestamp >>> 32) ^ tokenExpirationTimestamp);
    return h$;
  }

  static final class Builder extends InstallationTokenResult.Builder {
    private String token;
    private long tokenCreationTimestamp;
    private long tokenExpirationTimestamp;
    private byte set$0;
    Builder() {
    }
    @Override
    public InstallationTokenResult.Builder setToken(String token) {
      if (token == null) {
        throw new NullPointerException("Null token");
      }
      this.token = token;
      return this;
    }
    @Override
    public InstallationTokenResult.Builder setTokenCreationTimestamp(long tokenCreationTimestamp) {
      this.tokenCreationTimestamp = tokenCreationTimestamp;
      set$0 |= (byte) 1;
      return this;
    }
    @Override
    public InstallationTokenResult.Builder setTokenExpirationTimestamp(long tokenExpirationTimestamp) {
      this.tokenExpirationTimestamp = tokenExpirationTimestamp;
      set$0 |= (byte) 2;
      return this;
    }
    @Override
    public InstallationTokenResult build() {
      if (set$0 != 3
          || this.token == null) {
        StringBuilder missing = new StringBuilder();
        if (this.token == null) {
          missing.append(" token");
        }
        if ((set$0 & 1) == 0) {
          missing.append(" tokenCreationTimestamp");
        }
        if ((set$0 & 2) == 0) {
          missing.append(" tokenExpirationTimestamp");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_InstallationTokenResult(
          this.token,
          this.tokenCreationTimestamp,
          this.tokenExpirationTimestamp);
    }
  }

}
