/* Stand-in for the AWS SDK class of this name (the Cognito sign-in service can not be reached here): see LocalAccounts. */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.services.cognitoidentityprovider.model.AttributeType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CognitoUserAttributes {
	private final Map<String, String> attributes = new LinkedHashMap<String, String>();

	public CognitoUserAttributes() {
	}

	public void addAttribute(String name, String value) {
		attributes.put(name, value);
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	protected List<AttributeType> getAttributesList() {
		List<AttributeType> list = new ArrayList<AttributeType>();
		for (Map.Entry<String, String> e : attributes.entrySet()) {
			AttributeType type = new AttributeType();
			type.setName(e.getKey());
			type.setValue(e.getValue());
			list.add(type);
		}
		return list;
	}
}
