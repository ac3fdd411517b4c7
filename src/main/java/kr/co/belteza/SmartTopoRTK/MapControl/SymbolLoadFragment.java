/*
 * An activity with two empty constructors whose onCreate only calls the superclass, so it sets no
 * content.
 */
package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.os.Bundle;

public class SymbolLoadFragment extends Activity {

	public SymbolLoadFragment() {
	}

	public SymbolLoadFragment(int i) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{	
		super.onCreate(savedInstanceState);
	}
}
