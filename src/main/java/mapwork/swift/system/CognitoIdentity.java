/*
 * Drives a Cognito user-pool login whose configuration and login call live in a native object held
 * by handle, run as a single-operation AsyncTask that reports through a listener. The setters copy
 * region, client, pool and credential values into that object, and doInBackground calls native
 * login, which returns "Success" on success and an error text otherwise. The two static methods
 * build the two requests of the SRP password flow: the initial request carrying the client public
 * value A, then the challenge response signed with a key derived from the server's B and salt.
 * Both must use the same AuthenticationHelper instance, since it holds the ephemeral pair.
 */
package mapwork.swift.system;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoDeviceHelper;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoSecretHash;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoServiceConstants;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.Hkdf;
import com.amazonaws.services.cognitoidentityprovider.model.AttributeType;
import com.amazonaws.services.cognitoidentityprovider.model.InitiateAuthRequest;
import com.amazonaws.services.cognitoidentityprovider.model.InitiateAuthResult;
import com.amazonaws.services.cognitoidentityprovider.model.RespondToAuthChallengeRequest;
import com.amazonaws.util.Base64;
import com.amazonaws.util.StringUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CognitoIdentity extends AsyncTask<Integer, Void, String> {
    /**
     * onSuccess fires for a "SUCCESS" result in any letter case; onFailed receives every other
     * string unchanged.
     */
    public static abstract class CognitoIdentityListener implements EventListener{
        public abstract void onSuccess();
        public abstract void onFailed(String result);
    }

    /**
     * SetRegion passes the ordinal to native code, so the order of constants is the contract:
     * GovCloud is 0, US_EAST_1 is 1, CN_NORTH_1 is 12, and inserting or reordering entries shifts
     * every later value.
     */
    public static enum Region{
        GovCloud,
        US_EAST_1,
        US_WEST_1,
        US_WEST_2,
        EU_WEST_1,
        EU_CENTRAL_1,
        AP_SOUTH_1,
        AP_SOUTHEAST_1,
        AP_SOUTHEAST_2,
        AP_NORTHEAST_1,
        AP_NORTHEAST_2,
        SA_EAST_1,
        CN_NORTH_1,
    }

    private CognitoIdentityListener mListener = null;
    private long mNative = 0;
    private Context mContext = null;

    public CognitoIdentity(Context context) {
        mContext = context;
        mNative = ini(context);
    }

    /**
     * Zeroing the handle keeps a repeated finalize from releasing the same native object twice.
     */
    protected void finalize(){
        if(mNative != 0){
            releaseNative(mNative);
        }
        mNative = 0;
    }

    public void SetRegion(Region region){
        setRegion(mNative, region.ordinal());
    }

    public void SetClientId(String value){
        setClientId(mNative, value);
    }

    public void SetClientSecret(String value){
        setClientSecret(mNative, value);
    }

    public void SetUserPoolId(String value){
        setUserPoolId(mNative, value);
    }

    public void SetUserName(String value){
        setUserName(mNative, value);
    }

    public void SetPassword(String value){
        setPassword(mNative, value);
    }

    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(Integer... params) {
        Log.d("Swift", "CognitoIdentity doInBackground");
        // Operation 0 is the only one handled; any other value yields "Unknown Operation", which
        // the listener receives as a failure.
        if (params[0] == 0) { //0:login
            Log.d("Swift", "CognitoIdentity before login");
            String result = login(mNative); //"Success" on success
            Log.d("Swift", "CognitoIdentity after login:" + result);
            // A null native result is turned into a failure text, so onPostExecute never calls
            // toUpperCase on null.
            if(result == null)
                return "Login Faield";
            return result;
        }
        return "Unknown Operation";
    }

    @Override
    protected void onPostExecute(String result) {
        if (mListener != null) {
            // Locale-default toUpperCase: "Success" becomes "SUCCESS" and triggers onSuccess,
            // while "Login Faield" goes to onFailed.
            if(result.toUpperCase().equals("SUCCESS"))
                mListener.onSuccess();
            else
                mListener.onFailed(result);
        }
    }

    public void setListener(CognitoIdentityListener l) {
        mListener = l;
    }

    /**
     * Builds the first SRP request; the srpHelper given here must be the same instance later
     * passed to userSrpAuthRequest, because only it knows the secret matching the A sent now.
     */
    public static InitiateAuthRequest initiateUserSrpAuthRequest(Context context,
                                                                 AuthenticationDetails authenticationDetails,
                                                                 AuthenticationHelper srpHelper,
                                                                 String userPoolName, String clientId,
                                                                 String clientSecret) {
        Log.d("Swift", "CognitoIdentity initiateUserSrpAuthRequest begin");
        InitiateAuthRequest initiateAuthRequest = new InitiateAuthRequest();
        initiateAuthRequest.setAuthFlow(CognitoServiceConstants.AUTH_TYPE_INIT_USER_SRP);
        initiateAuthRequest.setClientId(clientId);
        // The secret hash is computed from the user id, client id and client secret, and is sent
        // again in the challenge response using the username the server returns.
        String secretHash = CognitoSecretHash.getSecretHash(authenticationDetails.getUserId(),
                clientId, clientSecret);
        initiateAuthRequest.addAuthParametersEntry(CognitoServiceConstants.AUTH_PARAM_SECRET_HASH,
                secretHash);
        initiateAuthRequest.addAuthParametersEntry(CognitoServiceConstants.AUTH_PARAM_USERNAME,
                authenticationDetails.getUserId());
        // A is sent as lowercase hex without a prefix, the same radix used to parse B and the salt
        // in the next step.
        initiateAuthRequest.addAuthParametersEntry(CognitoServiceConstants.AUTH_PARAM_SRP_A,
                srpHelper.getA().toString(16));
        String deviceKey = CognitoDeviceHelper.getDeviceKey(authenticationDetails.getUserId(),
                userPoolName, context);
        initiateAuthRequest.addAuthParametersEntry(CognitoServiceConstants.AUTH_PARAM_DEVICE_KEY,
                deviceKey);
        // Validation attributes, when present, are copied name to value into client metadata; a
        // repeated name keeps the last value.
        if (authenticationDetails.getValidationData() != null
                && authenticationDetails.getValidationData().size() > 0) {
            final Map<String, String> validations = new HashMap<String, String>();
            final Iterator<AttributeType> iterator = authenticationDetails
                    .getValidationData().iterator();
            while (iterator.hasNext()) {
                final AttributeType type = iterator.next();
                validations.put(type.getName(), type.getValue());
            }
            initiateAuthRequest.setClientMetadata(validations);
        }
        Log.d("Swift", "CognitoIdentity initiateUserSrpAuthRequest finish");
        return initiateAuthRequest;
    }

    /**
     * Answers the password verifier challenge. It reads the SRP user id, username, B, salt and
     * secret block from the challenge parameters, derives the password key, signs pool name, user
     * id, secret block and timestamp with HMAC-SHA256, and packs them with the session into the
     * response.
     */
    public static RespondToAuthChallengeRequest userSrpAuthRequest(final Context context,
                                                   final InitiateAuthResult initiateAuthResult,
                                                   final AuthenticationDetails authenticationDetails,
                                                   final AuthenticationHelper authenticationHelper,
                                                   String userPoolName, String clientId,
                                                   String clientSecret) {
        Log.d("Swift", "CognitoIdentity userSrpAuthRequest begin");
        // userIdForSrp feeds the key derivation and the signature, while username feeds the device
        // key, secret hash and the USERNAME response.
        String userIdForSrp = initiateAuthResult.getChallengeParameters()
                .get(CognitoServiceConstants.CHLG_PARAM_USER_ID_FOR_SRP);
        String username = initiateAuthResult.getChallengeParameters()
                .get(CognitoServiceConstants.CHLG_PARAM_USERNAME);
        String deviceKey = CognitoDeviceHelper.getDeviceKey(username, userPoolName, context);
        String calculatedSecretHash = CognitoSecretHash.getSecretHash(username, clientId, clientSecret);
        BigInteger B = new BigInteger(initiateAuthResult.getChallengeParameters().get(CognitoServiceConstants.CHLG_PARAM_SRP_B), 16);
        // A B that is a multiple of the modulus would make the shared secret trivial, so it is
        // rejected before any key is derived.
        if (B.mod(AuthenticationHelper.SRP_PRIME).equals(BigInteger.ZERO)) {
            throw new CognitoInternalErrorException("SRP error, B cannot be zero");
        }
        BigInteger salt = new BigInteger(initiateAuthResult.getChallengeParameters().get(CognitoServiceConstants.CHLG_PARAM_SALT), 16);
        byte[] key = authenticationHelper.getPasswordAuthenticationKey(userIdForSrp, authenticationDetails.getPassword(), B, salt);
        Date dateNow = new Date();
        Mac mac = null;
        byte[] HmacSHA256Output = null;
        try {
            mac = Mac.getInstance("HmacSHA256");
            final SecretKeySpec keySpec = new SecretKeySpec(key, "HmacSHA256");
            mac.init(keySpec);
            // The signed pool name is the part after the first underscore, so userPoolName must
            // contain "_" or indexing [1] throws; this matches the trimming done in the helper's
            // constructor.
            mac.update(userPoolName.split("_", 2)[1].getBytes(StringUtils.UTF8));
            mac.update(userIdForSrp.getBytes(StringUtils.UTF8));
            // The secret block arrives as Base64 and is signed as raw bytes, but is echoed back to
            // the server in its original Base64 form.
            final byte[] secretBlock = Base64.decode(initiateAuthResult
                    .getChallengeParameters()
                    .get(CognitoServiceConstants.CHLG_PARAM_SECRET_BLOCK));
            mac.update(secretBlock);
            // The timestamp is formatted in UTC with US locale so the signed bytes do not depend
            // on the device's zone or language.
            final SimpleDateFormat sdf = new SimpleDateFormat(
                    "EEE MMM d HH:mm:ss z yyyy", Locale.US);
            sdf.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));
            final String dateString = sdf.format(dateNow);
            mac.update(dateString.getBytes(StringUtils.UTF8));
            // Any failure in MAC setup or signing is rethrown as a CognitoInternalErrorException.
            HmacSHA256Output = mac.doFinal();
        } catch (Exception e) {
            throw new CognitoInternalErrorException("SRP error", e);
        }
        // Formats the same dateNow with the same pattern and zone, so the TIMESTAMP response
        // equals the string that was signed.
        final SimpleDateFormat sdf = new SimpleDateFormat(
                "EEE MMM d HH:mm:ss z yyyy", Locale.US);
        sdf.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));
        final Map<String, String> challengeResponses = new HashMap<String, String>();
        challengeResponses.put(CognitoServiceConstants.CHLG_RESP_PASSWORD_CLAIM_SECRET_BLOCK,
                initiateAuthResult.getChallengeParameters().get(
                        CognitoServiceConstants.CHLG_PARAM_SECRET_BLOCK));
        challengeResponses.put(CognitoServiceConstants.CHLG_RESP_PASSWORD_CLAIM_SIGNATURE,
                new String(Base64.encode(HmacSHA256Output), StringUtils.UTF8));
        challengeResponses
                .put(CognitoServiceConstants.CHLG_RESP_TIMESTAMP, sdf.format(dateNow));
        challengeResponses.put(CognitoServiceConstants.CHLG_RESP_USERNAME, username);
        challengeResponses.put(CognitoServiceConstants.CHLG_RESP_DEVICE_KEY, deviceKey);
        challengeResponses.put(CognitoServiceConstants.CHLG_RESP_SECRET_HASH, calculatedSecretHash);

        RespondToAuthChallengeRequest respondToAuthChallengeRequest = new RespondToAuthChallengeRequest();
        // The challenge name and session are copied from the server's reply so the response is
        // tied to that authentication attempt.
        respondToAuthChallengeRequest.setChallengeName(initiateAuthResult.getChallengeName());
        respondToAuthChallengeRequest.setClientId(clientId);
        respondToAuthChallengeRequest.setSession(initiateAuthResult.getSession());
        respondToAuthChallengeRequest.setChallengeResponses(challengeResponses);

        if (respondToAuthChallengeRequest != null && respondToAuthChallengeRequest.getChallengeResponses() != null) {
            Map<String, String> responses = respondToAuthChallengeRequest
                    .getChallengeResponses();
            // Writes the device key again under the same key, leaving the map content unchanged.
            responses.put(CognitoServiceConstants.CHLG_RESP_DEVICE_KEY, deviceKey);
            respondToAuthChallengeRequest.setChallengeResponses(responses);
        }
        Log.d("Swift", "CognitoIdentity userSrpAuthRequest finish");
        return respondToAuthChallengeRequest;
    }

    private static native long ini(Context context);
    private static native void releaseNative(long nativeObject);

    private static native void setRegion(long nativeObject, int region);
    private static native int getRegion(long nativeObject);
    private static native void setClientId(long nativeObject, String value);
    private static native String getClientId(long nativeObject);
    private static native void setClientSecret(long nativeObject, String value);
    private static native String getClientSecret(long nativeObject);
    private static native void setUserPoolId(long nativeObject, String value);
    private static native String getUserPoolId(long nativeObject);
    private static native void setUserName(long nativeObject, String value);
    private static native String getUserName(long nativeObject);
    private static native void setPassword(long nativeObject, String value);
    private static native String getPassword(long nativeObject);

    private static native String login(long nativeObject);

    /**
     * Holds one SRP ephemeral key pair and derives the password authentication key from it.
     * Instances are single-use per login: a new one makes a new secret, and mixing instances
     * between the two request methods breaks the signature.
     */
    public static class AuthenticationHelper {
        private static final String DERIVED_KEY_INFO = "Caldera Derived Key";
        private static final int DERIVED_KEY_SIZE = 16;
        private static final int EPHEMERAL_KEY_LENGTH = 1024;
        /**
         * Hex text of the SRP modulus, parsed once into SRP_PRIME.
         */
        private static final String HEX_N = "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD1"
                + "29024E088A67CC74020BBEA63B139B22514A08798E3404DD"
                + "EF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245"
                + "E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7ED"
                + "EE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3D"
                + "C2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F"
                + "83655D23DCA3AD961C62F356208552BB9ED529077096966D"
                + "670C354E4ABC9804F1746C08CA18217C32905E462E36CE3B"
                + "E39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9"
                + "DE2BCBF6955817183995497CEA956AE515D2261898FA0510"
                + "15728E5A8AAAC42DAD33170D04507A33A85521ABDF1CBA64"
                + "ECFB850458DBEF0A8AEA71575D060C7DB3970F85A6E1E4C7"
                + "ABF5AE8CDB0933D71E8C94E04A25619DCEE3D2261AD2EE6B"
                + "F12FFA06D98A0864D87602733EC86A64521F2B18177B200C"
                + "BBE117577A615D6C770988C0BAD946E208E24FA074E5AB31"
                + "43DB5BFCE0FD108E4B82D120A93AD2CAFFFFFFFFFFFFFFFF";
        private static final BigInteger SRP_PRIME = new BigInteger(HEX_N, 16);
        private static final BigInteger SRP_GENERATOR = BigInteger.valueOf(2L);
        private static final BigInteger SRP_MULTIPLIER;

        /**
         * MessageDigest is not thread-safe, so each thread gets its own SHA-256 instance; every
         * user resets it first because earlier calls on that thread may leave state in it.
         */
        private static final ThreadLocal<MessageDigest> THREAD_MESSAGE_DIGEST =
                new ThreadLocal<MessageDigest>() {
                    @Override
                    protected MessageDigest initialValue() {
                        try {
                            return MessageDigest.getInstance("SHA-256");
                        } catch (NoSuchAlgorithmException e) {
                            throw new CognitoInternalErrorException(
                                    "Exception in authentication", e);
                        }
                    }
                };
        private static final SecureRandom SECURE_RANDOM;
        static {
            try {
                SECURE_RANDOM = SecureRandom.getInstance("SHA1PRNG");
                MessageDigest messageDigest = THREAD_MESSAGE_DIGEST.get();
                messageDigest.reset();
                messageDigest.update(SRP_PRIME.toByteArray());
                // The multiplier k is SHA-256 over the modulus bytes followed by the generator
                // bytes, read as an unsigned number; toByteArray includes a leading zero byte when
                // the top bit is set, and those exact bytes are what get hashed.
                byte[] k = messageDigest.digest(SRP_GENERATOR.toByteArray());
                SRP_MULTIPLIER = new BigInteger(1, k);

            } catch (NoSuchAlgorithmException e) {
                throw new CognitoInternalErrorException(e.getMessage(), e);
            }
        }
        /**
         * ephemeralSecret is a and ephemeralPublic is A = g^a mod N; both are fixed for the life
         * of the instance.
         */
        private BigInteger ephemeralSecret;
        private BigInteger ephemeralPublic;
        private String poolName;

        public AuthenticationHelper(String poolName) {
            // Draws 1024 random bits reduced mod N and computes A, repeating only in the case
            // where A mod N is zero.
            do {
                ephemeralSecret = new BigInteger(EPHEMERAL_KEY_LENGTH, SECURE_RANDOM)
                        .mod(SRP_PRIME);
                ephemeralPublic = SRP_GENERATOR.modPow(ephemeralSecret, SRP_PRIME);
            }
            while (ephemeralPublic.mod(SRP_PRIME).equals(BigInteger.ZERO));

            // Keeps only the text after the first underscore: "a_b_c" becomes "b_c", and a name
            // without an underscore is used whole.
            if (poolName.contains("_")) {
                this.poolName = poolName.split("_", 2)[1];
            } else {
                this.poolName = poolName;
            }
        }

        public BigInteger geta() {
            return ephemeralSecret;
        }

        public BigInteger getA() {
            return ephemeralPublic;
        }

        /**
         * Computes the SRP shared secret S and derives a 16-byte key from it with
         * HKDF-HMAC-SHA256, using u as salt.
         */
        public byte[] getPasswordAuthenticationKey(String userId, String userPassword,
                                                   BigInteger B, BigInteger salt) {
            byte[] result = null;

            MessageDigest messageDigest = THREAD_MESSAGE_DIGEST.get();
            messageDigest.reset();
            messageDigest.update(ephemeralPublic.toByteArray());
            // u is SHA-256 over the bytes of A followed by B, read as unsigned; a zero u is
            // refused below.
            byte[] abytes = messageDigest.digest(B.toByteArray());

            BigInteger u = new BigInteger(1, abytes);

            if (u.equals(BigInteger.ZERO)) {
                throw new CognitoInternalErrorException("Hash of A and B cannot be zero");
            }
            messageDigest.reset();
            messageDigest.update(poolName.getBytes(StringUtils.UTF8));
            messageDigest.update(userId.getBytes(StringUtils.UTF8));
            messageDigest.update(":".getBytes(StringUtils.UTF8));
            // Inner hash over trimmed pool name, user id, ":" and password, all UTF-8.
            byte[] userIdHash = messageDigest.digest(userPassword.getBytes(StringUtils.UTF8));
            messageDigest.reset();

            messageDigest.update(salt.toByteArray());

            // U_VALUE is SHA-256 over the salt bytes followed by that inner hash, read as
            // unsigned, so it depends on both salt and password.
            BigInteger U_VALUE = new BigInteger(1, messageDigest.digest(userIdHash));

            BigInteger kgPower = SRP_GENERATOR.modPow(U_VALUE, SRP_PRIME);

            // sBase is B minus k times g^U_VALUE; it is not reduced here and may be negative,
            // which modPow below handles.
            BigInteger sBase = (B.subtract(SRP_MULTIPLIER.multiply(kgPower)));

            // The exponent combines the ephemeral secret with u times U_VALUE, tying S to both the
            // session keys and the password.
            BigInteger sExp = (ephemeralSecret.add(u.multiply(U_VALUE)));

            // modPow already returns a value in the range 0 to N-1, so the extra mod leaves it
            // unchanged.
            BigInteger S = (sBase.modPow(sExp, SRP_PRIME)).mod(SRP_PRIME);

            Hkdf hkdf = null;
            try {
                hkdf = Hkdf.getInstance("HmacSHA256");
            } catch (NoSuchAlgorithmException e) {
                throw new CognitoInternalErrorException(e.getMessage(), e);
            }
            // The byte form of S is the input key material and the byte form of u the salt; both
            // use signed toByteArray encoding, including any leading zero byte.
            hkdf.init(S.toByteArray(), u.toByteArray());
            // The fixed info label and 16-byte length give the key that userSrpAuthRequest uses
            // for HMAC-SHA256.
            result = hkdf.deriveKey(DERIVED_KEY_INFO, DERIVED_KEY_SIZE);
            return result;
        }
    }
}
