/*
 * Base activity that passes itself to Setting.Initialize right after the platform's own onCreate
 * setup.
 */
package mapwork.swift.app;

import android.os.Bundle;

import mapwork.swift.system.Setting;

public class Activity extends android.app.Activity {

	public Activity() {
		super();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Setting.Initialize(this);
	}
}
