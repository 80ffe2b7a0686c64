/*
 * Application subclass that tells the base application to launch MainActivity as its main
 * activity.
 */
package com.example.adslibvideotouch;

import android.content.Context;
import android.content.Intent;

public class App extends com.selvatix.App {

	@Override
	public Intent getMainActivityIntent(Context context) {
		return new Intent(context, MainActivity.class);
	}
}
