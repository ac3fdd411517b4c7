package mapwork.swift.system;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoSecretHash;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProvider;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProviderClient;
import com.amazonaws.services.cognitoidentityprovider.model.AttributeType;
import com.amazonaws.services.cognitoidentityprovider.model.CodeDeliveryDetailsType;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpRequest;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Subclass of CognitoUserPool that sends sign-up through its own identity provider client and
 * hands out MapworkCognitoUser objects, each built with this pool's client id, client secret,
 * client and context.
 */
public class MapworkCognitoUserPool extends CognitoUserPool {

	private final Context my_context;
	final private AmazonCognitoIdentityProvider my_client;
	private String my_secretHash;
	private String my_clientSecret;


	/**
	 * With no region given, the pool uses US_EAST_1.
	 */
	public MapworkCognitoUserPool(Context context, String poolID, String clientID, String clientSecret, ClientConfiguration clientConfiguration) {
		this(context, poolID, clientID, clientSecret, clientConfiguration, Regions.US_EAST_1);
	}

    public MapworkCognitoUserPool(Context context, String poolID, String clientID, String clientSecret) {
        this(context, poolID, clientID, clientSecret, new ClientConfiguration(), Regions.US_EAST_1);
    }

	public MapworkCognitoUserPool(Context context, String poolID, String clientID, String clientSecret, Regions regions) {
		this(context, poolID, clientID, clientSecret, new ClientConfiguration(), regions);
	}

	public MapworkCognitoUserPool(Context context, String poolID, String clientID, String clientSecret, ClientConfiguration clientConfiguration, Regions regions) {
		super(context, poolID, clientID, clientSecret, clientConfiguration, regions);
		my_context = context;
		my_clientSecret = clientSecret;
		// Requests from this client use anonymous credentials and are not signed with AWS keys.
		// Sign-up relies on the client id and the per-user secret hash set in signUpInternal.
		my_client = new AmazonCognitoIdentityProviderClient(new AnonymousAWSCredentials(), clientConfiguration);
		my_client.setRegion(Region.getRegion(regions));
	}

	/**
	 * Register a new user
	 *
	 * This is an async call and callback functions will be invoked on the main thread on completion.
	 * @param userId
	 * @param password
	 * @param userAttributes
	 * @param validationData
	 * @param callback callback interface
	 */
	@Override
	public void signUpInBackground(final String userId,
										 final String password,
										 final CognitoUserAttributes userAttributes,
										 final Map<String, String> validationData,
										 final SignUpHandler callback)
	{
		(new Thread(new Runnable() {
			@Override
			public void run() {
				Runnable runMethod;
				// The Handler is bound to the main looper, so onSuccess and onFailure run on the
				// UI thread, not on this worker thread.
				Handler handler = new Handler(my_context.getMainLooper());
				try {
					final SignUpResult signUpResult = signUpInternal(userId, password,
						new MapworkCognitoUser.MapworkCognitoUserAttributes(userAttributes), validationData);
					// A null or empty userId gives a user without ID; see getUser(String).
					final CognitoUser user = getUser(userId);
					runMethod = new Runnable() {
						@Override
						public void run() {
							callback.onSuccess(user, signUpResult.getUserConfirmed(),
									new MapworkCognitoUserCodeDeliveryDetails(signUpResult.getCodeDeliveryDetails()));
						}
					};
				} catch (final Exception e) {
					runMethod = new Runnable() {
						@Override
						public void run() {
							callback.onFailure(e);
						}
					};
				}
				// Exactly one runnable is posted. An exception from signUpInternal or getUser
				// reaches the caller only as onFailure. Exceptions thrown inside the callbacks
				// occur on the main thread and are not caught here.
				handler.post(runMethod);
			}
		})).start();
	}

