/*
 * Shows a list of sound titles above a banner ad, and plays the matching bundled audio clip when a
 * title is tapped. onCreateView inflates the layout and starts the ad request, then onViewCreated
 * binds the titles to the list and installs the click handler. One MediaPlayer field is shared
 * across clicks: each tap tears down the current player and replaces it with one built for the
 * tapped row. The tapped row's position indexes soundResourceIds directly, so the titles and
 * resource ids must stay in the same order.
 */
package com.ixdedor.podcast;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SoundboardFragment extends ListFragment
{

    /**
     * Holds the banner found in the inflated layout, so the ad request in onCreateView can be sent
     * to it.
     */
    private AdView myAdView;
    /**
     * The adapter shows these titles in array order, not sorted. Each title's position is also the
     * index used into soundResourceIds, so adding, removing or moving a title needs the same
     * change there.
     */
    final String[] sounds = {"17 years", "Ahhh", "Ahhh (Story)", "Andrew Memorial List", "Awhaaa!?", "Awhaaa!? (Original)",
            "Ballin", "Balls", "Bam Son!", "Beep-Beep!", "Beautiful", "BEYOND!!!", "Beyond! Colin", "Beyond! Greg",
            "Beyond! Ryan", "Booze", "Cat", "Charlie Bucket", "Checks", "Chris Roper", "Colin Died",
            "Colin Moriarty", "Computers", "Controller", "Conversational Podcast", "Debug", "Digital Future", "Do Each Other",
            "Drunk List", "EA", "Easter Egg", "Excuses", "Fact!", "Fail Tour!", "Fan", "Fired!",
            "First Song", "Food", "Fredrick", "Frog", "Games", "Gamestop", "Growing Pains",
            "Gross Noise", "Handsome Man", "Hardest Game", "Hello", "Hold Button", "Holy Geez", "I Doubt it!",
            "I Guarantee it", "Implicitly Trusted", "Infamous", "It's One of Those Things", "Jacob!", "Jacob! 2", "Jawa",
            "Johnny", "Journey", "Junk", "Keza", "Legend", "Lego", "Liar!", "Look", "Look (Story)",
            "Made Up", "Mail!", "Mail Time!", "Mario", "Metal Gear", "Metal Gear Voicemail", "Miyamoto", "Mmmmm",
            "Mom and Grop", "Money", "My god!", "Ni Nu NaNa", "News Cast", "New TOW", "Nun", "Orbis",
            "Orbit", "Owlbro", "Peter", "Poison", "Poop", "Poppers", "Portillo", "Predictions",
            "PSN", "Punkhead", "PvZ", "Rice", "Rickman", "Robot", "Roller blades", "Ryan Clements",
            "Sam's laugh", "Sandwich", "Scott Mail", "Sexy voice", "Shuhei Song", "Silver and Gold", "Singularity", "Snake Eater",
            "Sort it Out", "SS Moriarty", "Steak", "Step Back", "Super Stacker","Sweating", "Sypher Filton", "Sypher Filton Helicopter",
            "Sypher Filton - My god", "Sypher Filton Song", "Tabitha", "Tactics", "Tagline", "Take Everything Away", "Teriyaki",
            "Text Message", "Theme Song", "Thunder!","Today's Song",  "TOW", "Uncharted", "Van full of Nuns",
            "Who is this?", "Yipcha!"
    };

    // Raw sound resources, in the same order as the titles in sounds
    int soundResourceIds[] = {R.raw.years, R.raw.ahhh, R.raw.ahhhlong, R.raw.andrewmemoriallist, R.raw.awhaaa, R.raw.awhaaao, R.raw.ballin,
            R.raw.balls, R.raw.bam, R.raw.beep, R.raw.pretty, R.raw.beyondloud, R.raw.beyondc, R.raw.beyondg, R.raw.beyondr, R.raw.booze,
            R.raw.cat, R.raw.charlie, R.raw.checks, R.raw.chrisroper, R.raw.colindied, R.raw.colinmoriarty, R.raw.computers, R.raw.controller,
            R.raw.conversational, R.raw.debug, R.raw.digital, R.raw.doeachother, R.raw.drunklist, R.raw.ea, R.raw.easteregg, R.raw.excuses,
            R.raw.fact, R.raw.failtour, R.raw.fan, R.raw.fired, R.raw.first, R.raw.food, R.raw.fredrick, R.raw.frog, R.raw.games, R.raw.gamestop,
            R.raw.pains, R.raw.grossnoise, R.raw.handsome, R.raw.hardestgame, R.raw.hello, R.raw.hold, R.raw.holygeez, R.raw.doubt, R.raw.mens,
            R.raw.implict, R.raw.infamous, R.raw.itsoneofthosethings, R.raw.jacob, R.raw.jacobtwo, R.raw.jawa, R.raw.johnny, R.raw.journey,
            R.raw.junk, R.raw.keza, R.raw.legend, R.raw.lego, R.raw.liar, R.raw.shortlook, R.raw.look, R.raw.madeup, R.raw.mail,
            R.raw.mailtime, R.raw.mario, R.raw.metalgear, R.raw.metal, R.raw.miyamoto, R.raw.mmmm, R.raw.momandgrop, R.raw.money,
            R.raw.mygod, R.raw.neninana, R.raw.newscast, R.raw.newtow, R.raw.nun, R.raw.orbis, R.raw.orbit, R.raw.owlbro, R.raw.peter,
            R.raw.poison, R.raw.poop, R.raw.poppers, R.raw.portillo, R.raw.predictions, R.raw.psn, R.raw.punk, R.raw.pvz, R.raw.rice,
            R.raw.rickman, R.raw.robot, R.raw.roller, R.raw.ryanclements, R.raw.samlaugh, R.raw.sandwich, R.raw.scottmail, R.raw.sexyvoice,
            R.raw.shusongs, R.raw.silvergold, R.raw.singularity, R.raw.snakeeater, R.raw.sort, R.raw.ssmoriarty, R.raw.steak, R.raw.stepback,
            R.raw.superstacker, R.raw.sweat, R.raw.sypherfilton, R.raw.heli, R.raw.syphermygod, R.raw.syphersong, R.raw.tabitha, R.raw.tactics,
            R.raw.tagline, R.raw.takeeverything, R.raw.teriyaki, R.raw.text, R.raw.theme, R.raw.thunder, R.raw.todayssong, R.raw.tow, R.raw.uncharted,
            R.raw.van, R.raw.who, R.raw.yipcha};
    /**
     * The first player is created here but never prepared or started. On the first tap it is not
     * playing, so it is simply reset and released before the real clip is created.
     */
    MediaPlayer mp = new MediaPlayer();


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view itself. As a
        // ListFragment layout, it must contain a ListView with the id android.R.id.list for
        // getListView to work.
        View view = inflater.inflate(R.layout.soundboard_fragment, container, false);
        myAdView = view.findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs asynchronously, so the view is returned without waiting for the ad.
        myAdView.loadAd(adRequest);
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each string is shown as a single text row, since ArrayAdapter renders items with
        // toString.
        final ListAdapter beyondAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_expandable_list_item_1, sounds);

        // This runs in onViewCreated because the list only exists once onCreateView has returned
        // its view.
        ListView lv = getListView();
        setListAdapter(beyondAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stop a sound that is still playing before starting the selected one
                try {if (mp != null)
                    { if (mp.isPlaying()) mp.stop();
                        // Any previous player, playing or not, is reset and released to free its
                        // native resources before the field is reassigned.
                        mp.reset();
                        mp.release();
                        // Clearing the field means that if create fails, mp is not left pointing
                        // at a released player, which would throw on the next isPlaying call.
                        mp = null;}
                    // MediaPlayer.create returns an already prepared player, or null if it cannot
                    // be created. A null leads to an exception at seekTo, which the catch below
                    // absorbs; the next click skips the release and creates a new player.
                    mp = MediaPlayer.create(getActivity(), soundResourceIds[position]);
                    // Playback starts from the beginning of the clip.
                    mp.seekTo(0);
                    // Playback continues after this handler returns. The player is kept in mp and
                    // is only stopped and released by the next tap.
                    mp.start(); }
                catch (Exception e) { System.out.print("Beyond!"); }
            }
        });

    }


}
