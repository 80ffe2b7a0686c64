package com.selvatix;

import android.content.Context;
import android.content.Intent;

public class App extends com.privolin.main_activity.App {
	private static App context;

	public static com.privolin.main_activity.App global() {
		return global_2();
	}

	public App() {
		// Set on construction, so global() and global_2() return null before this constructor
		// runs.
		context = this;
	}

	public static App global_2() {
		return context;
	}

	@Override
	public Intent getMainActivityIntent(Context context) {
		return new Intent(context, MainActivity.class);
	}

	public Intent getPromoActivityIntent(Context context) {
		return new Intent(context, PromoActivity.class);
	}
}
