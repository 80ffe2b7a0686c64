/*
 * Checks which ad manager MainActivity shows for each answer of the ad network chooser. serve
 * answers the chooser path from a local HttpServer. start lets the activity's held chooser request
 * run and then advances the looper. banner and assertShown then read the result from the container
 * and from the manager's status. An answer of 1 leads to VservCommercialManager's BannerImageView
 * and 2 to an AdView with _inmobiCommercialManager shown; anything else, or no server, leads to
 * AdMob.
 */
package com.example.adslibvideotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;
import com.lanvirel.AppHost;
import com.privolin.ads_library_privolin_commercials.CommercialManagerAnimation.AdViewStatus;
import com.privolin.ads_library_privolin_commercials.ICommercialManager;
import com.privolin.ads_library_privolin_commercials.VservCommercialManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AdsMainActivityTest {

	private HttpServer chooser;

	/** the ad provider's network chooser, at the address the app's setting names */
	private void serve(String answer) throws IOException {
		chooser = HttpServer.create(new InetSocketAddress("localhost", 47811), 0);
		chooser.createContext("/ad_network_chooser", exchange -> {
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			// For HttpServer a length of -1 means no body, so the empty answer is sent with none;
			// 0 would mean a body of any length.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		chooser.start();
	}

	@After
	public void stopChooser() {
		if (chooser != null) {
			// Stopping with no delay frees the port at once, so the next serve can bind it again.
			chooser.stop(0);
		}
	}

	private MainActivity start() {
		// The chooser request is held while the activity is built, so it runs only after setup, on
		// the executor's thread; the 2 s of looper time then lets its result take effect.
		PausedExecutorService background = AppHost.holdBackgroundTasks();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHost.runBackgroundTasks(background);
		AppHost.runLooper(2000);
		return activity;
	}

	private static View banner(MainActivity activity) {
		ViewGroup container = activity.findViewById(R.id.mainActivity_adViewContainerLayout);
		assertEquals(View.VISIBLE, container.getVisibility());
		// Exactly one child is expected: whichever manager wins, the container holds a single
		// banner.
		assertEquals(1, container.getChildCount());
		return container.getChildAt(0);
	}

	private static void assertShown(ICommercialManager manager) {
		assertEquals(AdViewStatus.SHOWN, manager.getCommercialAdStatus());
	}

	@Test
	public void answerOneShowsAVservAd() throws IOException {
		serve("1");
		MainActivity activity = start();
		assertTrue(banner(activity) instanceof VservCommercialManager.BannerImageView);
		assertShown(activity._vservCommercialManager);
	}

	@Test
	public void answerTwoRequestsInMobiAndAdMob() throws IOException {
		serve("2");
		MainActivity activity = start();
		// both answer; AdMob's banner comes last, and its success slides the InMobi manager in
		assertTrue(banner(activity) instanceof AdView);
		assertShown(activity._inmobiCommercialManager);
	}

	@Test
	public void anyOtherAnswerOrNoneShowsAnAdMobAd() throws IOException {
		// No server is running yet, so the request fails and ConnectionManager reports null.
		MainActivity unreachable = start();
		assertTrue(banner(unreachable) instanceof AdView);
		assertShown(unreachable._googleAdMobCommercialManager);

		for (String answer : new String[] { "0", "x", "", "7" }) {
			// Each answer needs a new server on the same port, so the previous server is stopped
			// first.
			stopChooser();
			serve(answer);
			MainActivity activity = start();
			assertTrue(answer, banner(activity) instanceof AdView);
			assertShown(activity._googleAdMobCommercialManager);
		}
	}

	@Test
	public void anAdAnsweredAfterTheTimeoutDoesNotSlideIn() {
		PausedExecutorService background = AppHost.holdBackgroundTasks();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Here 5 s of looper time pass before the held request runs, so its failed answer (no
		// server is running) arrives late. The AdView then ends up in the container while the
		// container stays invisible.
		AppHost.runLooper(5000);
		AppHost.runBackgroundTasks(background);
		AppHost.runLooper(2000);

		ViewGroup container = activity.findViewById(R.id.mainActivity_adViewContainerLayout);
		assertTrue(container.getChildAt(0) instanceof AdView);
		assertEquals(View.INVISIBLE, container.getVisibility());
		assertEquals(AdViewStatus.NOT_SHOWN, activity._googleAdMobCommercialManager.getCommercialAdStatus());
	}
}
