/*
 * Drives the soundboard through Robolectric. Setup registers two playable sources, launches
 * MainActivity through its lifecycle, and then finds the fragment and its list. Each test taps
 * list rows and inspects the fragment's mp field through the shadow player. It checks which raw
 * resource was opened, whether it plays, and what state the replaced player is left in. Titles and
 * sounds share list positions, so tapping row 10 must open the pretty sound and row 129 yipcha.
 */
package com.ixdedor.podcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the app from its launcher Activity and uses the soundboard as a listener would. */
@RunWith(RobolectricTestRunner.class)
public class SoundboardFragmentTest
{
    private MainActivity activity;
    private SoundboardFragment fragment;
    private ListView list;

    @Before
    public void start() {
        // Each source lasts 1000 ms and prepares with no delay, and only these two sources are
        // registered as openable.
        ShadowMediaPlayer.addMediaInfo(sound(R.raw.pretty), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(sound(R.raw.yipcha), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup runs create, start and resume, so the fragment transaction has committed before
        // the fragment is looked up by container id.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (SoundboardFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        list = activity.findViewById(android.R.id.list);
    }

    /** Robolectric's player decodes nothing: the host tells it which sources it can open. */
    private static DataSource sound(int resId) {
        return DataSource.toDataSource("android.resource://com.ixdedor.podcast/" + resId);
    }

    private void tap(int position) {
        // No row view is passed, and the position doubles as the row id that the click listener
        // receives.
        list.performItemClick(null, position, position);
    }

    @Test
    public void listsTheTitlesInOrderBesideTheAdBanner() {
        ListAdapter titles = list.getAdapter();
        assertEquals(130, titles.getCount());
        assertEquals("17 years", titles.getItem(0));
        assertEquals("Beautiful", titles.getItem(10));
        assertEquals("Yipcha!", titles.getItem(129));
        assertTrue(activity.findViewById(R.id.ad_view) instanceof AdView);
    }

    @Test
    public void tapPlaysTheSoundAtThatPositionAndEndsTheOneBefore() {
        tap(10);
        MediaPlayer first = fragment.mp;
        assertEquals(R.raw.pretty, shadowOf(first).getSourceResId());
        assertTrue(first.isPlaying());

        // A second tap must release the earlier player, leaving it in END rather than merely
        // stopped or paused.
        tap(129);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.yipcha, shadowOf(fragment.mp).getSourceResId());
        assertTrue(fragment.mp.isPlaying());
    }

    @Test
    public void tapReleasesThePlayerBeforeEvenWhenItIsNotPlaying() {
        // The fragment already holds a player before any tap, and the first tap releases that idle
        // one too.
        MediaPlayer unused = fragment.mp;

        tap(10);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(unused).getState());
        MediaPlayer finished = fragment.mp;
        // Advancing the main looper by the registered 1000 ms duration lets the sound run to
        // completion without a release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(finished).getState());

        tap(129);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(finished).getState());
        assertTrue(fragment.mp.isPlaying());
    }

    @Test
    public void soundThePlayerCannotOpenPlaysNothingAndTheNextTapStillPlays() {
        // Row 0 is tied to R.raw.years, so making its source throw on open exercises the failure
        // path.
        ShadowMediaPlayer.addException(sound(R.raw.years), new IOException("cannot open"));

        tap(0);
        // A failed open leaves mp null rather than holding a player that was never prepared.
        assertNull(fragment.mp);

        tap(10);
        assertEquals(R.raw.pretty, shadowOf(fragment.mp).getSourceResId());
        assertTrue(fragment.mp.isPlaying());
    }
}
