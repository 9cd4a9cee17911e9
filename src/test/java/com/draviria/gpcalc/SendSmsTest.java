/*
 * Checks that the manifest requests SEND_SMS and that SendSms.sendM hands the number and text to
 * the default SmsManager, read back through Robolectric's shadow.
 */
package com.draviria.gpcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.telephony.SmsManager;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

public class SendSmsTest extends AppHost {
	@Test
	public void sendMTextsTheMessageToTheNumberAsTheManifestPermits() throws Exception {
		// GET_PERMISSIONS fills requestedPermissions from the manifest.
		String[] asked = RuntimeEnvironment.getApplication().getPackageManager()
				.getPackageInfo("com.draviria.gpcalc", PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(asked).contains(Manifest.permission.SEND_SMS));
		SendSms.sendM("5550100", "GP 4.20");
		// The shadow keeps the parameters of the last text sent.
		ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("5550100", sent.getDestinationAddress());
		assertEquals("GP 4.20", sent.getText());
	}
}
