/*
 * Checks the two scores screens against the HighScores table, which holds five seeded rows once it
 * is created. PuntuacionesAE lists those rows. Its bin sprite clears them after a confirm dialog,
 * and the screen then reopens itself. Its leaderboard and achievement buttons start the games
 * intents only when signed in and show a message otherwise. The plain Puntuaciones lists the same
 * rows and copies the database file to external storage.
 */
package com.IxleRa.esforzados;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.TextView;

import com.IxleRa.util.HighScores;
import com.google.android.gms.games.GamesClient;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The scores screens (PuntuacionesAE and the plain Puntuaciones) over the HighScores table. */
public class ScoresTest extends GameTestSupport {

	/**
	 * The seeded rows in display order, highest score first; the points are compared as the text
	 * shown on screen.
	 */
	private static final String[] SEEDED_NAMES = { "Eugen Dansow", "Siegmund Bretibart", "Luis Cir", "Argus McAskill", "Arthur Saxen" };
	private static final String[] SEEDED_POINTS = { "5000", "4200", "3450", "2300", "1500" };
	/**
	 * Row i of the list shows NAMES[i] and POINTS[i].
	 */
	private static final int[] NAMES = { R.id.nombre1, R.id.nombre2, R.id.nombre3, R.id.nombre4, R.id.nombre5 };
	private static final int[] POINTS = { R.id.puntos1, R.id.puntos2, R.id.puntos3, R.id.puntos4, R.id.puntos5 };

	private static void assertSeededRows(final android.app.Activity pScreen) {
		for (int i = 0; i < 5; i++) {
			assertEquals(SEEDED_NAMES[i], ((TextView) pScreen.findViewById(NAMES[i])).getText().toString());
			assertEquals(SEEDED_POINTS[i], ((TextView) pScreen.findViewById(POINTS[i])).getText().toString());
		}
	}

	private static long rows(final android.content.Context pContext) {
		// Counts the rows through a fresh HighScores helper and closes the database afterwards.
		final SQLiteDatabase db = new HighScores(pContext, "DBPuntuaciones", null, 1).getReadableDatabase();
		final long rows = DatabaseUtils.queryNumEntries(db, "Puntuaciones");
		db.close();
		return rows;
	}

	@Test
	public void scoresScreenListsTheSeededFiveAndTheBinClearsThemAfterAConfirm() {
		final PuntuacionesAE screen = launch(PuntuacionesAE.class);
		assertSeededRows(screen);
		// Sprite index 1 is the bin; below, indexes 2 and 3 are the leaderboard and achievement
		// buttons and index 0 is the back button.
		final Sprite bin = find(screen.getEngine().getScene(), Sprite.class).get(1);
		tap(screen, bin);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// play(0) runs the work the dialog button posted, before the table is counted.
		play(0);
		assertEquals("cancel keeps them", 5, rows(screen));
		tap(screen, bin);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		play(0);
		assertEquals(0, rows(screen));
		assertEquals("the screen opens again", PuntuacionesAE.class, nextStarted(screen));
	}

	@Test
	public void leaderboardAndAchievementsNeedASignIn() {
		final PuntuacionesAE screen = launch(PuntuacionesAE.class);
		final List<Sprite> buttons = find(screen.getEngine().getScene(), Sprite.class);
		tap(screen, buttons.get(2));
		assertEquals(screen.getString(R.string.leaderboards_not_available), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		tap(screen, buttons.get(3));
		assertEquals(screen.getString(R.string.achievements_not_available), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		GamesClient.setSignedIn(true);
		tap(screen, buttons.get(2));
		// The intents are compared by action only.
		assertEquals(new GamesClient().getAllLeaderboardsIntent().getAction(), shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
		tap(screen, buttons.get(3));
		assertEquals(new GamesClient().getAchievementsIntent().getAction(), shadowOf(screen).getNextStartedActivityForResult().intent.getAction());

		tap(screen, buttons.get(0));
		assertEquals(StartMenuAE.class, nextStarted(screen));
	}

	@Test
	public void plainScoreListShowsTheRowsAndBacksUpTheDatabase() throws Exception {
		final Puntuaciones screen = launch(Puntuaciones.class);
		assertSeededRows(screen);
		assertEquals("seeded only when the table is created", 5, rows(screen));

		// The test copies the database to the fixed app path under /data/data. It then expects
		// backupDatabase to leave the same bytes in a file of that name in external storage.
		final File appDatabase = new File("/data/data/com.IxleRa.esforzados/databases/DBPuntuaciones");
		final File backup = new File(Environment.getExternalStorageDirectory(), "DBPuntuaciones");
		final byte[] database = Files.readAllBytes(screen.getDatabasePath("DBPuntuaciones").toPath());
		// Walks up to the highest directory on that path that does not exist yet, which is the
		// first one mkdirs will create.
		File created = appDatabase.getParentFile();
		while (!created.getParentFile().exists()) {
			created = created.getParentFile();
		}
		appDatabase.getParentFile().mkdirs();
		Files.write(appDatabase.toPath(), database);
		try {
			backup.getParentFile().mkdirs();
			Puntuaciones.backupDatabase();
			assertArrayEquals(database, Files.readAllBytes(backup.toPath()));
		} finally {
			// Deletes the file and each directory up to and including that one, so only what the
			// test created is removed; any failed delete fails the test.
			for (File file = appDatabase; !file.equals(created.getParentFile()); file = file.getParentFile()) {
				assertTrue(file.delete());
			}
		}
	}
}
