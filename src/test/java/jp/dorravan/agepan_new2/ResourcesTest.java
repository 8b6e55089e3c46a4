/*
 * Robolectric checks that the generated R constants, the resource files and the manifest agree.
 * The tests cover every R field against name lookup, every string against the XML source, and
 * every drawable and raw file for a readable format. They also check the application label and
 * icon and the signature-level push permission.
 */
package jp.dorravan.agepan_new2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final Resources res = context.getResources();

	@Test
	public void everyIdOfRResolvesByItsName() throws Exception {
		int count = 0;
		// Each nested R class, such as R.string, is a resource type whose simple name is the type
		// name that getIdentifier expects.
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getFields()) {
				assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null),
						res.getIdentifier(field.getName(), type.getSimpleName(), context.getPackageName()));
				count++;
			}
		}
		// The expected total is pinned, so adding or removing any resource makes this fail until
		// the sum is updated.
		assertEquals(300 + 1 + 13 + 12, count);
	}

	@Test
	public void stringsGiveTheTextsOfStringsXml() throws Exception {
		NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("src/main/res/values/strings.xml")).getElementsByTagName("string");
		Set<String> names = new HashSet<>();
		for (int i = 0; i < strings.getLength(); i++) {
			Element string = (Element) strings.item(i);
			names.add(string.getAttribute("name"));
			assertEquals(string.getTextContent(), res.getString(R.string.class.getField(string.getAttribute("name")).getInt(null)));
		}
		// A name repeated in the XML counts once in the set, and a resource defined outside
		// values/strings.xml makes the field count larger.
		assertEquals(R.string.class.getFields().length, names.size());
		assertEquals("android.test.purchased", res.getString(R.string.android_test_purchased));
	}

	@Test
	public void everyDrawableDecodes() throws Exception {
		for (Field field : R.drawable.class.getFields()) {
			// decodeResource returns null for anything it cannot decode as a bitmap, which the
			// next assertion reports with the field name.
			Bitmap bitmap = BitmapFactory.decodeResource(res, field.getInt(null));
			assertNotNull(field.getName(), bitmap);
			assertEquals(field.getName(), 1, bitmap.getWidth());
		}
	}

	@Test
	public void everySoundOpensAsWave() throws Exception {
		for (Field field : R.raw.class.getFields()) {
			try (InputStream in = res.openRawResource(field.getInt(null))) {
				// A WAVE file starts with "RIFF", a four-byte size, then "WAVE", so bytes 0 to 3
				// and 8 to 11 are compared and the size is skipped.
				byte[] head = new byte[12];
				// A single read must return all 12 bytes, so a shorter file fails here.
				assertEquals(field.getName(), 12, in.read(head));
				assertEquals("RIFF", new String(head, 0, 4, "US-ASCII"));
				assertEquals("WAVE", new String(head, 8, 4, "US-ASCII"));
			}
		}
	}

	@Test
	public void applicationIsLabelledAppName() {
		ApplicationInfo info = context.getApplicationInfo();
		assertEquals(res.getString(R.string.app_name), info.loadLabel(context.getPackageManager()).toString());
		assertEquals(R.drawable.icon, info.icon);
	}

	@Test
	public void pushPermissionIsDeclaredWithSignatureAndRequested() throws Exception {
		PackageManager pm = context.getPackageManager();
		PermissionInfo permission = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		assertEquals(context.getPackageName(), permission.packageName);
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
		PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
		assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
		// The declaring package must also hold its own signature permission.
		assertEquals(PackageManager.PERMISSION_GRANTED, pm.checkPermission(Manifest.permission.C2D_MESSAGE, context.getPackageName()));
	}
}
