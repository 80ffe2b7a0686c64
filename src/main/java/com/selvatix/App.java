package com.selvatix;

import android.content.Context;
import android.content.Intent;

public class App extends com.privolin.main_activity.App {
	private static App context;

	public static com.privolin.main_activity.App global() {
		return globalLite();
	}

	public App() {
		// Set on construction, so global() and globalLite() return null before this constructor
		// runs.
		context = this;
	}

	public static App globalLite() {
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
