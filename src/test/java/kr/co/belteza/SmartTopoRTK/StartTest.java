package kr.co.belteza.SmartTopoRTK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import kr.co.belteza.SmartTopoRTK.Common.Constants;

/** J0: start -> login -> main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void demoReachesTheMainScreenWithTheEngineLicenceOff() throws Exception {
		MainActivity main = AppStart.demo().get();
		assertNotNull(MainActivity.findFragmentByTAG("MainMenuView"));
		assertFalse(Constants.CHECK_ENGINE);
		assertEquals(main.getString(R.string.OfficeWork), main.getIntent().getStringExtra("APPTYPE"));
	}
}
