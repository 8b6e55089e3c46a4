/*
 * Robolectric test that checks the app's launch intent names AgepanNew2Activity. It then drives
 * that activity to the resumed stage and confirms its content view holds the inflated
 * activity_agepan_new2 layout.
 */
package jp.dorravan.agepan_new2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgepanNew2ActivityTest {
	@Test
	public void launchIntentStartsTheMainScreen() {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
		// so the next line would throw instead of failing the assertion.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(AgepanNew2Activity.class.getName(), launch.getComponent().getClassName());

		// setup() runs the lifecycle through create, start and resume, so onCreate has already set
		// the layout when the stage is read.
		Activity activity = Robolectric.buildActivity(AgepanNew2Activity.class, launch).setup().get();
		assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
		ViewGroup content = activity.findViewById(android.R.id.content);
		// setContentView places exactly one child under android.R.id.content. Comparing its class
		// with the root of a freshly inflated copy checks that the layout was used without naming
		// its root view type.
		assertEquals(1, content.getChildCount());
		assertEquals(LayoutInflater.from(activity).inflate(R.layout.activity_agepan_new2, null).getClass(),
				content.getChildAt(0).getClass());
	}
}
