/*
 * Declares a user with identifier, name, access and refresh tokens, keyed details and token age.
 */
package welvavex.licensing.v2;

public interface IWelvavexUser {
    public String getTID();

    public String getName();

    public String getAccessToken();

    public String getRefreshToken();

    public String getDetail(String key);

    public long tokenAgeMillisec();
}
