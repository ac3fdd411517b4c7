/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import com.amazonaws.services.cognitoidentityprovider.model.AttributeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuthenticationDetails {
	private final String userId;
	private final String password;
	private final List<AttributeType> validationData = new ArrayList<AttributeType>();

	public AuthenticationDetails(String userId, String password, Map<String, String> validationData) {
		this.userId = userId;
		this.password = password;
		if (validationData != null) {
			for (Map.Entry<String, String> e : validationData.entrySet()) {
				AttributeType type = new AttributeType();
				type.setName(e.getKey());
				type.setValue(e.getValue());
				this.validationData.add(type);
			}
		}
	}

	public String getUserId() {
		return userId;
	}

	public String getPassword() {
		return password;
	}

	public List<AttributeType> getValidationData() {
		return validationData;
	}
}
