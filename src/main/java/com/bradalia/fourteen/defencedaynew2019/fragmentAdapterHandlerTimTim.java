/*
 * Plays the app's track list from a Fragment that inflates one of two layouts, chosen by a layout
 * id kept in its arguments. The home layout gets a RecyclerView of tracks, and the track layout
 * gets play/pause, next, previous, forward, backward and a seek bar, all driving one MediaPlayer.
 * Which track plays is held in AppTimTim's static position_rv and resourceId fields: a list click
 * sets resourceId, next/previous step position_rv and rebuild the player, and play builds a player
 * from resourceId when count is 0. A main-looper Handler polls the playback position into the seek
 * bar until onDestroy removes it and releases the player.
 */
package com.bradalia.fourteen.defencedaynew2019;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Acts as the click listener for all five player buttons and as the TrackPositionClickTimTim
 * callback handed to the list adapter.
 */
public class fragmentAdapterHandlerTimTim extends Fragment implements View.OnClickListener , TrackPositionClickTimTim {

    //region Variables and Initializations
    private int count = 0;
    /**
     * Starts as an empty MediaPlayer so the first release() or stop() has an object to act on; it
     * is replaced whenever a track is loaded.
     */
    private MediaPlayer mp = new MediaPlayer();
    private SeekBar seekBar;
    private ImageView play_pause_btn;
    private RecyclerView recyclerView;
    private ImageView next_btn, previous_btn, forward_btn, backward_btn;
    private Animation animation;
    private int layoutId;
    /**
     * Set only by play/pause; forward and backward seek only while it is true.
     */
    private boolean isPlaying = false;
    private Handler mHandler;
    /**
     * Kept in fields so onDestroy can remove the posted callback.
     */
    private Runnable mRunnable;
    /**
     * Kept so each newly created player gets the same completion handling.
     */
    private MediaPlayer.OnCompletionListener completionListener;
    private customAdapterRecyclerViewTimTim tracksAdapter;

    //endregion
    public fragmentAdapterHandlerTimTim() {
    }

