/*
 * Finds the launcher activity through the package manager's launch intent and builds it through
 * its full lifecycle. It then idles the main Looper for 9 s of engine time. Finally it prints the
 * launcher's name, the start item's label and the latest tip. Nothing is asserted, so the test
 * fails only if something it reads is absent.
 */
package com.IxleRa.esforzados;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): runs the manifest's launcher activity under Robolectric, lets the
 * engine run 9 seconds and prints what the menu holds. Left out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		final Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass accepts only an Activity subclass; the cast below also expects an engine
		// screen.
		final Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		final BaseGameActivity menu = (BaseGameActivity) Robolectric.buildActivity(launcher, launch).setup().get();
		// 9 s passes the first tip, which appears after 8 s, so there is a toast to print.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));

		final MenuScene startScene = (MenuScene) menu.getEngine().getScene().getChildScene();
		final Text startItem = (Text) ((Entity) startScene.getMenuItem(0)).getChild(0);
		System.out.println("Launcher: " + launcher.getSimpleName());
		System.out.println("Start item: " + startItem.getText());
		final TextView tip = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text_1);
		System.out.println("Tip: " + tip.getText());
	}
}
