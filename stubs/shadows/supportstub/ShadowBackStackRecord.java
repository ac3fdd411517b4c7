/*
 * Stand-in for the support library that the app was written against (android.support.v4 before
 * 24, not to be had here), whose fragment transactions took a fragment of any class. The 28.0.0
 * library on the class path refuses one that is not a public static class, and the app's pager
 * pages (e.g. TotalStationSettingDialog's inner page fragments) are inner classes. This add is
 * that of 28.0.0 without the class check. Needs instrumentedPackages=android.support.v4.app.
 */
package supportstub;

import android.support.v4.app.Fragment;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(className = "android.support.v4.app.BackStackRecord", isInAndroidSdk = false)
public class ShadowBackStackRecord {
	@RealObject
	private Object real;

	@Implementation
	protected void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) throws Exception {
		// Unlike the 28.0.0 method, which first throws IllegalStateException for an anonymous,
		// non-public or non-static member fragment class, this accepts a fragment of any class.
		ReflectionHelpers.setField(fragment, "mFragmentManager", ReflectionHelpers.getField(real, "mManager"));
		if (tag != null) {
			String was = ReflectionHelpers.getField(fragment, "mTag");
			if (was != null && !tag.equals(was))
				throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + was + " now " + tag);
			ReflectionHelpers.setField(fragment, "mTag", tag);
		}
		if (containerViewId != 0) {
			if (containerViewId == View.NO_ID)
				throw new IllegalArgumentException("Can't add fragment " + fragment + " with tag " + tag + " to container view with no id");
			int was = ReflectionHelpers.getField(fragment, "mFragmentId");
			if (was != 0 && was != containerViewId)
				throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was " + was + " now " + containerViewId);
			ReflectionHelpers.setField(fragment, "mFragmentId", containerViewId);
			ReflectionHelpers.setField(fragment, "mContainerId", containerViewId);
		}
		Class<?> op = Class.forName("android.support.v4.app.BackStackRecord$Op", true, real.getClass().getClassLoader());
		Object newOp = ReflectionHelpers.callConstructor(op, ClassParameter.from(int.class, opcmd), ClassParameter.from(Fragment.class, fragment));
		ReflectionHelpers.callInstanceMethod(real, "addOp", ClassParameter.from(op, newOp));
	}
}