    /**
     * Puts the id in the argument Bundle, which onCreateView reads back; the field itself is
     * filled only there.
     */
    public fragmentAdapterHandlerTimTim(int layoutId) {
        Bundle arguments = new Bundle();
        arguments.putInt("layoutId", layoutId);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loaded once per view creation and reused for every button press.
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.btn_press);
        // A fragment recreated by the system comes back through the empty constructor.
        layoutId = getArguments().getInt("layoutId");
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(layoutId, container, false);
        // Any other layout id is inflated and returned without wiring any views.
        if(layoutId == R.layout.home_fragment){
            initHomeFragment(view);
        }else if(layoutId == R.layout.track_fargment){
            initTrackFragment(view);
        }
        return view;
            }

    private void initHomeFragment(View view) {
        initRecyclerView(view);
    }

    private void initTrackFragment(View view){
        initAudioPlayer(view);
    }

     /**
      * The seek bar's progress is in milliseconds, because play sets its max to the track
      * duration.
      */
     private void initAudioPlayer(View view){
         seekBar = view.findViewById(R.id.seekBar);
         play_pause_btn = view.findViewById(R.id.play_pause);
         next_btn = view.findViewById(R.id.next);
         previous_btn = view.findViewById(R.id.previous);
         forward_btn = view.findViewById(R.id.forward);
         backward_btn = view.findViewById(R.id.backward);



         //Listeners
        play_pause_btn.setOnClickListener(this);
        next_btn.setOnClickListener(this);
        previous_btn.setOnClickListener(this);
        forward_btn.setOnClickListener(this);
        backward_btn.setOnClickListener(this);
         seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The update loop's setProgress calls also reach this method; without the fromUser
                // check every tick would seek the player to its own position.
                if(fromUser){
                    mp.seekTo(progress);
                    seekBar.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Restarts position polling once the user lets go of the thumb.
                updateProgress();
            }
        });
        // The assignment inside the call keeps the listener for reuse on later players.
        mp.setOnCompletionListener(completionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                play_pause_btn.setImageResource(R.drawable.play_button);
                // The finished player is released below, so count 0 makes the next play press
                // build a new one.
                count = 0;
                mp.stop();
                mp.reset();
                // The parameter mp shadows the field; it is the player that just finished.
                mp.release();
            }
        });
     }

    /**
     * Function to convert progress to timer
     * @param progress          progress in percent
     * @param totalDuration     total duration in milliseconds
     * @return current duration in milliseconds, rounded down to whole seconds
     */
    public int progressToTimer(int progress, int totalDuration) {
        // Example: progress 50, totalDuration 215500 gives 215 seconds, then 107.5 truncated to
        // 107, returned as 107000.
        totalDuration = totalDuration/1000;
        int currentDuration = (int)((((double)progress) / 100) * totalDuration);

        // return current duration in milliseconds
        return currentDuration * 1000;
    }

     private void initRecyclerView(View view){

        recyclerView = view.findViewById(R.id.tarcks_rv);
        // The adapter receives this fragment as its position callback, so list clicks arrive in
        // itemPosition.
        tracksAdapter  = new customAdapterRecyclerViewTimTim (getActivity(), getActivity(),  AppTimTim.tracksDataList.tracksList, R.layout.track_row,this);
        recyclerView.setAdapter(tracksAdapter);
     }

    @Override
    public void onClick(View v) {
         switch (v.getId())
         {
             case R.id.play_pause:
                 v.startAnimation(animation);
                 try {
                     // count 0 means no player is in use yet for the current resourceId, so the old
                     // one is released and a new one made. Every later press toggles pause and
                     // resume on the existing player.
                     if(count == 0)
                     {
                         mp.release();
                         // MediaPlayer.create returns an already prepared player for the current
                         // AppTimTim.resourceId.
                         mp = MediaPlayer.create(getActivity(), AppTimTim.resourceId);
                         mp.setOnCompletionListener(completionListener);
                         mp.seekTo(0);
                         mp.setLooping(false);
                     }
                     if (mp.isPlaying()){
                         // Changing button image to play button
                         play_pause_btn.setImageResource(R.drawable.play_button);
                         // Pausing sound
                         mp.pause();
                         isPlaying = false;
                     } else {
                         // Changing play button image
                         play_pause_btn.setImageResource(R.drawable.pause_button);

                        // Starting the sound
                         mp.start();
                         isPlaying = true;
                         // Set the maximum valu of the seekbar equal to music duration
                         seekBar.setMax(mp.getDuration());
                         // updating progress bar
                         updateProgress();
                     }
                     // Any value above 0 only matters as non-zero, so later presses skip the
                     // rebuild.
                     count++;
                 }catch (Exception ex)
                 {
                     // Exceptions are logged and swallowed; the button image may already have
                     // changed before the failure.
                     Log.d("Tag", "onCreate: " + ex.getMessage());
                 }
                 break;

             case R.id.next:
                 v.startAnimation(animation);
                 // Index 20 wraps to index 0.
                 if(AppTimTim.position_rv == 20)
                 {
                     AppTimTim.position_rv = 0;
                     Log.d("position_rv_first",""+AppTimTim.position_rv);
                     AppTimTim.resourceId = AppTimTim.tracksDataList.tracksList.get(AppTimTim.position_rv).getTracks();
                 }
                 else if(AppTimTim.position_rv<AppTimTim.tracksDataList.tracksList.size()) {
                     AppTimTim.position_rv = AppTimTim.position_rv+1;
                     Log.d("position_rv",""+AppTimTim.position_rv);
                     AppTimTim.resourceId = AppTimTim.tracksDataList.tracksList.get(AppTimTim.position_rv).getTracks();
                 }
                 // The old player is fully torn down before its replacement is created; the new
                 // one is not started, so the button shows play.
                 mp.stop();
                 mp.reset();
                 mp.release();
                 play_pause_btn.setImageResource(R.drawable.play_button);
                 // count is left unchanged, so the next play press starts this player directly
                 // instead of rebuilding it.
                 mp = MediaPlayer.create(getActivity(),AppTimTim.resourceId);
                 mp.setOnCompletionListener(completionListener);
                 mp.seekTo(0);
                 seekBar.setProgress(0);
                 mp.setLooping(false);
                 break;

             case R.id.previous:
                 v.startAnimation(animation);
                 // Index 0 wraps back to index 20.
                 if(AppTimTim.position_rv == 0)
                 {
                     AppTimTim.position_rv = 20;
                     Log.d("pposition_rv_first_p",""+AppTimTim.position_rv);
                     AppTimTim.resourceId = AppTimTim.tracksDataList.tracksList.get(AppTimTim.position_rv).getTracks();
                 }
                 else if(AppTimTim.position_rv<AppTimTim.tracksDataList.tracksList.size()) {
                     // Steps back one, for example position 6 becomes 5.
                     AppTimTim.position_rv = AppTimTim.position_rv-1;
                     Log.d("pposition_rv",""+AppTimTim.position_rv);
                     AppTimTim.resourceId =  AppTimTim.tracksDataList.tracksList.get(AppTimTim.position_rv).getTracks();
                 }
                 mp.stop();
                 mp.reset();
                 mp.release();
                 play_pause_btn.setImageResource(R.drawable.play_button);
                 mp = MediaPlayer.create(getActivity(),AppTimTim.resourceId);
                 mp.setOnCompletionListener(completionListener);
                 mp.seekTo(0);
                 seekBar.setProgress(0);
                 mp.setLooping(false);
                 break;

             case R.id.forward:
                 v.startAnimation(animation);
                 if(isPlaying)
                 {
                     // forward song
                     mp.seekTo(mp.getCurrentPosition() + 5000);
                     // update timer progress again
                     seekBar.setProgress(mp.getCurrentPosition()+5000);
                 }
                 break;

             case R.id.backward:
                 v.startAnimation(animation);
                 if(isPlaying) {
                     // backward song
                     mp.seekTo(mp.getCurrentPosition() - 5000);
                     // update timer progress again
                     seekBar.setProgress(mp.getCurrentPosition() - 5000);
                 }
                 break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing first and then removing the polling callback stops the loop from reading the
        // player again.
        mp.release();
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void itemPosition(int position) {
        // Changes only which track is loaded next; the current player and position_rv are
        // untouched until play (with count 0), next or previous rebuilds the player.
        AppTimTim.resourceId = AppTimTim.tracksDataList.tracksList.get(position).getTracks();
    }

    /**
     * Each call makes a new Handler and Runnable that reposts itself every millisecond on the main
     * thread, copying the position into the seek bar while the player is playing.
     */
    private void updateProgress(){

       mHandler = new Handler(Looper.getMainLooper());
       mRunnable = new Runnable() {
            @Override
            public void run() {
                if (mp.isPlaying()) {
                    int currentPosition = mp.getCurrentPosition();
                    seekBar.setProgress(currentPosition);//set the new position
                }
                // Reposting even while paused keeps the loop alive, so resuming needs no new loop.
                mHandler.postDelayed(mRunnable, 1);
            }
        };
        mHandler.post(mRunnable);
    }

}
