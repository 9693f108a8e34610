/*
 * Builds a three-column grid of decorative text symbols for the host activity. onAttach keeps the
 * activity, then onCreateView inflates the layout, refills the items list through IconFactory plus
 * one IconItem built directly, and binds that list and the activity to the RecyclerView through an
 * EmojiAdapter.
 */
package com.fenrabex.gbapkfile.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EmojiAdapter;

import com.fenrabex.gbapkfile.R;

import java.util.ArrayList;

import helpers.IconFactory;
import app.media.IconItem;

public class LeftDFragment extends Fragment {
    public Activity activity;
    /**
     * Items persist in the fragment instance, so each new onCreateView clears them before adding
     * the icons again.
     */
    public ArrayList<IconItem> items = new ArrayList();
    public RecyclerView recyclerView;
    public EmojiAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here. onCreateView passes this field to the adapter and layout
        // manager, so it relies on onAttach having run first, as the fragment lifecycle ensures.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_left_d, container, false);
        recyclerView = view.findViewById(R.id.rv_leftIcons);
        items.clear();
        IconFactory.addIcon("★·.·´¯`·.·★", items);
        IconFactory.addIcon("¸¸♫·¯·♪¸¸♩·¯·♬¸¸", items);
        IconFactory.addIcon("{♥‿♥}", items);
        IconFactory.addIcon("✿◕ ‿ ◕✿", items);
        IconFactory.addIcon("유❤웃", items);
        IconFactory.addIcon("✿◉●•◦", items);
        IconFactory.addIcon("☆(❁‿❁)☆", items);
        IconFactory.addIcon("★★•", items);
        IconFactory.addIcon("❤(。◕‿◕。)❤", items);
        IconFactory.addIcon("(ღ˘⌣˘ღ)", items);
        IconFactory.addIcon("╚»★«╝", items);
        IconFactory.addIcon("⊂◉‿◉つ", items);
        IconFactory.addIcon("◡‿◡✿", items);
        IconFactory.addIcon("<(▰˘◡˘▰)>", items);
        IconFactory.addIcon("[\u0305\u0332\u0259\u0305\u0332\u0668\u0305\u0332\u0665\u0305\u0332\u0666\u0305\u0332]", items);
        IconFactory.addIcon("❄♥‿♥❄", items);
        IconFactory.addIcon("×º°”˜`”°º×", items);
        IconFactory.addIcon("(。♡‿♡。)", items);
        IconFactory.addIcon("✬✬✬✬", items);
        IconFactory.addIcon("\ufba9\ufba9\u0640\u0668\ufba9\ufba9\u0640\u0668\ufba9\u2665", items);

        // This entry bypasses IconFactory.addIcon and uses the IconItem constructor directly; it
        // is appended last, after every factory entry.
        IconItem animatedEmoji = new IconItem(".\u25e6\u00b0\u02da\u00b0\u25e6\u272c\ua9c2\u2606");
        items.add(animatedEmoji);

        adapter = new EmojiAdapter(items, activity);
        // Tells RecyclerView that item changes do not change its own size, so it can skip relayout
        // of the whole view.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);

        return view;
    }
}
