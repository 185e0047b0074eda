/*
 * Holds an email and password pair. Its toString prints the email but shows only whether the
 * password is null, as "NULL" or "NOT_NULL".
 */
package auth;

public class AuthCredential {
    private String email, password;

    public AuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        // Example: with password "x" this prints password='NOT_NULL', so the password value itself
        // never appears in the string.
        return "AuthCredential{" +
                "email='" + email + '\'' +
                ", password='" + (password == null ? "NULL" : "NOT_NULL") + '\'' +
                '}';
    }
}
