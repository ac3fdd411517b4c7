package mapwork.swift.system;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProvider;
import com.amazonaws.services.cognitoidentityprovider.model.AttributeType;

import java.util.List;

/**
 * The user that MapworkCognitoUserPool hands out, built with the pool's client id, secret, client
 * and context.
 */
public class MapworkCognitoUser extends CognitoUser {

	/**
	 * Protected: users are created in this package, for example by MapworkCognitoUserPool, or by
	 * subclasses.
	 */
	protected MapworkCognitoUser(CognitoUserPool pool, String userId, String clientId, String clientSecret, String secretHash, AmazonCognitoIdentityProvider client, Context context) {
		super(pool, userId, clientId, clientSecret, secretHash, client, context);
	}

	/**
	 * Copies the given attributes, so that the pool can send them as a list.
	 */
	public static class MapworkCognitoUserAttributes extends CognitoUserAttributes {
		public MapworkCognitoUserAttributes(CognitoUserAttributes userAttributes) {
			// Null gives an empty attribute set instead of failing.
			if (userAttributes != null)
				getAttributes().putAll(userAttributes.getAttributes());
		}

		/**
		 * Exposes the inherited getAttributesList under a public name, so the pool can send the
		 * attributes as a list.
		 */
		public List<AttributeType> my_getAttributesList() {
			return getAttributesList();
		}
	}
}