	/**
	 * Register a new user
	 *
	 * This is a synchronous call and should not be called in UI/Main thread.
	 * @param userId
	 *            UserID for the user
	 * @param password
	 *            Password for the user
	 * @param userAttributes
	 *            Attributes for the user
	 * @param validationData
	 *            Validation data sent with the request, may be null
	 * @param handler
	 */
    @Override
	public void signUp(final String userId,
									   final String password,
									   final CognitoUserAttributes userAttributes,
									   final Map<String, String> validationData,
									   final SignUpHandler handler) {
		try {
			final SignUpResult signUpResult = signUpInternal(userId, password,
					new MapworkCognitoUser.MapworkCognitoUserAttributes(userAttributes), validationData);
			final CognitoUser user = getUser(userId);
			// This call is inside the try, so an exception thrown by handler.onSuccess is passed
			// to handler.onFailure. The handler can then receive both calls.
			handler.onSuccess(
					user,
					signUpResult.getUserConfirmed(),
					new MapworkCognitoUserCodeDeliveryDetails(
							signUpResult.getCodeDeliveryDetails()));
		} catch (Exception e) {
			handler.onFailure(e);
		}
	}

	private SignUpResult signUpInternal(final String userId,
														final String password,
														final MapworkCognitoUser.MapworkCognitoUserAttributes userAttributes,
														final Map<String, String> validationData) {
		// A null validationData leaves the request with no validation data. An empty map sends an
		// empty list.
		List<AttributeType> validations = null;
		if (validationData != null) {
			validations = new ArrayList<AttributeType>();
			AttributeType current;
			for (Map.Entry<String, String> validation : validationData
					.entrySet()) {
				current = new AttributeType();
				current.setName(validation.getKey());
				current.setValue(validation.getValue());
				validations.add(current);
			}
		}
		// The hash depends on the user ID, so it is recomputed on every sign-up and overwrites the
		// field.
		my_secretHash = CognitoSecretHash.getSecretHash(userId,
                    getClientId(), my_clientSecret);
			
		SignUpRequest signUpRequest = new SignUpRequest();
		signUpRequest.setUsername(userId);
		signUpRequest.setPassword(password);
		signUpRequest.setClientId(getClientId());
		signUpRequest.setSecretHash(my_secretHash);
		signUpRequest.setUserAttributes(userAttributes.my_getAttributesList());
		signUpRequest.setValidationData(validations);
		
        return my_client.signUp(signUpRequest);
	}

/**
	 * Gets the last authenticated user stored on the local device, or a user
	 * without ID if none has been stored.
	 *
	 * @return The current user.
	 */
	@Override
	public CognitoUser getCurrentUser() {
		// The superclass result is not used. The user is rebuilt below so the returned object is a
		// MapworkCognitoUser.
		super.getCurrentUser();
		
		SharedPreferences devicePreferences = my_context.getSharedPreferences(
				"CognitoIdentityProviderCache",
				Context.MODE_PRIVATE);

		// The key includes the client id. For client id "abc" the key is
		// "CognitoIdentityProvider.abc.LastAuthUser". A stored null or empty value still falls
		// back to a user without ID through getUser(String).
		final String lastAuthUserKey = "CognitoIdentityProvider." + getClientId() + ".LastAuthUser";
		if (devicePreferences.contains(lastAuthUserKey)) {
			return getUser(devicePreferences.getString(lastAuthUserKey, null));
		} else {
			return getUser();
		}
	}

	/**
	 * Gets a CognitoUser without user ID
	 *
	 * @return The CognitoUser
	 */
	@Override
	public CognitoUser getUser() {
		// A user without ID gets a null secret hash.
		return new MapworkCognitoUser(this, null, getClientId(), my_clientSecret,
				null, my_client, my_context);
	}

	/**
	 * Gets the CognitoUser for the user ID
	 *
	 * @param userId
	 *            The userId of the user to return.
	 * @return The CognitoUser for the userId, a user without ID if userId is null or empty.
	 */
	@Override
	public CognitoUser getUser(final String userId) {
		// Null and empty IDs both return a user without ID. Such a user never gets a secret hash,
		// which needs a user ID.
		if (null == userId) {
			return getUser();
		}
		if (userId.isEmpty()) {
			return getUser();
		}
		return new MapworkCognitoUser(this, userId, getClientId(), my_clientSecret,
				CognitoSecretHash.getSecretHash(userId, getClientId(), my_clientSecret),
				my_client, my_context);
	}

	/**
	 * Adds no behaviour. It only passes the service result to the superclass constructor.
	 */
	public static class MapworkCognitoUserCodeDeliveryDetails extends CognitoUserCodeDeliveryDetails {
		public MapworkCognitoUserCodeDeliveryDetails(CodeDeliveryDetailsType codeDeliveryDetailsType) {
			super(codeDeliveryDetailsType);
		}
	}

}
