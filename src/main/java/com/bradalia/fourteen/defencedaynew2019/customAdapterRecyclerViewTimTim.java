/*
 * Shows tracks as tappable rows. On a tap it reports the position, stores it in
 * AppTimTim.position_rv and swaps the track screen into R.id.fragment_container. The data list is
 * untyped: a non-null entry must be a soundTrackModelTimTim, and a null entry gives a hidden row.
 * The context must be an AppCompatActivity because both click steps cast it. A tap first registers
 * a back-press callback and then pushes the fragment under the back-stack name "AllFragment",
 * which that callback pops.
 */
package com.bradalia.fourteen.defencedaynew2019;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class customAdapterRecyclerViewTimTim extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public Context context;
    private soundTrackModelTimTim soundTrack;
    private final ArrayList<?> dataSetArrayList;
    private int layoutId;
    private TrackPositionClickTimTim trackPositionClickTimTim;
    private int check = 0;

    public customAdapterRecyclerViewTimTim(Activity activity, Context context, ArrayList<?> data, int layout, TrackPositionClickTimTim trackPositionClickTimTim) {
        this.context = context;
        this.activity = activity;
        this.dataSetArrayList = data;
        this.layoutId = layout;
        this.trackPositionClickTimTim = trackPositionClickTimTim;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout must contain R.id.textView and R.id.cardView, which the holder looks
        // up.
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        return new TracksViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates TracksViewHolder.
        bindTracksViewHolder((TracksViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.dataSetArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gives type 1 and anything else gives type 0; binding uses this to hide null
        // rows.
        if (this.dataSetArrayList.get(position) == null) {
            return 1;
        }
        return 0;
    }

    private void bindTracksViewHolder(TracksViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            // Overwritten on every bind, so this field holds only the last bound row; the click
            // handler uses the captured position instead.
            this.soundTrack = (soundTrackModelTimTim) this.dataSetArrayList.get(position);
            holder.name_tv.setText(this.soundTrack.getName());
            holder.name_tv.setOnClickListener(view -> {
                // position is the value captured when this row was bound.
                this.trackPositionClickTimTim.itemPosition(position);
                AppTimTim.position_rv = position;
                initBackPressForFragment();
                initFragment(R.layout.track_fargment);
            });
            return;
        }
        // Null entries are hidden
        holder.name_tv.setVisibility(View.GONE);
        holder.cardView.setVisibility(View.GONE);
    }

    private void initFragment(int layout_id) {
        try {
            fragmentAdapterHandlerTimTim fragment = new fragmentAdapterHandlerTimTim(layout_id);
            FragmentTransaction fragmentTransaction = ((AppCompatActivity) this.context).getSupportFragmentManager().beginTransaction();
            // Naming the entry lets the back callback pop exactly up to and including it.
            fragmentTransaction.addToBackStack("AllFragment");
            fragmentTransaction.replace(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        } catch (IllegalStateException ex) {
            Log.e("tag", String.valueOf(ex));
        }
    }

    private void initBackPressForFragment() {
        AppCompatActivity activity = (AppCompatActivity) this.context;
        // Every click registers another callback tied to the activity's lifecycle. It pops all
        // entries up to and including "AllFragment", and the callback then removes itself.
        activity.getOnBackPressedDispatcher().addCallback(activity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                activity.getSupportFragmentManager().popBackStack("AllFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                remove();
            }
        });
    }

    /**
     * Holds a row's two views, which are hidden together for a null entry.
     */
    public class TracksViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView name_tv;

        public TracksViewHolder(View itemView) {
            super(itemView);
            this.name_tv = itemView.findViewById(R.id.textView);
            this.cardView = itemView.findViewById(R.id.cardView);
        }
    }
}
