/*
 * Screen whose only behaviour is to show the activity_agepan_new2 layout once the system creates
 * it.
 */
package jp.dorravan.agepan_new2;

import android.app.Activity;
import android.os.Bundle;

public class AgepanNew2Activity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agepan_new2);
	}
}
