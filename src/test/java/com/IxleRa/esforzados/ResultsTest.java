/*
 * Launches EndGameActivity with the extras a finished round passes on. The tests check the figures
 * it shows, and the name bubble that appears when the score makes the top five. They also cover
 * the save to the HighScores table, the two ways back to the menu, and the leaderboard submit that
 * needs a sign-in. The best score shown, 5000, is the top seeded row.
 */
package com.IxleRa.esforzados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.TextView;

import com.IxleRa.util.HighScores;
import com.google.android.gms.games.GamesClient;

import java.util.List;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** EndGameActivity: the round's figures, the best score, the name bubble and the leaderboard. */
public class ResultsTest extends GameTestSupport {

	private static EndGameActivity results(final int pPoints) {
		// Only the points vary between tests; the other figures stay at 3 clowns, 4 pies, 75 %
		// accuracy and a x6 multiplier.
		final Intent round = new Intent().putExtra("puntos", pPoints).putExtra("payasos", 3).putExtra("tartas", 4)
				.putExtra("punteria", 75f).putExtra("multiplicador", 6);
		return launch(EndGameActivity.class, round);
	}

	private static String text(final EndGameActivity pScreen, final int pId) {
		return ((TextView) pScreen.findViewById(pId)).getText().toString();
	}

	/**
	 * The name bubble is counted as the scene's AnimatedSprite children: one when a name may be
	 * saved, none otherwise.
	 */
	private static List<AnimatedSprite> bubble(final EndGameActivity pScreen) {
		return find(pScreen.getEngine().getScene(), AnimatedSprite.class);
	}

	@Test
	public void resultsShowTheRoundAndSaveATopFiveName() {
		final EndGameActivity screen = results(4000);
		assertEquals("4000", text(screen, R.id.endGameScoreNumber));
		assertEquals("5000", text(screen, R.id.endGameHighestScoreNumber));
		assertEquals("x6", text(screen, R.id.txtMaxMultiplier));
		assertEquals("3", text(screen, R.id.txtClownsHit));
		assertEquals("4", text(screen, R.id.txtPiesLaunched));
		// With the US locale, accuracy is printed with two decimals and a decimal point.
		assertEquals("75.00 %", text(screen, R.id.txtAccuracy));

		tap(screen, bubble(screen).get(0));
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		final EditText name = (EditText) shadowOf(dialog).getView();
		// A 30-character name is cut to its first 15 characters, trailing space included, and that
		// exact text is the key queried below.
		name.setText("Alexander Zass the Iron Samson");
		assertEquals("names stop at 15 characters", "Alexander Zass ", name.getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// play(0) runs the work the dialog's button posted, before the next screen is checked.
		play(0);
		assertEquals(PuntuacionesAE.class, nextStarted(screen));

		// Opens the HighScores table by its name and version to read back the row that was just
		// saved.
		final SQLiteDatabase db = new HighScores(screen, "DBPuntuaciones", null, 1).getReadableDatabase();
		final Cursor row = db.rawQuery("SELECT puntos FROM Puntuaciones WHERE nombre = ?", new String[] { "Alexander Zass " });
		assertTrue(row.moveToFirst());
		assertEquals(4000, row.getInt(0));
		row.close();
		db.close();
	}

	@Test
	public void onlyFourHigherScoresLeaveRoomInTheTopFive() {
		// The seeded scores are 5000, 4200, 3450, 2300 and 1500. Four of them beat 2000, 1500 only
		// ties the fifth, and all five beat 1000.
		assertEquals("four higher scores", 1, bubble(results(2000)).size());
		assertEquals("a tie is not higher", 1, bubble(results(1500)).size());
		assertEquals("five higher scores", 0, bubble(results(1000)).size());
	}

	@Test
	public void backArrowAndBackKeyReturnToTheMenu() {
		final EndGameActivity screen = results(0);
		// TiledSprite index 1 is the back arrow.
		tap(screen, find(screen.getEngine().getScene(), TiledSprite.class).get(1));
		assertEquals(StartMenuAE.class, nextStarted(screen));
		final EndGameActivity again = results(0);
		again.onBackPressed();
		assertEquals(StartMenuAE.class, nextStarted(again));
		assertTrue(again.isFinishing());
	}

	@Test
	public void scoreGoesToTheLeaderboardOnlyWhenSignedIn() {
		// The submitted list keeps earlier submits, so the test compares counts before and after
		// instead of expecting an empty list.
		final int sent = GamesClient.getSubmittedScores("leaderboard_normal").size();
		results(1234);
		assertEquals(sent, GamesClient.getSubmittedScores("leaderboard_normal").size());
		GamesClient.setSignedIn(true);
		results(4321);
		final List<Long> scores = GamesClient.getSubmittedScores("leaderboard_normal");
		assertEquals(Long.valueOf(4321), scores.get(scores.size() - 1));
		assertTrue(GamesClient.isUnlocked("achievement_1"));
	}
}
